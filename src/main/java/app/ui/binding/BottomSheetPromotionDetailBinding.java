package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CampaignAttributes;
import com.zenmefen.home.R;
import com.zenmefen.utils.helper.ConceptsState;

/**
 * The binding of bottom_sheet_promotion_detail (the promotion sheet), built by the home module's mapper.
 * Slot 1 (the promotion image) and slot 2 (the promotion name) carry the campaign's expressions; the
 * other views are found by id. The sheet fills the description, the order types and the requirements.
 */
public final class BottomSheetPromotionDetailBinding extends CampaignBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutLoading, 3);
    sViewsWithIds.put(R.id.ib_close, 4);
    sViewsWithIds.put(R.id.cl_main, 5);
    sViewsWithIds.put(R.id.rv_promo_order_types, 6);
    sViewsWithIds.put(R.id.fm_promo_category, 7);
    sViewsWithIds.put(R.id.tv_promo_description, 8);
    sViewsWithIds.put(R.id.tv_promo_category, 9);
    sViewsWithIds.put(R.id.line_sep_description, 10);
    sViewsWithIds.put(R.id.tv_requirements, 11);
    sViewsWithIds.put(R.id.rv_requirements, 12);
    sViewsWithIds.put(R.id.cl_claim, 13);
    sViewsWithIds.put(R.id.line_sep, 14);
    sViewsWithIds.put(R.id.btn_claim, 15);
  }

  /** The views of the two expressions: imageView and captionText of the base. */
  public final ImageView promotionImage;
  public final TextView promotionText;

  /** 0x1 the campaign, 0x2 a full invalidate. */
  public long mDirtyFlags;

  public BottomSheetPromotionDetailBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton actionButton, FrameLayout imageFrame, ImageButton closeButton, ImageView imageView,
      ConceptsState conceptsState, View topDivider, View bottomDivider, RecyclerView primaryList,
      RecyclerView secondaryList, TextView titleText, TextView subtitleText, TextView captionText,
      TextView footerText) {
    super(bindingComponent, root, actionButton, imageFrame, closeButton, imageView, conceptsState, topDivider,
        bottomDivider, primaryList, secondaryList, titleText, subtitleText, captionText, footerText);
    this.promotionImage = imageView;
    this.promotionText = captionText;
  }

  @Override
  public void bindCampaign(Campaign campaign) {
    this.campaign = campaign;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 10 is the campaign variable, as in CampaignCardBindingImpl.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      Campaign campaign = this.campaign;
      CampaignAttributes attributes = campaign != null ? campaign.getAttributes() : null;
      String name = attributes != null ? attributes.getName() : null;
      String imageUri = attributes != null ? attributes.getImageUri() : null;
      com.bumptech.glide.Glide.with(promotionImage).load(imageUri).into(promotionImage);
      TextViewBindingAdapter.setText(promotionText, name);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (10 == variableId) {
      bindCampaign((Campaign) variable);
      return true;
    }
    return false;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
