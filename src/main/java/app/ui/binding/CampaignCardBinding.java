/*
 * Declares the abstract campaign card binding: it holds the card's label, image and text views
 * plus the current campaign and listener, and leaves setCampaign and setListener to a subclass
 * that marks its own dirty bits and rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravel.solosdk.api.models.objects.Campaign;

import app.promotions.adapter.CampaignListener;

/**
 * DataBinding bridge for campaign card UI.
 */
public abstract class CampaignCardBinding extends ViewDataBinding {
  public static final int BINDING_VERSION;

  static {
    BINDING_VERSION = 0;
  }

  public final FrameLayout deliveryLabel;
  public final ImageView image;
  public final FrameLayout pickupLabel;
  public final TextView tvDelivery;
  public final TextView tvDescription;
  public final TextView tvName;
  public final TextView tvPickup;

  /**
   * Public fields written by the subclass's setters and read by its click callback when a click
   * arrives.
   */
  public Campaign campaign;
  public CampaignListener listener;

  public CampaignCardBinding(DataBindingComponent comp, View root, FrameLayout deliveryLabel,
      ImageView image, FrameLayout pickupLabel, TextView tvDelivery,
      TextView tvDescription, TextView tvName, TextView tvPickup) {
    // The zero tells ViewDataBinding that no observable local fields are tracked, so there are no
    // field changes to report.
    super(comp, root, 0);
    this.deliveryLabel = deliveryLabel;
    this.image = image;
    this.pickupLabel = pickupLabel;
    this.tvDelivery = tvDelivery;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPickup = tvPickup;
  }

  public abstract void setListener(CampaignListener listener);

  public abstract void setCampaign(Campaign campaign);
}
