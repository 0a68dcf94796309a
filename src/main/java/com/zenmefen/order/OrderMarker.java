/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.zenmefen.order;

public interface OrderMarker { }
