/*
 * Concrete home screen binding whose only binding work is forwarding to the included order type
 * layout. It stores no variables of its own, so executeBindings just clears its flags and runs the
 * included binding. hasPendingBindings and invalidateAll consult or reset both bindings. The
 * static tables describe fourteen view slots, with order_type_layout included under slot 2 at slot
 * 9 and other ids mapped to slots 3 to 13. A module mapper builds it through the public
 * mapBindings, setContainedBinding and setRootTag hooks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji2.widget.EmojiTextView;
import androidx.lifecycle.LifecycleOwner;

import app.holder.SixFieldHolder;
import com.zenmefen.home.R;

import activity.ActivityMainBinding;

import cards.CardItemBinding;
import promotions.PromotionsBinding;
import androidx.databinding.ViewDataBinding;

public final class HomeSectionBindingImpl extends HomeSectionBinding {

    /**
     * Fourteen slots in all; the include entry says the view in slot 2 holds order_type_layout,
     * whose binding occupies slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2, new String[]{"order_type_layout"}, new int[]{9}, new int[]{R.layout.order_type_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_banner, 3);
        sViewsWithIds.put(R.id.layout_middle_banner, 4);
        sViewsWithIds.put(R.id.layout_loyalty, 5);
        sViewsWithIds.put(R.id.layout_promotions, 6);
        sViewsWithIds.put(R.id.layout_catering, 7);
        sViewsWithIds.put(R.id.layout_bottom_banner, 8);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tv_home_greetings, 11);
        sViewsWithIds.put(R.id.tv_home_greetings_emoji, 12);
        sViewsWithIds.put(R.id.flow_layout, 13);
    }
    /**
     * Bits: 0x1 the included binding reported a whole change, 0x2 full invalidation; the flags
     * start at 0.
     */
    public long mDirtyFlags;

    /** The mapper's names for slot 1 (constraintLayout), slot 2 (bottomBannerFrame) and the included slot 9
     *  (layoutMiddleBanner). */
    public final ConstraintLayout homeContent;
    public final FrameLayout homeContainer;
    public final OrderTypeBinding orderTypeLayout;

    /**
     * Arguments reach the base positionally, so their local names need not match the base fields:
     * promoBinding becomes bottomBannerBinding and layoutBanner becomes cateringBinding.
     */
    public HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, SixFieldHolder orderTypeBinding, ActivityMainBinding promoBinding, CardItemBinding layoutBanner, LoyaltyBinding cateringLayout, CardItemBinding bannerView, FrameLayout bottomBannerFrame, OrderTypeBinding layoutMiddleBanner, PromotionsBinding promotionsLayout, AppCompatTextView greetings, EmojiTextView greetingsEmoji) {
        super(bindingComponent, root, constraintLayout, orderTypeBinding, promoBinding, layoutBanner, cateringLayout, bannerView, bottomBannerFrame, layoutMiddleBanner, promotionsLayout, greetings, greetingsEmoji);
        this.homeContent = constraintLayout;
        this.homeContainer = bottomBannerFrame;
        this.orderTypeLayout = layoutMiddleBanner;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Only the included binding has work to do, so this is the whole rebind.
        executeBindingsOn(layoutMiddleBanner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that checks
        // only this binding still flushes the child.
        if (layoutMiddleBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so its views refresh on the next pass; requestRebind comes
        // after both have been reset.
        layoutMiddleBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int x, Object y, int z) {
        // Only local field 0, the included order type binding, is observed; any other id reports
        // no change.
        switch (x) {
            case 0 :
                return onChangeOrderTypeBinding((OrderTypeBinding) y, z);
        }
        return false;
    }
    private boolean onChangeOrderTypeBinding(OrderTypeBinding orderTypeBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings share one lifecycle owner.
        layoutMiddleBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and the value is not stored.
        return true;
    }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Registers the included order type binding; called by the module mapper. */
  @Override
  public void setContainedBinding(ViewDataBinding binding) {
    super.setContainedBinding(binding);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
