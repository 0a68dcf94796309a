/*
 * Turns an inflated FAQ layout into its data-binding object. A layout resource ID is first mapped
 * through layoutIds to a local index, 1 or 2. getDataBinder then checks the root view's tag
 * against the tag that layout expects, collects the child views with mapBindings and builds the
 * matching binding class. getLayoutId does the reverse lookup, from tag to layout.
 * collectDependencies names the mappers of other modules, which handle their own layouts.
 */
package com.zenmefen.faq;

import app.faq.databinding.FaqFragmentBindingImpl;
import app.faq.databinding.FaqFrequentBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource ID to a local index. SparseIntArray.get returns 0 for an unknown ID,
   * and every lookup below treats 0 as a layout this module does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_frequent_ask_question, 1);
    layoutIds.put(R.layout.item_frequent, 2);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the layout belongs to another module, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because only the tag decides below which binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_frequent_ask_question_0".equals(tag)) {
            // Collects five view slots. Slot 0 is the root ConstraintLayout, and slots 1 to 4 go
            // to the constructor in the order the constructor takes them.
            Object[] bindings = FaqFragmentBindingImpl.mapBindings(null, view, 5, null, FaqFragmentBindingImpl.sViewsWithIds);
            FaqFragmentBindingImpl binding = new FaqFragmentBindingImpl(null, view, (RecyclerView) bindings[4],
                (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2], (View) bindings[3]);
            // Setting the value to -1 turns on every dirty bit, so the first rebind refreshes all
            // fields. invalidateAll then asks for that rebind.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root's own tag was cleared just above, and setRootTag links this binding to the
            // view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Any other tag for this layout, such as a variant with a different number, throws here
          // instead of returning null.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_frequent_ask_question is invalid. Received: "));
        }
        case  2: {
          if ("layout/item_frequent_0".equals(tag)) {
            // Collects six slots: the root at 0, then a card, a text view, an icon, a linear
            // layout and a web view spread over slots 1 to 5.
            Object[] bindings = FaqFrequentBindingImpl.mapBindings(null, view, 6, null, FaqFrequentBindingImpl.sViewsWithIds);
            FaqFrequentBindingImpl binding = new FaqFrequentBindingImpl(null, view, (CardView) bindings[1],
                (ImageView) bindings[3], (MaterialTextView) bindings[2], (WebView) bindings[5],
                (LinearLayout) bindings[4]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_frequent is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Neither FAQ layout is built from several root views, so after the tag check this method
    // always returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_frequent_ask_question_0".equals(tag)) {
      return R.layout.fragment_frequent_ask_question;
    }
    if ("layout/item_frequent_0".equals(tag)) {
      return R.layout.item_frequent;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
