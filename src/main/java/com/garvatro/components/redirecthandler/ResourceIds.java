/*
 * Declares a non-instantiable class that holds no resource identifiers.
 */
package com.garvatro.components.redirecthandler;

public final class ResourceIds {
    private ResourceIds() {
    }
}
