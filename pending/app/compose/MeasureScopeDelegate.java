/*
 * Provides a measure scope that forwards every density, unit-conversion and layout call to a
 * wrapped Density, unchanged. It also holds the item provider taken from its owner and an empty
 * cache, both fixed when the delegate is built. The owner's itemProvider is invoked only once, in
 * the constructor, so a later change to the provider is not seen by an existing delegate.
 */
package app.compose;

import app.collection.CollectionDefaults;
import app.collection.MutableCache;

import app.http.plugins.LazyItemProvider;

import app.layout.Density;
import app.layout.MeasureResult;
import app.layout.MeasureScope;

import app.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureScopeDelegate implements MeasureScope {

   public final ClientBuilder owner;
   public final Density delegate;
   /**
    * Result of invoking the owner's itemProvider at construction and never refreshed afterwards.
    */
   public final LazyItemProvider layoutResult;
   /**
    * A new cache is created for each delegate, so nothing is shared between scopes.
    */
   public final MutableCache cache;

    public MeasureScopeDelegate(ClientBuilder owner, Density delegate) {
        this.owner = owner;
        this.delegate = delegate;
        // The owner's itemProvider must be set before construction, and its result must be a
        // LazyItemProvider or the cast throws ClassCastException.
        this.layoutResult = (LazyItemProvider) owner.itemProvider.invoke();
        // Runs before the cache is created.
        CollectionDefaults.ensureInitialized();

        this.cache = new MutableCache();
    }


    @Override
    public final long toSpFromDp(float value) {
        // Each override below passes its arguments straight to the delegate and returns its result
        // as is.
        return this.delegate.toSpFromDp(value);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public final float toPxFromSp(long value) {
        return this.delegate.toPxFromSp(value);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final float intToDp(int value) {
        return this.delegate.intToDp(value);
    }

    @Override
    public final float toDp(float value) {
        return this.delegate.toDp(value);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final float toPx(float value) {
        return this.delegate.toPx(value);
    }

    @Override
    public final long toSp(float value) {
        return this.delegate.toSp(value);
    }

    @Override
    public final long toDpSize(long value) {
        return this.delegate.toDpSize(value);
    }

    @Override
    public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        // Same as layout but also forwards the rulers block to the delegate.
        return this.delegate.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final long toPxSize(long value) {
        return this.delegate.toPxSize(value);
    }

    @Override
    public final float toDpFromSp(long value) {
        return this.delegate.toDpFromSp(value);
    }
}
