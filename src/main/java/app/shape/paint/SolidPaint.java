/*
 * Wraps one colour int and returns a new plain Paint set to it on each createPaint call. Two
 * instances are equal, and hash the same, exactly when their colours match, so instances compare
 * by value.
 */
package app.shape.paint;

import android.graphics.Paint;

import androidx.datastore.preferences.protobuf.DeviceIdProvider;

public final class SolidPaint implements PaintProvider {
    public final int color;

    public SolidPaint(int color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolidPaint)) {
            return false;
        }
        return this.color == ((SolidPaint) o).color;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color);
    }

    @Override
    public final String toString() {
        // Passes the prefix, the colour int and a closing parenthesis to appendAndBuild.
        return DeviceIdProvider.appendAndBuild(new StringBuilder("Solid(color="), this.color, ')');
    }

    @Override // PaintProvider
    public final Paint createPaint() {
        Paint p = new Paint();
        p.setColor(this.color);
        return p;
    }
}
