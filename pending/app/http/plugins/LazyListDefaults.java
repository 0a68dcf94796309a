/*
 * Supplies two lazy-list defaults: a shared measure result for an empty, zero-size, vertically
 * oriented list, and a composable helper that remembers a scroll state together with its saver.
 * The static initializer builds the empty result once, so every reference shares the same
 * instance, including its coroutine scope and density. rememberLazyListState has to be called
 * during composition, because it reads and writes the composer's remembered slots.
 */
package app.http.plugins;

import app.checkout.Orientation;

import app.contextscope.CoroutineScopeImpl;

import app.coroutines.ProviderLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.flow.ObservableZipper;

import app.layout.Constraints;
import app.layout.DensityScope;

import app.saveable.RememberHelper;

import app.scope.CoroutineScope2;

import com.zenmefen.utils.helper.ConceptsState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public abstract class LazyListDefaults {
    public static final LazyListMeasureResult EmptyLazyListMeasureResult;

    static {
        EmptyMeasureResult emptyMeasure = new EmptyMeasureResult();
        List items = CollectionsKt.emptyList();
        Orientation orientation = Orientation.Vertical;
        CoroutineScopeImpl coroutineScope = CoroutineScope2.create(EmptyCoroutineContext.INSTANCE);
        DensityScope density = ObservableZipper.defaultDensityScope();
        // Zero for the first two arguments; the trailing 15 is passed through as given.
        long constraints = Constraints.constraintsOf(0, 0, 15);
        // A null first item, zero anchor and scroll values, and an empty item list give callers a
        // result with no visible items.
        EmptyLazyListMeasureResult = new LazyListMeasureResult(null, 0, false, 0.0f, emptyMeasure, 0.0f,
                false, coroutineScope, density, constraints,
                items, 0, 0, 0, orientation, 0, 0);
    }

    public static ScrollStateOwner rememberLazyListState(Composer composer) {
        Object[] inputs = new Object[0];
        ConceptsState saver = ScrollStateOwner.SAVER;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Both keys are the constant 0, so this check only decides whether the remembered factory
        // is rebuilt, not the state itself.
        boolean changed = composerImpl.changed(0) | composerImpl.changed(0);
        Object obj = composerImpl.rememberedValue();
        // The factory lambda is created only when the slot is still empty or a key changed, then
        // stored so later recompositions reuse the same instance.
        if (changed || obj == Composer.Companion.getEmpty()) {
            obj = new ProviderLambda(18);
            composerImpl.updateRememberedValue(obj);
        }
        // No inputs are given, so only the saver and the remembered factory decide how the state
        // is restored or created.
        return (ScrollStateOwner) RememberHelper.rememberOrCreate(
                inputs,
                saver,
                (Function0) obj,
                composerImpl,
                0);
    }
}
