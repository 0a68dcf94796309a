/*
 * Turns an inflated layout of this module into its data-binding object. getDataBinder maps the
 * global layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant and checks the root
 * view's tag. It then collects the layout's views with mapBindings, casts each slot to its view
 * type and builds a LanguageSelectionBindingImpl. getLayoutId goes the other way, from a tag
 * string to the layout id. collectDependencies returns the base-adapters mapper as this mapper's
 * only dependency.
 */
package com.zenmefen.changelanguage;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import language.binding.LanguageSelectionBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
  }

  /**
   * Returns a new one-element list each call, holding the base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the lookup yields 0, skips every check and ends in the null
    // return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag was not inflated from a data-binding layout, so no binding can be
      // built and the call fails.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          // The tag must match exactly; any other tag on this layout reaches the
          // IllegalArgumentException below.
          if("layout/activity_change_language_0".equals(tag)) {
            // 16 bound views: the root plus one per view id of the layout
            Object[] bindings = LanguageSelectionBindingImpl.mapBindings(null, view, 16, null, LanguageSelectionBindingImpl.sViewsWithIds);
            // Slot numbers follow the layout's binding order, with slot 0 the root
            // ConstraintLayout; a slot whose view has another type throws ClassCastException here.
            ImageView arabicFlag = (ImageView) bindings[7];
            AppCompatTextView arabicName = (AppCompatTextView) bindings[9];
            LinearLayout bottomPart = (LinearLayout) bindings[3];
            ConstraintLayout chooseArabic = (ConstraintLayout) bindings[6];
            ConstraintLayout chooseEnglish = (ConstraintLayout) bindings[10];
            AppCompatTextView chooseYourArabicLabel = (AppCompatTextView) bindings[5];
            AppCompatTextView chooseYourEnglishLabel = (AppCompatTextView) bindings[4];
            CardView confirmContainer = (CardView) bindings[14];
            AppCompatButton continueButton = (AppCompatButton) bindings[15];
            ImageView englishFlag = (ImageView) bindings[11];
            AppCompatTextView englishName = (AppCompatTextView) bindings[13];
            ImageView selectedArabic = (ImageView) bindings[8];
            ImageView selectedEnglish = (ImageView) bindings[12];
            PlayerView videoView = (PlayerView) bindings[1];
            View plainView = (View) bindings[2];
            LanguageSelectionBindingImpl binding = new LanguageSelectionBindingImpl(null, view, chooseArabic, chooseEnglish,
                chooseYourArabicLabel, chooseYourEnglishLabel, continueButton, selectedArabic, selectedEnglish, videoView,
                plainView);
            // -1L sets every bit, marking every binding expression dirty. The root's own tag is
            // cleared next, so the layout tag does not stay on the view.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Links the root view back to this binding; invalidateAll then schedules a full first
            // rebind.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so an empty array cannot throw.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case handles a multi-root layout, so a known layout id still returns null here after
      // the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Mirrors the tag check in getDataBinder; an unknown or null tag gives 0.
    if ("layout/activity_change_language_0".equals(tag)) {
      return R.layout.activity_change_language;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
