package app.ordertracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OrderStatus include layout: the views OrderStatusBinding binds,
 * in the order it passes them.
 */
public abstract class ContainedOverheadBinding extends ViewDataBinding {
   public final AppCompatTextView preparingLayout;
   public final ConstraintLayout frameIconPreparing;
   public final AppCompatTextView imageIconPreparing;
   public final FrameLayout preparingTime;
   public final FrameLayout preparingLabel;
   public final FrameLayout statusViewSecond;
   public final ImageView onWayLayout;
   public final ImageView frameIconOnWay;
   public final ImageView imageIconOnWay;
   public final AppCompatTextView onWayTime;
   public final ConstraintLayout onWayLabel;
   public final AppCompatTextView statusViewThird;
   public final AppCompatTextView finishedLayout;
   public final ConstraintLayout frameIconFinished;
   public final AppCompatTextView imageIconFinishes;
   public final View finishedTime;
   public final View finishedLabel;

   public ContainedOverheadBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView preparingLayout,
         ConstraintLayout frameIconPreparing,
         AppCompatTextView imageIconPreparing,
         FrameLayout preparingTime,
         FrameLayout preparingLabel,
         FrameLayout statusViewSecond,
         ImageView onWayLayout,
         ImageView frameIconOnWay,
         ImageView imageIconOnWay,
         AppCompatTextView onWayTime,
         ConstraintLayout onWayLabel,
         AppCompatTextView statusViewThird,
         AppCompatTextView finishedLayout,
         ConstraintLayout frameIconFinished,
         AppCompatTextView imageIconFinishes,
         View finishedTime,
         View finishedLabel) {
      super(bindingComponent, root, 0);
      this.preparingLayout = preparingLayout;
      this.frameIconPreparing = frameIconPreparing;
      this.imageIconPreparing = imageIconPreparing;
      this.preparingTime = preparingTime;
      this.preparingLabel = preparingLabel;
      this.statusViewSecond = statusViewSecond;
      this.onWayLayout = onWayLayout;
      this.frameIconOnWay = frameIconOnWay;
      this.imageIconOnWay = imageIconOnWay;
      this.onWayTime = onWayTime;
      this.onWayLabel = onWayLabel;
      this.statusViewThird = statusViewThird;
      this.finishedLayout = finishedLayout;
      this.frameIconFinished = frameIconFinished;
      this.imageIconFinishes = imageIconFinishes;
      this.finishedTime = finishedTime;
      this.finishedLabel = finishedLabel;
   }
}
