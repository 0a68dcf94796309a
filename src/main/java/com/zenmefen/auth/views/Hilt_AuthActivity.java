/*
 * Base activity that lazily builds one ActivityComponentManager per instance and exposes its
 * component. It registers an ActivityInjector when the context becomes available, and keeps a
 * SavedStateHandleHolder from onCreate until onDestroy. getComponentManager is the shared entry
 * point: onCreate and generatedComponent both go through it.
 */
package com.zenmefen.auth.views;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.zenmefen.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.auth.ui.ActivityInjector;

import app.viewmodel.factory.ViewModelFactories;

public abstract class Hilt_AuthActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile plus the second null check under componentLock make the lazy creation in
   * getComponentManager happen once, even when threads race. Without volatile, another thread
   * could see a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder injectionHelper;

  public Hilt_AuthActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 0));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForActivity(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectionHelper = getComponentManager().getSavedStateHandleHolder();
    if (injectionHelper.isInvalid()) {
      injectionHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before onCreate has assigned the holder.
    if (injectionHelper != null) {
      injectionHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
