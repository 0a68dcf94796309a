/*
 * Binds a Campaign to a card. setCampaign and setListener store their value, set a dirty bit and
 * request a rebind, and executeBindings then loads the campaign image and fills in its name and
 * description. The twelve view slots come from mapBindings: slots 0 to 3 are found by binding tags
 * and slots 4 to 11 through viewsWithIds. The constructor hands the slots the base class needs to
 * the base constructor. Card clicks pass through a ClickRouter to _internalCallbackOnClick, which
 * reads the current listener and campaign.
 */
package app.ui.binding;

import payment.ui.ClickRouter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.home.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CampaignAttributes;

import callbacks.CallbackHandler;
import app.promotions.adapter.CampaignListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CampaignCardBindingImpl extends CampaignCardBinding
                                           implements CallbackHandler {

  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Maps view ids to slots 4 to 11; slots 0 to 3 (card, image, name, description) are found by
    // their binding tags, which the constructor then clears with setTag(null).
    viewsWithIds.put(R.id.cv_image_container, 4);
    viewsWithIds.put(R.id.cl_info, 5);
    viewsWithIds.put(R.id.ln_promo_category, 6);
    viewsWithIds.put(R.id.delivery_label, 7);
    viewsWithIds.put(R.id.tv_delivery_promo, 8);
    viewsWithIds.put(R.id.pickup_label, 9);
    viewsWithIds.put(R.id.iv_promo_category, 10);
    viewsWithIds.put(R.id.tv_pickup_promo, 11);
  }

  public final MaterialCardView cardView;
  public final ClickRouter clickHandler;
  /**
   * Bits: 0x2 listener set, 0x8 campaign set, 0x10 full invalidation; the constructor's
   * invalidateAll replaces the initial -1 with 0x10.
   */
  public long dirtyFlags = -1L;

  public CampaignCardBindingImpl(View rootView) {
    this(rootView, bindViews(rootView));
  }

  private CampaignCardBindingImpl(View rootView, Object[] bindings) {
    // Slot order must match the base constructor's parameters: 7 delivery label, 1 image, 9 pickup
    // label, 8 delivery text, 3 description, 2 name, 11 pickup text.
    super(null, rootView, (FrameLayout) bindings[7], (ImageView) bindings[1], (FrameLayout) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[11]);
    final ConstraintLayout promoInfoLayout = (ConstraintLayout) bindings[5];
    final CardView imageContainerView = (CardView) bindings[4];
    final ImageView promoCategoryIconView = (ImageView) bindings[10];
    final LinearLayoutCompat promoCategoryLayout = (LinearLayoutCompat) bindings[6];
    this.image.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.tvDescription.setTag(null);
    this.tvName.setTag(null);
    setRootTag(rootView);
    clickHandler = new ClickRouter(this);

    invalidateAll();
  }

  private static Object[] bindViews(View rootView) {
    return ViewDataBinding.mapBindings(null, rootView, 12, null, viewsWithIds);
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View v) {
    CampaignListener listenerListener = listener;
    Campaign campaignItemCampaign = this.campaign;
    // A null listener drops the click; a null campaign is still passed on.
    if(listenerListener != null) {
      listenerListener.onPromotionClicked(campaignItemCampaign);
    }
  }


  @Override
  public final void setListener(CampaignListener listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final void setCampaign(Campaign campaign) {
    this.campaign = campaign;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String attributesName = null;
    String attributesDescription = null;
    String attributesImageUri = null;
    Campaign campaignItemCampaign = this.campaign;
    CampaignAttributes attributes = null;

    // 0x18 means a campaign change or a full invalidation; a listener change alone (0x2) skips
    // this block, because clicks read the listener when they happen.
    if ((dirtyFlags & 0x18L) != 0) {


          if (campaignItemCampaign != null) {
            attributes = campaignItemCampaign.getAttributes();
          }


          // A null campaign or null attributes leaves all three values null, and those nulls are
          // still handed to Glide and the text setters.
          if (attributes != null) {
            attributesName = attributes.getName();
            attributesDescription = attributes.getDescription();
            attributesImageUri = attributes.getImageUri();
          }
      com.bumptech.glide.Glide.with(this.image).load(attributesImageUri).into(this.image);
      TextViewBindingAdapter.setText(this.tvDescription, attributesDescription);
      TextViewBindingAdapter.setText(this.tvName, attributesName);
    }
    // The click listener is attached only on full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

      this.cardView.setOnClickListener(clickHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      String promoCategory = (String) variable;
    }
    else if (5 == variableId) {
      setListener((CampaignListener) variable);
    }
    else if (9 == variableId) {
      ((Integer) variable).intValue();
    }
    else if (10 == variableId) {
      setCampaign((Campaign) variable);
    }
    else {
      // Any other id returns false, so the caller can tell the variable was not handled.
      variableSet = false;
    }
    return variableSet;
  }

}
