package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.utils.helper.ConceptsState;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * DataBinding bridge for campaign UI.
 */
public abstract class CampaignBinding extends ViewDataBinding {
  /**
   * These views are final and set only by the constructor. Subclasses bind data into them.
   */
  public final MaterialButton actionButton;
  public final FrameLayout imageFrame;
  public final ImageButton closeButton;
  public final ImageView imageView;
  public final ConceptsState conceptsState;
  public final View topDivider;
  public final View bottomDivider;
  public final RecyclerView primaryList;
  public final RecyclerView secondaryList;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView captionText;
  public final TextView footerText;

  /**
   * Not final. It holds whatever the last bindCampaign call set.
   */
  public Campaign campaign;

  public CampaignBinding(DataBindingComponent comp, View root, MaterialButton actionButton,
      FrameLayout imageFrame, ImageButton closeButton, ImageView imageView,
      ConceptsState conceptsState, View topDivider, View bottomDivider, RecyclerView primaryList,
      RecyclerView secondaryList, TextView titleText, TextView subtitleText, TextView captionText,
      TextView footerText) {
    // 0 observable local fields, so this binding reacts to no field changes.
    super(comp, root, 0);
    this.actionButton = actionButton;
    this.imageFrame = imageFrame;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.conceptsState = conceptsState;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * Implementations store the campaign and schedule a rebind.
   */
  public abstract void bindCampaign(Campaign campaign);

  /**
   * The loading overlay include (conceptsState: its root and ivLoader), by the names its callers
   * give it: the loyalty card's error path hides it (cardLayout), the promotion sheet's click shows
   * it (sheetLayout), the campaign dialog's dismiss hides it (contentLayout), the campaign sheet's
   * apply click shows it to a logged-in user (overlayLayout).
   */
  public final ConceptsState getCardLayout() {
    return conceptsState;
  }

  public final ConceptsState getSheetLayout() {
    return conceptsState;
  }

  public final ConceptsState getContentLayout() {
    return conceptsState;
  }

  public final ConceptsState getOverlayLayout() {
    return conceptsState;
  }
}
