/*
 * Immutable value type of three int fields, whose equality, hashing and text form all use every
 * field in declaration order.
 */
package com.garvatro.components.rememberme;

public final class InfoRow {
    public final int icon;
    public final int subtitle;
    public final int body;

    public InfoRow(int icon, int subtitle, int body) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null, since instanceof never matches null.
        if (!(other instanceof InfoRow)) {
            return false;
        }
        InfoRow that = (InfoRow) other;
        if (this.icon != that.icon) {
            return false;
        }
        if (this.subtitle != that.subtitle) {
            return false;
        }
        return this.body == that.body;
    }

    @Override
    public final int hashCode() {
        // The fields fold as ((icon*31)+subtitle)*31+body; for icon 1, subtitle 2, body 3 that
        // gives 31, then (2+31)*31 = 1023, then 1023+3 = 1026.
        int result = Integer.hashCode(this.icon) * 31;
        int combined = (Integer.hashCode(this.subtitle) + result) * 31;
        return Integer.hashCode(this.body) + combined;
    }

    @Override
    public final String toString() {
        return "InfoRow(icon=" + this.icon + ", subtitle=" + this.subtitle + ", body=" + this.body + ")";
    }
}
