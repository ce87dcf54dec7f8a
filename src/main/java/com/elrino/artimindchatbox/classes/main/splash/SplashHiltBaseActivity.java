/*
 * Ties SplashActivity to Hilt. The constructor adds a listener that runs inject() once the context
 * is available. inject() pulls the activity component from an ActivityComponentManager created on
 * first use and injects the activity once. onCreate fetches the manager's SavedStateHandleHolder
 * and supplies default view model creation extras when it is invalid, and onDestroy clears it. The
 * default view model factory is Hilt's activity factory layered over the superclass factory.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class SplashHiltBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the lock-free read in componentManager() only ever observes a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Becomes true on the first inject() call, so later calls from the listener or elsewhere do
   * nothing.
   */
  private boolean injected = false;

  SplashHiltBaseActivity() {
    this.registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override()
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // When the application is not a Hilt component holder the method returns early, so the holder
    // field stays null and onDestroy guards against that.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override()
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
       this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override()
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: skip the lock when the manager already exists, and recheck under
    // componentLock so concurrent first callers create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager} returned by {@link #componentManager()}.
   * Subclasses may override this method to supply their own manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashEntryPoint) this.generatedComponent()).inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }
}
