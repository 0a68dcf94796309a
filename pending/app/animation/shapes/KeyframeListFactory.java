/*
 * Holds an object that must be a List, or the cast in createAnimation throws, and always turns it
 * into a new DimensionKeyframeAnimation; the type code only reaches the holder.
 */
package app.animation.shapes;

import app.animation.keyframes.DimensionKeyframeAnimation;
import app.animation.keyframes.KeyframeAnimation;
import app.holder.AbstractHolder;

import java.util.List;

public final class KeyframeListFactory extends AbstractHolder {


    public KeyframeListFactory(Object target, int type) {
        super(target,type);
    }



    @Override
    public  KeyframeAnimation createAnimation() {
            return new DimensionKeyframeAnimation((List) target);
    }


  

}
