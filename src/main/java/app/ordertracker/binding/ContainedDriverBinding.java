package app.ordertracker.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.ordertracker.R;

/**
 * Base binding of the RiderInfo include layout: the views RiderInfoBinding binds,
 * in the order it passes them.
 */
public abstract class ContainedDriverBinding extends ViewDataBinding {
   public final AppCompatTextView driverAreaLayout;
   public final View noDriverLayout;
   public final AppCompatTextView noRiderFrame;
   public final AppCompatImageView yourRiderLabel;
   public final AppCompatTextView yourRiderDescription;
   public final AppCompatTextView withDriverLayout;
   public final AppCompatTextView riderFrame;
   public final ConstraintLayout driverInitial;
   public final AppCompatTextView driverImage;
   public final AppCompatTextView riderName;
   public final ConstraintLayout riderMotor;
   public final AppCompatTextView cnter;
   public final AppCompatTextView callRider;

   public ContainedDriverBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView driverAreaLayout,
         View noDriverLayout,
         AppCompatTextView noRiderFrame,
         AppCompatImageView yourRiderLabel,
         AppCompatTextView yourRiderDescription,
         AppCompatTextView withDriverLayout,
         AppCompatTextView riderFrame,
         ConstraintLayout driverInitial,
         AppCompatTextView driverImage,
         AppCompatTextView riderName,
         ConstraintLayout riderMotor,
         AppCompatTextView cnter,
         AppCompatTextView callRider) {
      super(bindingComponent, root, 0);
      this.driverAreaLayout = driverAreaLayout;
      this.noDriverLayout = noDriverLayout;
      this.noRiderFrame = noRiderFrame;
      this.yourRiderLabel = yourRiderLabel;
      this.yourRiderDescription = yourRiderDescription;
      this.withDriverLayout = withDriverLayout;
      this.riderFrame = riderFrame;
      this.driverInitial = driverInitial;
      this.driverImage = driverImage;
      this.riderName = riderName;
      this.riderMotor = riderMotor;
      this.cnter = cnter;
      this.callRider = callRider;
   }

   /** The message-rider button (id messageRider), which the include has but the mapper does not bind. */
   public final View getMessageRider() {
      return getRoot().findViewById(R.id.messageRider);
   }
}
