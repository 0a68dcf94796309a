/*
 * Holds no members and cannot be instantiated, since its only constructor is private.
 */
package com.garvatro.components.cardcvv;

public final class CardCvvResources {
    private CardCvvResources() {
    }
}
