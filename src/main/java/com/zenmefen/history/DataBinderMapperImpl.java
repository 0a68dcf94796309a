/*
 * Binds the order-history module's eight data-binding layouts: the rating dialog, the order
 * details and history screens, and the menu image, order row, order menu line, rating star and
 * list placeholder items. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 8 and checks the root tag for
 * "layout/<name>_0". For every layout but the history screen, it then runs mapBindings, casts each
 * slot to its view type and passes the needed views to the binding's constructor. It finishes by
 * clearing the root tag, calling setRootTag and calling invalidateAll. Unknown layouts return
 * null, and getLayoutId maps tag strings back to layout ids.
 */
package com.zenmefen.history;

import app.databinding2.CartItemBinding;
import app.databinding2.ItemImageBinding;
import app.databinding2.OrderDetailsBindingImpl;
import app.databinding2.OrderHistoryBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.PlaceholderItemBinding;
import app.databinding2.RatingFormBindingImpl;
import app.databinding2.RatingItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch6.StringFormatter;

import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 8 with no gap and no 0, because SparseIntArray.get returns 0 for an
   * absent key and 0 therefore means not handled here.
   */
  private static final int LAYOUT_DIALOGRATINGBAR = 1;

  private static final int LAYOUT_FRAGMENTNEWORDERDETAILS = 2;

  private static final int LAYOUT_FRAGMENTNEWORDERHISTORY = 3;

  private static final int LAYOUT_ITEMMENUIMAGE = 4;

  private static final int LAYOUT_ITEMNEWORDERHISTORY = 5;

  private static final int LAYOUT_ITEMORDERMENU = 6;

  private static final int LAYOUT_ITEMRATINGSTARORDER = 7;

  private static final int LAYOUT_PLACEHOLDERITEMHISTORYLIST = 8;

  /**
   * Capacity 8 matches the eight puts below; keys are layout resource ids, and values are the
   * local ids the switch in getDataBinder selects on.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each layout must appear both here and in getLayoutId under the same name. A local id added
    // only here would pass the lookup, find no switch case and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_bar, LAYOUT_DIALOGRATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_order_details, LAYOUT_FRAGMENTNEWORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_order_history, LAYOUT_FRAGMENTNEWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_image, LAYOUT_ITEMMENUIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_order_history, LAYOUT_ITEMNEWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_menu, LAYOUT_ITEMORDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_star_order, LAYOUT_ITEMRATINGSTARORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_item_history_list, LAYOUT_PLACEHOLDERITEMHISTORYLIST);
  }

  /**
   * Builds a fresh list of five mappers on each call: base adapters, common, home, ordertype and
   * utils. Capacity 5 matches those entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.home.DataBinderMapperImpl());
    result.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 and goes straight to the final return;
    // R.layout.item_order_menu, for example, gives 6 and selects the CartItemBinding case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local ids here; the static block never stores 0 or a negative
    // value.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout name and variant, so without it no binding class can be chosen;
      // this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRATINGBAR: {
          if ("layout/dialog_rating_bar_0".equals(tag)) {
            Object viewsWithIds = RatingFormBindingImpl.viewIdIndex;
            // The rating dialog uses 18 slots, 0 to 17. Slot 0 is the ConstraintLayout root whose
            // tag is cleared below, and the rest are cast to the view types declared in the
            // layout.
            Object[] bindings = RatingFormBindingImpl.mapBindings(null, view, 18, null, RatingFormBindingImpl.viewIdIndex);
            AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
            Guideline guideline16 = (Guideline) bindings[16];
            AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            EditText editText13 = (EditText) bindings[13];
            ImageView imageView4 = (ImageView) bindings[4];
            NestedScrollView scrollView10 = (NestedScrollView) bindings[10];
            AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
            RecyclerView recyclerView11 = (RecyclerView) bindings[11];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            AppCompatButton button17 = (AppCompatButton) bindings[17];
            CardView cardView15 = (CardView) bindings[15];
            AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            View view14 = (View) bindings[14];
            // Arguments follow the constructor's parameter order, not slot order: 2, 5, 7, 6, 13
            // and so on. Many are AppCompatTextView, so swapping two would still compile and bind
            // data to the wrong view.
            RatingFormBindingImpl binding = new RatingFormBindingImpl(null, view, imageButton2, textView5, textView7,
                textView6, editText13, scrollView10, textView12, recyclerView11, textView3, button17, cardView15,
                textView9, textView8, view14);
            // All 64 bits set, so every dirty flag is raised before invalidateAll.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Tag strings end in _0; a tag with any other suffix for this layout id lands here, with
          // the received tag in the message.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_rating_bar is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNEWORDERDETAILS: {
          if ("layout/fragment_new_order_details_0".equals(tag)) {
            Object viewsWithIds = OrderDetailsBindingImpl.viewIdIndex;
            // The details screen has the largest map, 47 slots from 0 to 46. Slot 0 is the root
            // ConstraintLayout, which is later passed to the constructor as layout0.
            Object[] bindings = OrderDetailsBindingImpl.mapBindings(null, view, 47, null, OrderDetailsBindingImpl.viewIdIndex);
            AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
            View view46 = (View) bindings[46];
            ImageView imageView36 = (ImageView) bindings[36];
            AppCompatTextView textView38 = (AppCompatTextView) bindings[38];
            Guideline guideline42 = (Guideline) bindings[42];
            ConstraintLayout layout34 = (ConstraintLayout) bindings[34];
            ImageView imageView35 = (ImageView) bindings[35];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
            AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
            AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
            ConstraintLayout layout24 = (ConstraintLayout) bindings[24];
            AppCompatTextView textView25 = (AppCompatTextView) bindings[25];
            AppCompatTextView textView26 = (AppCompatTextView) bindings[26];
            RecyclerView recyclerView13 = (RecyclerView) bindings[13];
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            ImageView imageView6 = (ImageView) bindings[6];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            ConstraintLayout layout21 = (ConstraintLayout) bindings[21];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            ConstraintLayout layout27 = (ConstraintLayout) bindings[27];
            AppCompatTextView textView28 = (AppCompatTextView) bindings[28];
            AppCompatTextView textView29 = (AppCompatTextView) bindings[29];
            AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
            AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
            AppCompatTextView textView33 = (AppCompatTextView) bindings[33];
            AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
            AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
            AppCompatTextView textView37 = (AppCompatTextView) bindings[37];
            AppCompatButton button43 = (AppCompatButton) bindings[43];
            ConstraintLayout layout39 = (ConstraintLayout) bindings[39];
            RecyclerView recyclerView41 = (RecyclerView) bindings[41];
            AppCompatButton button44 = (AppCompatButton) bindings[44];
            AppCompatButton button45 = (AppCompatButton) bindings[45];
            AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
            AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
            ImageView imageView9 = (ImageView) bindings[9];
            ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
            AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            ConstraintLayout layout30 = (ConstraintLayout) bindings[30];
            AppCompatTextView textView31 = (AppCompatTextView) bindings[31];
            AppCompatTextView textView32 = (AppCompatTextView) bindings[32];
            AppCompatTextView textView23 = (AppCompatTextView) bindings[23];
            AppCompatTextView textView22 = (AppCompatTextView) bindings[22];
            AppCompatTextView textView40 = (AppCompatTextView) bindings[40];
            // The 40 arguments follow the constructor's parameter order rather than slot order.
            // With long runs of AppCompatTextView, adding or removing one means checking every
            // later position against the signature, since a shift can still compile.
            OrderDetailsBindingImpl binding = new OrderDetailsBindingImpl(null, view, imageButton2, view46, imageView36,
                textView38, textView4, layout18, textView19, textView20, layout24, textView25, textView26,
                recyclerView13, textView8, imageView6, textView7, layout21, layout0, layout27, textView28,
                textView29, textView12, textView5, textView33, textView14, textView17, button43, layout39,
                recyclerView41, button44, button45, textView10, textView16, textView3, textView31, textView32,
                textView23, textView22, textView40);
            binding.dirtyFlags = -1L;
            // The root tag is cleared through the binding's deliverLayout field (slot 0) rather than through
            // bindings[0].
            binding.deliverLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_new_order_details is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNEWORDERHISTORY: {
          if ("layout/fragment_new_order_history_0".equals(tag)) {
            // Unlike the other cases, this one builds the binding straight from the root view. It
            // does not call mapBindings, set dirtyFlags, or call setRootTag and invalidateAll
            // here.
            return new OrderHistoryBinding(view);
          }
          // Same failure as the other cases: a known layout id whose root tag names another layout
          // or variant.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_new_order_history is invalid. Received: "));
        }
        case  LAYOUT_ITEMMENUIMAGE: {
          if ("layout/item_menu_image_0".equals(tag)) {
            Object viewsWithIds = ItemImageBinding.viewsWithIds;
            // Two slots: the ConstraintLayout root at 0 and the single ImageView at 1, which is
            // the only view the constructor takes.
            Object[] bindings = ItemImageBinding.mapBindings(null, view, 2, null, ItemImageBinding.viewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            ItemImageBinding binding = new ItemImageBinding(null, view, imageView1);
            // As in every mapBindings case here, the order is: set dirtyFlags to -1L, clear the
            // root tag, register the root with setRootTag, then call invalidateAll.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_menu_image is invalid. Received: "));
        }
        case  LAYOUT_ITEMNEWORDERHISTORY: {
          if ("layout/item_new_order_history_0".equals(tag)) {
            Object viewsWithIds = OrderItemBinding.viewsWithIds;
            // Sixteen slots. The row's children mix AppCompatTextView, MaterialCardView, CardView,
            // an ImageView and a RecyclerView, and each cast must match the layout's view type.
            Object[] bindings = OrderItemBinding.mapBindings(null, view, 16, null, OrderItemBinding.viewsWithIds);
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            CardView cardView1 = (CardView) bindings[1];
            MaterialCardView cardView14 = (MaterialCardView) bindings[14];
            AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
            AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
            MaterialCardView cardView12 = (MaterialCardView) bindings[12];
            AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            ImageView imageView3 = (ImageView) bindings[3];
            MaterialCardView cardView10 = (MaterialCardView) bindings[10];
            AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
            // Arguments follow the constructor's parameter order by slot: 2, 6, 9, 8, 7, 14, 15,
            // 5, 12, 13, 4, 3, 10, 11.
            OrderItemBinding binding = new OrderItemBinding(null, view, textView2, textView6, recyclerView9, textView8,
                textView7, cardView14, textView15, textView5, cardView12, textView13, textView4, imageView3,
                cardView10, textView11);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_new_order_history is invalid. Received: "));
        }
        case  LAYOUT_ITEMORDERMENU: {
          if ("layout/item_order_menu_0".equals(tag)) {
            Object viewsWithIds = CartItemBinding.viewsWithIds;
            // Eight slots. The constructor takes the image view and four text views, in slot order
            // 3, 6, 5, 7, 4.
            Object[] bindings = CartItemBinding.mapBindings(null, view, 8, null, CartItemBinding.viewsWithIds);
            MaterialCardView cardView2 = (MaterialCardView) bindings[2];
            ImageView imageView3 = (ImageView) bindings[3];
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            MaterialCardView cardView1 = (MaterialCardView) bindings[1];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            CartItemBinding binding = new CartItemBinding(null, view, imageView3, textView6, textView5, textView7, textView4);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_order_menu is invalid. Received: "));
        }
        case  LAYOUT_ITEMRATINGSTARORDER: {
          if ("layout/item_rating_star_order_0".equals(tag)) {
            Object viewsWithIds = RatingItemBinding.viewsWithIds;
            // Four slots: a label at 1, a ScaleRatingBar at 2 and a plain View at 3.
            Object[] bindings = RatingItemBinding.mapBindings(null, view, 4, null, RatingItemBinding.viewsWithIds);
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            // Cast directly from the slot, so the layout must declare ScaleRatingBar or a subclass
            // there, or a ClassCastException follows.
            ScaleRatingBar ratingBar2 = (ScaleRatingBar) bindings[2];
            View view3 = (View) bindings[3];
            RatingItemBinding binding = new RatingItemBinding(null, view, textView1, ratingBar2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_rating_star_order is invalid. Received: "));
        }
        case  LAYOUT_PLACEHOLDERITEMHISTORYLIST: {
          if ("layout/placeholder_item_history_list_0".equals(tag)) {
            Object viewsWithIds = PlaceholderItemBinding.viewsWithIds;
            // Two slots: the ConstraintLayout root at 0 and a CardView child at 1.
            Object[] bindings = PlaceholderItemBinding.mapBindings(null, view, 2, null, PlaceholderItemBinding.viewsWithIds);
            CardView cardView1 = (CardView) bindings[1];
            PlaceholderItemBinding binding = new PlaceholderItemBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for placeholder_item_history_list is invalid. Received: "));
        }
      }
    }
    // Null marks any layout id that is not in the lookup as not handled by this mapper.
    return null;
  }

  /**
   * Every path that does not throw returns null. An empty array returns early before views[0] is
   * read, and for a known layout only the first view's tag is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout id by exact string match, tested in the same order as the
   * lookup entries. Unknown or null tags return 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/dialog_rating_bar_0".equals(tag)) {
      return R.layout.dialog_rating_bar;
    }
    if ("layout/fragment_new_order_details_0".equals(tag)) {
      return R.layout.fragment_new_order_details;
    }
    if ("layout/fragment_new_order_history_0".equals(tag)) {
      return R.layout.fragment_new_order_history;
    }
    if ("layout/item_menu_image_0".equals(tag)) {
      return R.layout.item_menu_image;
    }
    if ("layout/item_new_order_history_0".equals(tag)) {
      return R.layout.item_new_order_history;
    }
    if ("layout/item_order_menu_0".equals(tag)) {
      return R.layout.item_order_menu;
    }
    if ("layout/item_rating_star_order_0".equals(tag)) {
      return R.layout.item_rating_star_order;
    }
    if ("layout/placeholder_item_history_list_0".equals(tag)) {
      return R.layout.placeholder_item_history_list;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
