/*
 * Measures and places children in one of two ways, chosen by kind. With kind 0, children whose k()
 * is not an InlineChildMarker are measured against boxes from the second field and given packed
 * positions. Marker children go through HostCollector.measureInlineChildren with the first field,
 * and both results go into the DispatchLambda passed to measureScope.W at a size taken from the
 * constraints. With any other kind, the first field receives the second as its parent layout
 * direction and a zero-size result is returned.
 */
package app.async;

import app.coroutines.DispatchLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AdaptiveMeasurePolicy implements N0.N_2 {

    /**
     * 0 selects the box path; any other value selects the layout-direction path, which changes
     * what first and second must hold.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AdaptiveMeasurePolicy(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final N0.O_2 g(N0.P_2 measureScope, List measurables, long constraints) {
        if (kind == 0) {
            // Order is kept, so the i-th box below pairs with the i-th non-marker child; having
            // fewer such children than boxes throws IndexOutOfBoundsException.
            ArrayList nonRoot = new ArrayList<>(measurables.size());
            Collection collection = (Collection) measurables;
            int count = collection.size();
            for (int i = 0; i < count; i++) {
                Object item = measurables.get(i);
                if (!(((N0.M_2) item).k() instanceof InlineChildMarker)) {
                    nonRoot.add(item);
                }
            }

            // Each box is measured with its own size and placed at its top-left corner
            List characterBoxes = (List) ((Function0) second).invoke();
            ArrayList placements;
            if (characterBoxes != null) {
                placements = new ArrayList<>(characterBoxes.size());
                int boxCount = ((Collection) characterBoxes).size();
                for (int i = 0; i < boxCount; i++) {
                    w0.c_2 cVar = (w0.c_2) characterBoxes.get(i);
                    Pair pair;
                    // A null box yields no pair but still uses up its index, so the child at that
                    // index is neither measured nor placed.
                    if (cVar != null) {
                        float top = cVar.b;
                        float left = cVar.a;
                        // Sizes are floored: a box with a=10.4, b=3.0, c=50.9, d=20.5 gives width
                        // 40 and height 17.
                        N0.b0_2 placeable = ((N0.M_2) nonRoot.get(i))
                                .E(n1.b_2.b((int) (float) Math.floor(cVar.c - left),
                                (int) (float) Math.floor(cVar.d - top), 5));
                        int roundedLeft = Math.round(left);
                        // Rounded left goes in the high 32 bits and rounded top in the low 32; the
                        // mask stops a negative top from filling the high half with ones. For the
                        // box above this is 10 << 32 | 3.
                        long position = Math.round(top) & 0xffffffffL | (long) roundedLeft << 32;
                        pair = new Pair<>(placeable, new n1.j(position));
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        placements.add(pair);
                    }
                }
            } else {
                placements = null;
            }

            ArrayList inlineChildren = new ArrayList<>(measurables.size());
            int total = collection.size();
            for (int i = 0; i < total; i++) {
                Object item = measurables.get(i);
                if (((N0.M_2) item).k() instanceof InlineChildMarker) {
                    inlineChildren.add(item);
                }
            }

            ArrayList measuredInline = HostCollector.measureInlineChildren(inlineChildren, (Function0) first);

            // The reported size comes from the constraints alone, whatever the boxes are.
            int width = n1.a_2.h(constraints);
            int height = n1.a_2.g(constraints);
            return measureScope.W(
                    width,
                    height,
                    kotlin.collections.g_2.a,
                    new DispatchLambda(
                            18,
                            placements,
                            measuredInline
                    )
            );

        } else {

            ((r1.w_2) first).setParentLayoutDirection((n1.m_2) second);

            r1.b_2 dataInsertResult = r1.b_2.e;
            return measureScope.W(
                    0,
                    0,
                    kotlin.collections.g_2.a,
                    dataInsertResult
            );
        }
    }
}
