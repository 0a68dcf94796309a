/*
 * Data binding lookup for this module's three item layouts. LAYOUT_IDS turns a layout resource id
 * into a local index from 1 to 3. getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding class. For item_reward and
 * item_reward_tier it also maps the child views. getLayoutId does the reverse, from tag to layout
 * id, and collectDependencies names the mappers for layouts of other modules.
 */
package com.zenmefen.loyalty;

import loyalty.ItemBinding;
import loyalty.ItemRewardBinding;
import loyalty.LoyaltyTierBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local indexes start at 1 and 0 means
     * the layout is not one of this module's.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

    static {
        LAYOUT_IDS.put(R.layout.item_history_sort, 1);
        LAYOUT_IDS.put(R.layout.item_reward, 2);
        LAYOUT_IDS.put(R.layout.item_reward_tier, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmefen.common.DataBinderMapperImpl());
        result.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_reward gives 2 and enters case 2; any other layout gives 0
        // and falls through to return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout variant cannot be checked, so an untagged root is an error
            // rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the variant tagged _0 is accepted; any other tag for the same layout
                    // throws IllegalArgumentException naming the tag received.
                    if ("layout/item_history_sort_0".equals(tag)) {
                        return new ItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_sort is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_reward_0".equals(tag)) {
                        Object viewsWithIds = ItemRewardBinding.sViewsWithIds;
                        // mapBindings fills an array of 11 slots with the layout's views by index,
                        // slot 0 being the root MaterialCardView. Each cast below checks the type
                        // in its slot, so reordering or changing views in item_reward breaks these
                        // indexes.
                        Object[] boundViews = ItemRewardBinding.mapBindings(null, view, 11, null, ItemRewardBinding.sViewsWithIds);
                        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[3];
                        CardView cardView = (CardView) boundViews[1];
                        FrameLayout frameLayout = (FrameLayout) boundViews[9];
                        ImageView imageViewAt2 = (ImageView) boundViews[2];
                        ImageView imageViewAt7 = (ImageView) boundViews[7];
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) boundViews[6];
                        TextView textViewAt5 = (TextView) boundViews[5];
                        TextView textViewAt4 = (TextView) boundViews[4];
                        TextView textViewAt8 = (TextView) boundViews[8];
                        TextView textViewAt10 = (TextView) boundViews[10];
                        ItemRewardBinding binding = new ItemRewardBinding(null, view, 0);
                        // -1L sets all 64 dirty bits, marking every binding expression as pending
                        // so invalidateAll triggers a full first bind.
                        binding.mDirtyFlags = -1L;
                        ((MaterialCardView) boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_reward_tier_0".equals(tag)) {
                        Object viewsWithIds = LoyaltyTierBinding.sViewsWithIds;
                        // Same steps for item_reward_tier with 5 slots: slot 0 is the root
                        // ConstraintLayout, and the TextViews from slots 4 and 1 are handed to the
                        // binding's constructor.
                        Object[] boundViews = LoyaltyTierBinding.mapBindings(null, view, 5, null, LoyaltyTierBinding.sViewsWithIds);
                        ImageView imageViewAt3 = (ImageView) boundViews[3];
                        LinearLayout linearLayoutAt2 = (LinearLayout) boundViews[2];
                        TextView textViewAt4 = (TextView) boundViews[4];
                        TextView textViewAt1 = (TextView) boundViews[1];
                        LoyaltyTierBinding binding = new LoyaltyTierBinding(null, view, textViewAt4, textViewAt1);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        binding.boundTextView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_reward_tier is invalid. Received: " + tag);
                }
            }
        }
        // null tells the caller this mapper has no binding for the layout.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/item_history_sort_0".equals(tag)) {
      return R.layout.item_history_sort;
    }
    if ("layout/item_reward_0".equals(tag)) {
      return R.layout.item_reward;
    }
    if ("layout/item_reward_tier_0".equals(tag)) {
      return R.layout.item_reward_tier;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
