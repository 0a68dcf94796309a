/*
 * Converts pointer positions between a field's own coordinates and a root's, clamps them into the
 * visible area, and asks the held layout result for text offsets. Positions are longs with the x
 * float's bits in the high 32 bits and the y float's bits in the low 32. The coordinate fields are
 * public and mutable; until sourceCoordinates is set, conversions return their input and clamping
 * uses the default bounds.
 */
package app.async;

public final class SelectionLayoutMapper {

    public N0.w_2 sourceCoordinates;
    public N0.w_2 rootCoordinates;
    public final app.mapping.N_2 textLayoutResult;

    public SelectionLayoutMapper(app.mapping.N_2 textLayoutResult, N0.w_2 rootCoordinates) {
        this.textLayoutResult = textLayoutResult;
        this.sourceCoordinates = null;
        this.rootCoordinates = rootCoordinates;
    }

    // Clamps the position into the visible bounds of the source coordinates
    public final long transformOffset(long offset) {
        N0.w_2 source = this.sourceCoordinates;
        w0.c_2 bounds = w0.c_2.e;
        if (source != null) {
            w0.c_2 visible;
            // The root's view of the source replaces the default bounds only when the source
            // passes g() and a root exists.
            if (source.g()) {
                N0.w_2 root = this.rootCoordinates;
                if (root != null) {
                    visible = root.d(source, true);
                } else {
                    visible = null;
                }
            } else {
                visible = bounds;
            }
            if (visible != null) {
                bounds = visible;
            }
        }
        int xBits = (int) (offset >> 32);
        float x = bounds.a;
        // Each axis is clamped to its bounds, e.g. x=150 with a=0, c=100 becomes 100 and x=-5
        // becomes 0; a NaN fails both comparisons and passes through unchanged.
        if (!(Float.intBitsToFloat(xBits) < x)) {
            x = bounds.c;
            if (!(Float.intBitsToFloat(xBits) > x)) {
                x = Float.intBitsToFloat(xBits);
            }
        }
        int yBits = (int) (offset & 0xffffffffL);
        float y = bounds.b;
        if (!(Float.intBitsToFloat(yBits) < y)) {
            y = bounds.d;
            if (!(Float.intBitsToFloat(yBits) > y)) {
                y = Float.intBitsToFloat(yBits);
            }
        }
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public final int getOffsetForPosition(boolean z, long j) {
        // With z true the position is clamped first; either way it is moved into root coordinates
        // before the layout result is asked for the offset.
        long position = this.toRootCoordinates(z ? this.transformOffset(j) : j);
        return this.textLayoutResult.b.g(position);
    }

    public final boolean isWithinBounds(long offset) {
        long position = toRootCoordinates(transformOffset(offset));
        float y = Float.intBitsToFloat((int) (0xffffffffL & position));
        app.mapping.N_2 layout = this.textLayoutResult;
        int lineIndex = layout.b.e(y);
        int xBits = (int) (position >> 32);
        // Both ends are inclusive, so a point exactly on a line's d or e value counts as inside;
        // positions are always clamped here.
        return Float.intBitsToFloat(xBits) >= layout.d(lineIndex) && Float.intBitsToFloat(xBits) <= layout.e(lineIndex);
    }

    public final long toRootCoordinates(long offset) {
        N0.w_2 source = this.sourceCoordinates;
        if (source != null) {
            // Conversion happens only when both coordinates exist and pass g(); otherwise the
            // offset comes back unchanged.
            if (!source.g()) {
                source = null;
            }
            if (source != null) {
                N0.w_2 root = this.rootCoordinates;
                if (root != null) {
                    N0.w_2 coordinates = null;
                    if (root.g()) {
                        coordinates = root;
                    }
                    if (coordinates != null) {
                        offset = source.G(coordinates, offset);
                    }
                }
            }
        }
        return offset;
    }

    public final long toLocalCoordinates(long offset) {
        N0.w_2 source = this.sourceCoordinates;
        if (source != null) {
            if (!source.g()) {
                source = null;
            }
            if (source != null) {
                N0.w_2 root = this.rootCoordinates;
                if (root != null) {
                    N0.w_2 coordinates = null;
                    if (root.g()) {
                        coordinates = root;
                    }
                    if (coordinates != null) {
                        // Same checks as toRootCoordinates, with the two arguments swapped so the
                        // mapping runs the other way.
                        offset = coordinates.G(source, offset);
                    }
                }
            }
        }
        return offset;
    }
}
