/*
 * Groups a composition reference with the animatable inputs of one shape, all final and set once:
 * position accepts any AnimatableValue, such as an AnimatableSplitPathValue, rotation and scale
 * are type-switched factories, and the other five are list factories.
 */
package app.animation.shapes;

import app.animation.content.DrawContent;
import app.animation.core.AnimatedDrawable;
import app.animation.core.AnimationLayer;
import app.animation.layer.LayerContent;
import app.animation.model.ContentSource;
import app.verify.VerifyPresenter;

public final class ShapeContentFactory implements ContentSource {


    public final  VerifyPresenter composition;

    public  final AnimatableValue position;

    public  final KeyframeFactorySwitch rotation;

    public  final KeyframeListFactory opacity;

    public final KeyframeFactorySwitch scale;

    public final  KeyframeListFactory anchor;

    public final KeyframeListFactory shape;

    public final KeyframeListFactory startOpacity;

    public final KeyframeListFactory endOpacity;







    /**
     * Arguments fill fields strictly by position: the third sets rotation, the fourth opacity and
     * the fifth scale, so callers must pass them in that order.
     */
    public ShapeContentFactory(VerifyPresenter lottieComposition, AnimatableValue animatablePointValue, KeyframeFactorySwitch animatableScaleValue, KeyframeListFactory animatableIntegerValue, KeyframeFactorySwitch animatableFloatValue, KeyframeListFactory animatablePointValue2, KeyframeListFactory animatableShapeValue, KeyframeListFactory animatableIntegerValue2, KeyframeListFactory animatableIntegerValue3) {
        this.composition = lottieComposition;
        this.position = animatablePointValue;
        this.rotation = animatableScaleValue;
        this.opacity = animatableIntegerValue;
        this.scale = animatableFloatValue;
        this.anchor = animatablePointValue2;
        this.shape = animatableShapeValue;
        this.startOpacity = animatableIntegerValue2;
        this.endOpacity = animatableIntegerValue3;
    }

    @Override
    public DrawContent createContent(AnimatedDrawable lottieDrawable, AnimationLayer baseLayer, LayerContent shapeContent) {
        return null;
    }

}
