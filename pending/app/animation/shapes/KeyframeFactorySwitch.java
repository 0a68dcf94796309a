/*
 * Holds a keyframe list and builds one of three animation kinds from it, with the kind and its
 * mode chosen by the type2 code fixed at construction.
 */
package app.animation.shapes;

import app.animation.keyframes.KeyframeAnimation;
import app.animation.keyframes.ListKeyframeAnimation;
import app.animation.keyframes.TypedKeyframeAnimation;
import app.animation.keyframes.VariantKeyframeAnimation;
import app.holder.AbstractHolder;

import java.util.List;

public final class KeyframeFactorySwitch extends AbstractHolder {

    public final int type2;

    public KeyframeFactorySwitch(List list,int type2) {
        // The holder type is always 11, whatever type2 is; type2 only steers createAnimation.
        super(list,11);
        this.type2=type2;
    }

    @Override
    public  KeyframeAnimation createAnimation() {

        // Mapping: 0, 2 and any unlisted value give VariantKeyframeAnimation modes 0, 1 and 2; 1,
        // 3 and 4 give TypedKeyframeAnimation modes 0, 1 and 2; 5 gives ListKeyframeAnimation, so
        // type2 of 7 or -1 also yields Variant mode 2.
        switch (type2){

            case 0:
                return new VariantKeyframeAnimation((List) this.target,0);
            case 3:
                return new TypedKeyframeAnimation((List) this.target,1);
            case 4:
                return new TypedKeyframeAnimation((List) this.target,2);
            case 5:
                return new ListKeyframeAnimation((List) this.target);
            case 1:
                return new TypedKeyframeAnimation((List) this.target,0);
            case 2:
                return new VariantKeyframeAnimation((List) target,1);
            default: {
                return new VariantKeyframeAnimation((List) target,2);
            }
        }


    }




}
