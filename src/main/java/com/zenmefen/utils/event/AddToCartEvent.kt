/*
 * Declares a class with no members, so instances carry no data and only their type tells them
 * apart.
 */
package com.zenmefen.utils.event

class AddToCartEvent
