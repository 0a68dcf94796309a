/*
 * An animator listener changes view visibility around an animation, and the constructor's argument
 * order selects the mode. Mode 0 hides both the image and the view when the animation starts and
 * does nothing at its end. Mode 1 shows the view at start and the image at end. Cancel and repeat
 * callbacks do nothing, but Animator still calls onAnimationEnd after a cancel, so mode 1 shows
 * the image then too.
 */
package subscription.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
   public final ImageView imageView;
   public final View view;
   public final int mode;

   /**
    * Passing the ImageView first selects mode 0.
    */
   public VisibilityAnimatorListener(ImageView imageView, View view) {
      this.mode = 0;
      this.imageView = imageView;
      this.view = view;
   }

   /**
    * Passing the View first selects mode 1. The two constructors differ only in parameter order,
    * so swapping the arguments changes the behaviour.
    */
   public VisibilityAnimatorListener(View view, ImageView imageView) {
      this.mode = 1;
      this.view = view;
      this.imageView = imageView;
   }

   private final void hideCancelled(Animator animator) {
   }

   private final void hideEnded(Animator animator) {
   }

   private final void hideRepeated(Animator animator) {
   }

   private final void showCancelled(Animator animator) {
   }

   private final void showRepeated(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
         case 0:
            break;
         default:
            this.imageView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.mode) {
         case 0:
            this.imageView.setVisibility(View.GONE);
            this.view.setVisibility(View.GONE);
            return;
         default:
            this.view.setVisibility(View.VISIBLE);
      }

   }
}
