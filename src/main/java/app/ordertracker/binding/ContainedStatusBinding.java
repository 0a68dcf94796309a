/*
 * Holds twelve views of the order served include as public final fields, each set once from the
 * constructor argument at the same position. The order follows the caller, not the alphabet, so a
 * new view must be placed where the caller passes it. The super call tracks no observable
 * variables.
 */
package app.ordertracker.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OrderServedElvetro include layout: the views OrderServedElvetroBinding binds,
 * in the order it passes them.
 */
public abstract class ContainedStatusBinding extends ViewDataBinding {
   /**
    * An ImageView despite the word frame in its name; elvetroBrandFrame, by contrast, is a
    * ConstraintLayout.
    */
   public final ImageView arrivedFrame;
   public final AppCompatTextView thankYouLabel;
   public final AppCompatTextView orderServedLabel;
   public final AppCompatTextView letUsKnowLabel;
   public final AppCompatTextView weWillServeLabel;
   public final AppCompatTextView serveOrder;
   public final ConstraintLayout notServedLayout;
   public final AppCompatTextView elvetroVehicleLabel;
   public final AppCompatTextView editElvetroLabel;
   public final ConstraintLayout elvetroBrandFrame;
   public final AppCompatTextView elvetroBrandName;
   public final AppCompatTextView elvetroVehicleColor;

   /**
    * Nine of the twelve arguments are text views, so misordered text arguments compile and bind
    * silently to the wrong fields.
    */
   public ContainedStatusBinding(DataBindingComponent bindingComponent, View root, ImageView arrivedFrame,
         AppCompatTextView thankYouLabel,
         AppCompatTextView orderServedLabel,
         AppCompatTextView letUsKnowLabel,
         AppCompatTextView weWillServeLabel,
         AppCompatTextView serveOrder,
         ConstraintLayout notServedLayout,
         AppCompatTextView elvetroVehicleLabel,
         AppCompatTextView editElvetroLabel,
         ConstraintLayout elvetroBrandFrame,
         AppCompatTextView elvetroBrandName,
         AppCompatTextView elvetroVehicleColor) {
      // Zero observable local fields, so this binding only carries views.
      super(bindingComponent, root, 0);
      this.arrivedFrame = arrivedFrame;
      this.thankYouLabel = thankYouLabel;
      this.orderServedLabel = orderServedLabel;
      this.letUsKnowLabel = letUsKnowLabel;
      this.weWillServeLabel = weWillServeLabel;
      this.serveOrder = serveOrder;
      this.notServedLayout = notServedLayout;
      this.elvetroVehicleLabel = elvetroVehicleLabel;
      this.editElvetroLabel = editElvetroLabel;
      this.elvetroBrandFrame = elvetroBrandFrame;
      this.elvetroBrandName = elvetroBrandName;
      this.elvetroVehicleColor = elvetroVehicleColor;
   }
}
