/*
 * Turns an inflated favourites layout into its binding object. getDataBinder maps a layout
 * resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag
 * against the expected "layout/<name>_0" string. It then collects the child views with
 * mapBindings, builds the binding, clears the root tag and calls invalidateAll. Layouts this class
 * does not know yield null, and collectDependencies names the other mappers used alongside this
 * one. getLayoutId runs the reverse direction, from tag string to layout id.
 */
package com.zenmefen.favourites;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ClearBasketBindingImpl;
import app.databinding.FavouriteItemBindingImpl;
import app.dispatch6.StringFormatter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * that the layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGCLEARBASKET = 1;

  private static final int LAYOUT_ITEMNEWFAVOURITE = 2;

  /**
   * Sized for the two entries put into it below; keys are layout resource ids, and values are the
   * local ids switched on in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_basket, LAYOUT_DIALOGCLEARBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_favourite, LAYOUT_ITEMNEWFAVOURITE);
  }

  /**
   * Builds a new list on each call, holding the base adapters mapper and the common and utils
   * mappers; capacity 3 matches the three entries.
   */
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
    // Any layout id not put in the static block gives 0, fails the check below and ends in null;
    // R.layout.item_new_favourite, for example, gives 2 and reaches the second case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be matched, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCLEARBASKET: {
          if ("layout/dialog_clear_basket_0".equals(tag)) {
            Object viewsWithIds = ClearBasketBindingImpl.sViewsWithIds;
            // Returns a 6-slot array: slot 0 is cast below as the ConstraintLayout root and slots
            // 1 to 5 as its children, so each cast must match the view type in the layout or a
            // ClassCastException follows.
            Object[] bindings = ClearBasketBindingImpl.mapBindings(null, view, 6, null, ClearBasketBindingImpl.sViewsWithIds);
            MaterialTextView textView4 = (MaterialTextView) bindings[4];
            MaterialTextView textView5 = (MaterialTextView) bindings[5];
            ImageView imageView1 = (ImageView) bindings[1];
            MaterialTextView textView3 = (MaterialTextView) bindings[3];
            MaterialTextView textView2 = (MaterialTextView) bindings[2];
            // The constructor takes the children in its own parameter order, slots 4, 5, 1, 3, 2,
            // not in slot order. Four of them are MaterialTextView, so a swapped pair would still
            // compile but put text in the wrong view.
            ClearBasketBindingImpl binding = new ClearBasketBindingImpl(null, view, textView4, textView5, imageView1, textView3, textView2);
            // -1L has every bit set, so every dirty flag is raised before invalidateAll is called.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The layout tag string was cleared from the root on the line above, before the root
            // is passed to setRootTag.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // A known layout id whose tag differs, such as layout/dialog_clear_basket_1, ends here;
          // the message is built by StringFormatter.format from the received tag and this text.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_clear_basket is invalid. Received: "));
        }
        case  LAYOUT_ITEMNEWFAVOURITE: {
          if ("layout/item_new_favourite_0".equals(tag)) {
            Object viewsWithIds = FavouriteItemBindingImpl.sViewsWithIds;
            // Twelve slots: slot 0 is the CardView root and slots 1 to 11 are the item's child
            // views, each cast to its layout type.
            Object[] bindings = FavouriteItemBindingImpl.mapBindings(null, view, 12, null, FavouriteItemBindingImpl.sViewsWithIds);
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
            ImageView imageView9 = (ImageView) bindings[9];
            ShapeableImageView shapeableImage2 = (ShapeableImageView) bindings[2];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            CardView cardView0 = (CardView) bindings[0];
            TextView textView4 = (TextView) bindings[4];
            TextView textView7 = (TextView) bindings[7];
            MaterialTextView textView8 = (MaterialTextView) bindings[8];
            TextView textView6 = (TextView) bindings[6];
            AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
            // Only the root CardView from slot 0 reaches the constructor; its tag is then cleared
            // through the binding's cardLayout field.
            FavouriteItemBindingImpl binding = new FavouriteItemBindingImpl(null, view, cardView0);
            binding.dirtyFlags = -1L;
            binding.cardLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_new_favourite is invalid. Received: "));
        }
      }
    }
    // Null marks a layout this mapper does not handle.
    return null;
  }

  /**
   * Multi-root variant: every path that does not throw returns null, so no layout of this module
   * is bound from an array of root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below never indexes an empty array.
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
   * Reverse of the lookup, keyed by tag string. Any other tag, null included, gives 0, because
   * equals is called on the literal.
   */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/dialog_clear_basket_0".equals(tag)) {
      return R.layout.dialog_clear_basket;
    }
    if ("layout/item_new_favourite_0".equals(tag)) {
      return R.layout.item_new_favourite;
    }
    return 0;
  }

  /**
   * Only local id 0 has a name, _all; any other id maps to null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
