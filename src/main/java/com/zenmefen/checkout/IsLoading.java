/*
 * A stateless sheet event for the loading state. Every IsLoading equals every other and all share
 * one hash code, so any instance serves as the same value.
 */
package com.zenmefen.checkout;

public final class IsLoading extends AlrajiSheetEvent {

    public IsLoading() {
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, a constant for all instances, which matches equals.
        return Boolean.hashCode(true);
    }

    @Override
    public final java.lang.String toString() {
        return "IsLoading(isLoading=true)";
    }
}
