/*
 * A zero-width, zero-height measure result whose placement step does nothing; LazyListDefaults
 * wraps it inside its shared empty list result.
 */
package app.http.plugins;

import app.measure.MeasureResult;

import java.util.Map;

public final class EmptyMeasureResult implements MeasureResult {
    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        return kotlin.collections.g_2.a;
    }

    @Override
    public final void placeChildren() {
    }
}
