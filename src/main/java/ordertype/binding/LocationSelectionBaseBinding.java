/*
 * Abstract holder for the location selection screen (address_new_activity). Six views are stored
 * once in final fields, with no observable slots. An inflate helper builds the binding through the
 * data binding runtime.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmefen.ordertype.R;

public abstract class LocationSelectionBaseBinding extends ViewDataBinding {

  /**
   * Zero is never a valid resource id, so it cannot collide with an R.id value.
   */
  public static final int NO_ID = 0;

  public final ImageButton closeButton;

  public final AppCompatButton continueButton;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView selectAreaLabel;

  public final ConstraintLayout confirmContainer;

  public final LinearLayout selectAreaLayout;

  /**
   * descriptionText and selectAreaLabel are both AppCompatTextView, so they must be passed in this
   * order.
   */
  public LocationSelectionBaseBinding(DataBindingComponent component, View root,
      ImageButton closeButton,
      AppCompatButton continueButton,
      AppCompatTextView descriptionText,
      ConstraintLayout confirmContainer,
      LinearLayout selectAreaLayout,
      AppCompatTextView selectAreaLabel) {
    super(component, root, 0);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.confirmContainer = confirmContainer;
    this.selectAreaLayout = selectAreaLayout;
    this.selectAreaLabel = selectAreaLabel;
  }

  /** Inflates address_new_activity detached from any parent. */
  public static LocationSelectionBaseBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped. A binding of another type
    // fails here with ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.address_new_activity, null, false, null);
  }
}
