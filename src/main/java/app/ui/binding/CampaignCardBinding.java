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
  /**
   * Always 0; set in the static block.
   */
  public static final int BINDING_VERSION;

  static {
    BINDING_VERSION = 0;
  }

  /**
   * Views are set once by the constructor. campaign and listener are read by the subclass at bind
   * and click time.
   */
  public final FrameLayout container;
  public final ImageView imageView;
  public final FrameLayout imageContainer;
  public final TextView deliveryLabel;
  public final TextView pickupLabel;
  public final TextView nameText;
  public final TextView descriptionText;

  public Campaign campaign;
  public CampaignListener listener;

  public CampaignCardBinding(DataBindingComponent comp, View root, FrameLayout container,
      ImageView imageView, FrameLayout imageContainer, TextView deliveryLabel,
      TextView pickupLabel, TextView nameText, TextView descriptionText) {
    super(comp, root, 0);
    this.container = container;
    this.imageView = imageView;
    this.imageContainer = imageContainer;
    this.deliveryLabel = deliveryLabel;
    this.pickupLabel = pickupLabel;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind.
   */
  public abstract void setListener(CampaignListener listener);

  public abstract void setCampaign(Campaign campaign);
}
