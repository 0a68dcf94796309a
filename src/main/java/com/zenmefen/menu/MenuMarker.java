/*
 * Empty interface with no methods; it declares no behaviour.
 */
package com.zenmefen.menu;

public interface MenuMarker {
}
