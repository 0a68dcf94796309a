/*
 * Empty interface that ActivityInjectListener casts the main activity's component to.
 */
package com.zenmefen.main;

public interface MainEntryPoint {
}
