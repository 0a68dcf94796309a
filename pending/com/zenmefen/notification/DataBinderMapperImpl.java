package com.zenmefen.notification;

import app.notification.databinding.NotificationBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the notification module's one data-binding layout, the notifications list (fragment_new_notification, which
 * NotificationsFragment inflates through DataBindingUtil), to NotificationBindingImpl. Layouts it does not know are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids, values local case numbers (above zero: SparseIntArray.get returns 0 for a missing
   * key).
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_new_notification, 1);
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
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        if ("layout/fragment_new_notification_0".equals(tag)) {
          // The binding's id map places the six views at slots 5 to 10; slot 0 is the root.
          Object[] bindings = NotificationBindingImpl.mapBindings(null, view, 11, null, NotificationBindingImpl.viewIdMap);
          NotificationBindingImpl binding = new NotificationBindingImpl(null, view, (EmptyStateView) bindings[8],
              (AppCompatImageView) bindings[5], (ShimmerFrameLayout) bindings[9], (RecyclerView) bindings[10],
              (MaterialTextView) bindings[6], (View) bindings[7]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_new_notification is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    // The layout binds from one root only: a known layout gets the tag check, then null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_new_notification_0".equals(tag)) {
      return R.layout.fragment_new_notification;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The layout binds no variable; only BR._all (0) has a name.
    return localId == 0 ? "_all" : null;
  }
}
