/*
 * Holds typed references to five views of one layout: a back button, a continue button, a frame, a
 * title and a color list. The constructor stores each view in a final field, in declaration order,
 * and declares zero observed fields.
 */
package ordertype.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VehicleColorBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and is read only after
   * class initialization.
   */
  public static final int defaultId;

  static {
    defaultId = 0;
  }

  public final AppCompatImageButton back;

  public final AppCompatButton continueButton;

  public final FrameLayout frameLayout;

  public final AppCompatTextView title;

  public final RecyclerView vehicleColorList;

  public VehicleColorBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageButton back, final AppCompatButton continueButton,
      final FrameLayout frameLayout, final AppCompatTextView title,
      final RecyclerView vehicleColorList) {
    // Zero local fields, so the binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.continueButton = continueButton;
    this.frameLayout = frameLayout;
    this.title = title;
    this.vehicleColorList = vehicleColorList;
  }
}
