/*
 * Holds typed references to nine views of one dialog layout: a title and back button, a city list,
 * a search field with its clear button, an empty-state text and its container, and a confirm
 * container with a continue button. The constructor stores each view, declaring zero observed
 * fields, and the static inflate method builds an instance from the select_city_dialog layout.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CityListBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant and is read only after class initialization.
   */
  public static final int defaultId;

  static {
    defaultId = 0;
  }

  public final AppCompatTextView appTitle;

  public final AppCompatImageButton back;

  public final RecyclerView cityList;

  public final ImageButton clearSearch;

  public final LinearLayout confirmContainer;

  public final AppCompatButton continueButton;

  public final AppCompatTextView emptyState;

  public final ConstraintLayout emptyStateLayout;

  public final EditText searchEdit;

  /**
   * Parameter order is not field order: continueButton comes before emptyState and
   * confirmContainer after it, so callers must follow this parameter list.
   */
  public CityListBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatTextView appTitle, final AppCompatImageButton back,
      final RecyclerView cityList, final ImageButton clearSearch, final AppCompatButton continueButton,
      final AppCompatTextView emptyState, final LinearLayout confirmContainer,
      final ConstraintLayout emptyStateLayout, final EditText searchEdit) {
    // Zero local fields, so the binding observes nothing.
    super(_bindingComponent, _root, 0);
    this.appTitle = appTitle;
    this.back = back;
    this.cityList = cityList;
    this.clearSearch = clearSearch;
    this.continueButton = continueButton;
    this.emptyState = emptyState;
    this.confirmContainer = confirmContainer;
    this.emptyStateLayout = emptyStateLayout;
    this.searchEdit = searchEdit;
  }

  /** Inflates select_city_dialog; the ordertype DataBinderMapperImpl builds the binding. */
  public static CityListBinding inflate(LayoutInflater inflater) {
    // A null parent and false for attach return the root unattached, which means the layout
    // parameters on the root of the layout are not resolved against any parent; no binding
    // component is passed.
    return ViewDataBinding.inflateInternal(inflater, com.zenmefen.ordertype.R.layout.select_city_dialog, null, false, null);
  }
}
