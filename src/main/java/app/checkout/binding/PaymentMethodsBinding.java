/*
 * Holds typed references for a layout that combines a RecyclerView list, a cards container, an
 * EmptyStateView, a scroll container, a confirm button and a toolbar child binding. References are
 * resolved before construction and only stored here. PaymentMethodsBindingImpl adds the slot
 * tables, dirty tracking, and the forwarding of rebinds and the lifecycle owner to the toolbar.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.common.component.EmptyStateView;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
  public static final int NONE;

  public final View border;

  public final LinearLayout cardsContainer;

  public final AppCompatTextView chooseMethodLabel;

  public final AppCompatButton confirmButton;

  public final EmptyStateView emptyState;

  public final View notesDivider;

  public final NestedScrollView scrollContainer;

  public final LinearLayout vendorSection;

  public final RecyclerView vendorsList;

  public final ToolbarBinding toolbar;

  static {
    NONE = 0;
  }

  public PaymentMethodsBinding(DataBindingComponent _bindingComponent, View _root,
      View border, LinearLayout cardsContainer, AppCompatTextView chooseMethodLabel,
      AppCompatButton confirmButton, EmptyStateView emptyState, View notesDivider,
      NestedScrollView scrollContainer, LinearLayout vendorSection, RecyclerView vendorsList,
      ToolbarBinding toolbar) {
    // The local field count of 1 reserves the single observed slot, which
    // PaymentMethodsBindingImpl.onFieldChange handles as id 0, the toolbar.
    super(_bindingComponent, _root, 1);
    this.border = border;
    this.cardsContainer = cardsContainer;
    this.chooseMethodLabel = chooseMethodLabel;
    this.confirmButton = confirmButton;
    this.emptyState = emptyState;
    this.notesDivider = notesDivider;
    this.scrollContainer = scrollContainer;
    this.vendorSection = vendorSection;
    this.vendorsList = vendorsList;
    this.toolbar = toolbar;
  }
}
