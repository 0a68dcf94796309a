/*
 * Base activity that wires up Hilt by hand. It lazily creates one ActivityComponentManager and
 * registers a listener that marks injection on the first context. It takes the saved-state holder
 * in onCreate, clears it in onDestroy, and routes default view-model creation through Hilt's
 * factory.
 */
package com.zenmefen.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.factory.ViewModelFactories;

import com.zenmefen.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public boolean injected = false;
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManagerHolder;
  
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public HiltBaseActivity() {
    // Any subclass that is not a SplashActivity fails here with ClassCastException.
    addOnContextAvailableListener(new ContextAvailableListener((SplashActivity) this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    this.componentManagerHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras are supplied only while the holder reports itself invalid.
    if (componentManagerHolder.isInvalid()) {
      componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.componentManagerHolder != null) {
      this.componentManagerHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return 
      ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
