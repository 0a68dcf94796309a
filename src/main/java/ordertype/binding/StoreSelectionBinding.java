/*
 * Holds typed references to the views of a store locator layout: a back button, two constraint
 * layouts, a frame, a list, a title and the binding of an included pickup layout. The constructor
 * declares one local field, for that included binding, and stores each view as given; the static
 * inflate method builds an instance from store_locator.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;

public abstract class StoreSelectionBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and is read only after
   * class initialization.
   */
  public static final int defaultId;

  static {
    defaultId = 0;
  }

  public final AppCompatImageButton backButton;

  public final PickupLayoutBinding includedPickup;

  public final FrameLayout mapContainer;

  public final ConstraintLayout slidingPanel;

  public final RecyclerView storesRecyclerView;

  public final AppCompatTextView title;

  public final ConstraintLayout topBarLayout;

  public StoreSelectionBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageButton backButton, final ConstraintLayout topBarLayout,
      final ConstraintLayout slidingPanel, final FrameLayout mapContainer,
      final PickupLayoutBinding includedPickup, final RecyclerView storesRecyclerView,
      final AppCompatTextView title) {
    // One local field: observed field 0 is includedPickup, which StoreSelectionBindingImpl routes
    // in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.topBarLayout = topBarLayout;
    this.slidingPanel = slidingPanel;
    this.mapContainer = mapContainer;
    this.includedPickup = includedPickup;
    this.storesRecyclerView = storesRecyclerView;
    this.title = title;
  }

  /** Inflates store_locator (the store locator screen) through the app's binding mapper. */
  public static StoreSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is returned unattached and root only supplies layout
    // parameters; with true it is added to root. No binding component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_locator, root, attachToRoot, null);
  }
}
