/*
 * Holds seventeen views of the order status tracker include as public final fields, set once in
 * the constructor from arguments matched by position. The views fall into three stages named
 * finished, on way and preparing. Each stage has a label, a time, a layout, an icon frame and an
 * icon image, and two plain views complete the set. The super call tracks no observable variables.
 */
package app.ordertracker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OrderStatus include layout (include_status_tracker_layout): the views OrderStatusBinding
 * binds, in the order the module's DataBinderMapperImpl passes them (its ids in alphabetical order), each field
 * named after the id of the view it holds.
 */
public abstract class ContainedOverheadBinding extends ViewDataBinding {
   public final AppCompatTextView finishedLabel;
   public final ConstraintLayout finishedLayout;
   public final AppCompatTextView finishedTime;
   /**
    * Three FrameLayouts, one per stage, each paired with the ImageView of the same stage listed
    * below.
    */
   public final FrameLayout frameIconFinished;
   public final FrameLayout frameIconOnWay;
   public final FrameLayout frameIconPreparing;
   public final ImageView imageIconFinishes;
   public final ImageView imageIconOnWay;
   public final ImageView imageIconPreparing;
   public final AppCompatTextView onWayLabel;
   public final ConstraintLayout onWayLayout;
   public final AppCompatTextView onWayTime;
   public final AppCompatTextView preparingLabel;
   public final ConstraintLayout preparingLayout;
   public final AppCompatTextView preparingTime;
   /**
    * The two plain View fields; every other field has a text, layout, frame or image type.
    */
   public final View statusViewSecond;
   public final View statusViewThird;

   /**
    * Six text views, three layouts, three frames, three images and two plain views arrive by
    * position; swapping two of the same type, such as onWayTime and preparingTime, still compiles
    * and binds the wrong view.
    */
   public ContainedOverheadBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView finishedLabel,
         ConstraintLayout finishedLayout,
         AppCompatTextView finishedTime,
         FrameLayout frameIconFinished,
         FrameLayout frameIconOnWay,
         FrameLayout frameIconPreparing,
         ImageView imageIconFinishes,
         ImageView imageIconOnWay,
         ImageView imageIconPreparing,
         AppCompatTextView onWayLabel,
         ConstraintLayout onWayLayout,
         AppCompatTextView onWayTime,
         AppCompatTextView preparingLabel,
         ConstraintLayout preparingLayout,
         AppCompatTextView preparingTime,
         View statusViewSecond,
         View statusViewThird) {
      // Zero observable local fields, so the base class never rebinds this layout on its own.
      super(bindingComponent, root, 0);
      this.finishedLabel = finishedLabel;
      this.finishedLayout = finishedLayout;
      this.finishedTime = finishedTime;
      this.frameIconFinished = frameIconFinished;
      this.frameIconOnWay = frameIconOnWay;
      this.frameIconPreparing = frameIconPreparing;
      this.imageIconFinishes = imageIconFinishes;
      this.imageIconOnWay = imageIconOnWay;
      this.imageIconPreparing = imageIconPreparing;
      this.onWayLabel = onWayLabel;
      this.onWayLayout = onWayLayout;
      this.onWayTime = onWayTime;
      this.preparingLabel = preparingLabel;
      this.preparingLayout = preparingLayout;
      this.preparingTime = preparingTime;
      this.statusViewSecond = statusViewSecond;
      this.statusViewThird = statusViewThird;
   }
}
