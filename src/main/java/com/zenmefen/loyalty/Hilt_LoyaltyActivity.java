/*
 * Abstract activity base that supplies a Hilt activity component. The constructor registers an
 * ActivityInjector to run once a context is available. The component manager is created lazily on
 * first use and shared by generatedComponent and onCreate. onCreate fetches the saved-state holder
 * and, when it is invalid, seeds it with the default view model creation extras; onDestroy clears
 * it. The default view model factory is wrapped so Hilt can supply view models.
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

public abstract class Hilt_LoyaltyActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so a manager published by one thread is seen fully built by others in the
   * double-checked lookup below.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock;
  public SavedStateHandleHolder activityComponentHolder;
  public boolean injected = false;

  public Hilt_LoyaltyActivity() {
    this.componentLock = new Object();
    addOnContextAvailableListener(new ActivityInjector(this, 1));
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
    // Runs after super.onCreate; the holder comes from the shared component manager.
    activityComponentHolder = getActivityComponentManager().getSavedStateHandleHolder();
    if (activityComponentHolder.isInvalid()) {
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate never reached its assignment, so the check avoids a
    // NullPointerException on destroy.
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }

  /**
   * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
   * second check under componentLock keeps two racing threads from creating two managers.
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
