/*
 * Abstract holder for the saved-addresses screen. It has a RecyclerView for the list, a
 * current-location row with its label, a heading, and an empty-state card with its label. Each is
 * stored once in a final field, with no observable slots.
 */
package ordertype.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class SavedAddressesBaseBinding extends ViewDataBinding {

  public final RecyclerView addressList;

  public final MaterialCardView emptyStateCard;

  public final TextView emptyStateLabel;

  public final AppCompatTextView useCurrentLocationLabel;

  public final AppCompatTextView savedAddressesLabel;

  public final LinearLayout useCurrentLocationLayout;

  /**
   * useCurrentLocationLabel and savedAddressesLabel share a type, so passing them swapped compiles
   * but wires each field to the other's view.
   */
  public SavedAddressesBaseBinding(DataBindingComponent component, View root,
      RecyclerView addressList,
      LinearLayout useCurrentLocationLayout,
      AppCompatTextView useCurrentLocationLabel,
      AppCompatTextView savedAddressesLabel,
      TextView emptyStateLabel,
      MaterialCardView emptyStateCard) {
    // A count of 0 means nothing observable is registered.
    super(component, root, 0);
    this.addressList = addressList;
    this.useCurrentLocationLayout = useCurrentLocationLayout;
    this.useCurrentLocationLabel = useCurrentLocationLabel;
    this.savedAddressesLabel = savedAddressesLabel;
    this.emptyStateLabel = emptyStateLabel;
    this.emptyStateCard = emptyStateCard;
  }
}
