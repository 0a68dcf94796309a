/*
 * Abstract activity base that attaches a Hilt activity component. An ActivityInjector is
 * registered in the constructor to run when a context becomes available. One lazily built
 * ActivityComponentManager serves generatedComponent and onCreate. onCreate takes the saved-state
 * holder from it and fills it with default view model creation extras if the holder is invalid;
 * onDestroy clears the holder again. The view model factory is wrapped for Hilt.
 */
package com.zenmefen.loyalty;

import app.auth.ui.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.viewmodel.factory.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoyaltyPointsHistory extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the double-checked lookup below read a fully constructed manager written by
   * another thread.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock;
  public SavedStateHandleHolder activityComponentHolder;
  public boolean injected = false;

  public Hilt_LoyaltyPointsHistory() {
    this.componentLock = new Object();
    addOnContextAvailableListener(new ActivityInjector(this, 2));
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories
        .createForActivity(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; if the holder reports itself invalid it is given the default
    // creation extras.
    activityComponentHolder = getActivityComponentManager().getSavedStateHandleHolder();
    if (activityComponentHolder.isInvalid()) {
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not get as far as assigning the holder, so clearing is skipped.
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }

  /**
   * The first null check avoids locking once the manager exists; the second, under componentLock,
   * ensures only one manager is created when threads race.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }
}
