/*
 * Empty interface that ActivityInjectListener casts the navigation activity's component to.
 */
package com.zenmefen.main;

public interface NavigationEntryPoint {
}
