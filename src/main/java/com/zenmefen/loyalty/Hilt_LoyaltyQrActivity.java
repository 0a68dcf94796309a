/*
 * Abstract activity base providing a Hilt activity component. Its constructor registers an
 * ActivityInjector that runs once a context is available. The ActivityComponentManager is built
 * lazily and used by both generatedComponent and onCreate. onCreate takes the saved-state holder
 * and seeds an invalid one with the default view model creation extras, and onDestroy clears it.
 * The default view model factory is wrapped so Hilt can create view models.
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

public abstract class Hilt_LoyaltyQrActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile makes the manager written inside the lock visible to threads taking the unlocked path
   * of the lookup below.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock;
  public SavedStateHandleHolder activityComponentHolder;
  public boolean injected = false;

  public Hilt_LoyaltyQrActivity() {
    this.componentLock = new Object();
    addOnContextAvailableListener(new ActivityInjector(this, 3));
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
    // Called after super.onCreate; an invalid holder receives the default view model creation
    // extras.
    activityComponentHolder = getActivityComponentManager().getSavedStateHandleHolder();
    if (activityComponentHolder.isInvalid()) {
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Not final here, unlike onCreate's sibling methods, so an override must call super.onDestroy
   * for the holder to still be cleared.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }

  /**
   * Double-checked locking: once the manager exists no lock is taken, and the check repeated under
   * componentLock stops two threads from each creating one.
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
