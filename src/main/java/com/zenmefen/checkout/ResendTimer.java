/*
 * Sheet event carrying how many seconds remain before an OTP can be resent. Equality and hash
 * depend only on remainingSeconds, so two timers with the same count, say 30, are equal.
 */
package com.zenmefen.checkout;

import app.dispatch6.StringFormatter;

public final class ResendTimer extends AlrajiSheetEvent {
    public final int remainingSeconds;
    public ResendTimer(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResendTimer)) return false;
        ResendTimer other = (ResendTimer) o;
        return remainingSeconds == other.remainingSeconds;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, so equal timers always hash alike.
        return remainingSeconds;
    }

    @Override
    public String toString() {
        return StringFormatter.concat(remainingSeconds, "ResendTimer(remainingSeconds=", ")");
    }
}
