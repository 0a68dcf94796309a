/*
 * Combines two separately keyframed dimensions, x and y, into one animatable value whose animation
 * is a SplitDimensionAnimation built from one animation per factory.
 */
package app.animation.shapes;

import app.animation.keyframes.DimensionKeyframeAnimation;
import app.animation.keyframes.KeyframeAnimation;
import app.animation.keyframes.SplitDimensionAnimation;

import java.util.List;

public final class AnimatableSplitPathValue implements AnimatableValue {

    public final KeyframeListFactory xDimension;
    public final KeyframeListFactory yDimension;


    public AnimatableSplitPathValue(KeyframeListFactory animatableFloatValue, KeyframeListFactory animatableFloatValue2) {
        this.xDimension = animatableFloatValue;
        this.yDimension = animatableFloatValue2;
    }




    /**
     * True only if both xDimension and yDimension are static.
     */
    @Override
    public boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }


    @Override
    public KeyframeAnimation createAnimation() {
        // The casts succeed because KeyframeListFactory.createAnimation always returns a new
        // DimensionKeyframeAnimation, so each call here yields two fresh, independent animations.
        return new SplitDimensionAnimation((DimensionKeyframeAnimation) xDimension.createAnimation(), (DimensionKeyframeAnimation) yDimension.createAnimation());
    }

    @Override
    public List getKeyframes() {
        // This value has no single keyframe list, so every call throws; the keyframes stay in the
        // two factories.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }



}
