/*
 * Contract for an animatable property: a static check, its keyframes and an animation built from
 * them.
 */
package app.animation.shapes;

import app.animation.keyframes.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {

    boolean isStatic();

    List getKeyframes();

    KeyframeAnimation createAnimation();
}
