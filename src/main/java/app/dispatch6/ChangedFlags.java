package app.dispatch6;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime helpers called from the merged composable lambdas.
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    /**
     * The changed flags a recomposition passes on, as the Compose runtime computes them.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * The value the composition locals hold for key.
     */
    public static Object read(CompositionLocalMap locals, CompositionLocal key) {
        return locals.get(key);
    }
}
