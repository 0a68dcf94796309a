/*
 * Turns an inflated nutrition info bottom sheet into its DialogNutritionInfoBottomSheetBinding. A
 * layout id is first translated through layoutIds into a local index; getDataBinder then checks
 * the root view's tag against the expected string, maps the tagged child views and hands them to
 * the binding's constructor. getLayoutId does the reverse lookup from tag to layout id, and
 * collectDependencies lists the mappers of the modules this one depends on.
 */
package com.zenmefen.nutritiondetails;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogNutritionInfoBottomSheetBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout id to local index 1; SparseIntArray.get yields 0 for an absent key, which is
   * why every lookup below treats 0 as an unknown layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.dialog_nutrition_info_bottom_sheet, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
      final int layoutId) {
    int id = 0;
    id = layoutIds.get(layoutId);
    // An unknown layout id skips straight to the null return without touching the view.
    if(id > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // Only this exact tag is accepted; any other non-null tag ends in the
          // IllegalArgumentException below.
          if("layout/dialog_nutrition_info_bottom_sheet_0".equals(tag)) {
            // The root is a ScrollView holding 13 bound child views.
            Object[] bindings = DialogNutritionInfoBottomSheetBinding.mapBindings(null, view, 14, null, DialogNutritionInfoBottomSheetBinding.viewsWithIds);
            // Indices 1 to 3 hold guidelines that are cast but not passed on; the constructor
            // takes the remaining views in the order 4, 10, 8, 9, 11, 5, 7, 12, 13, 6.
            Guideline guideline = (Guideline) bindings[2];
            Guideline secondGuideline = (Guideline) bindings[1];
            Guideline thirdGuideline = (Guideline) bindings[3];
            ImageView firstImage = (ImageView) bindings[4];
            View firstView = (View) bindings[10];
            ImageView secondImage = (ImageView) bindings[8];
            ProgressBar progressBar = (ProgressBar) bindings[9];
            LinearLayout layout = (LinearLayout) bindings[11];
            MaterialTextView firstText = (MaterialTextView) bindings[5];
            MaterialTextView secondText = (MaterialTextView) bindings[7];
            MaterialTextView thirdText = (MaterialTextView) bindings[12];
            MaterialTextView fourthText = (MaterialTextView) bindings[13];
            View secondView = (View) bindings[6];
            DialogNutritionInfoBottomSheetBinding binding = new DialogNutritionInfoBottomSheetBinding(null, view,
                firstImage, firstView, secondImage, progressBar, layout, firstText, secondText, thirdText, fourthText,
                secondView);
            // -1L has every bit set, so all bindings start out marked dirty.
            binding.dirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_nutrition_info_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component,
      final View[] views, final int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int id = 0;
    id = layoutIds.get(layoutId);
    // For this multi-root form a known layout still yields null; the only failure is a missing tag
    // on the first view.
    if(id > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(final String tag) {
    // Calling equals on the literal lets a null tag fall through to 0 instead of throwing.
    if ("layout/dialog_nutrition_info_bottom_sheet_0".equals(tag)) {
      return R.layout.dialog_nutrition_info_bottom_sheet;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(final int localId) {
    // No layout of this module binds a variable; only BR._all (0) has a name.
    return localId == 0 ? "_all" : null;
  }
}
