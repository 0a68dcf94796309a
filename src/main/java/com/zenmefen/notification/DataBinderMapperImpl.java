package com.zenmefen.notification;

import app.notification.databinding.NotificationBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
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
          // The layout has no includes and no binding expressions: its six views are found by id (the ids of
          // NotificationBindingImpl's id map).
          NotificationBindingImpl binding = new NotificationBindingImpl(null, view,
              (EmptyStateView) view.findViewById(R.id.emptyState), (AppCompatImageView) view.findViewById(R.id.icClose),
              (ShimmerFrameLayout) view.findViewById(R.id.notificationShimmer), (RecyclerView) view.findViewById(R.id.rvNotif),
              (MaterialTextView) view.findViewById(R.id.txtNotificationTitle), view.findViewById(R.id.viewSeparator));
          binding.dirtyFlags = -1L;
          view.setTag(null);
          // What ViewDataBinding.setRootTag (protected) does for a one-root layout: DataBindingUtil.getBinding finds
          // the binding from its root.
          view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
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
