/*
 * Declares an empty final class with no members or behavior.
 */
package com.garvatro.components.merchantstoredcards;

public final class ReservedHolder {
}
