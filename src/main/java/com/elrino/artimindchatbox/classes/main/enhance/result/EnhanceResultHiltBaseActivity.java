/*
 * Connects EnhanceResultActivity to Hilt. The constructor registers a context-available listener
 * that calls inject(). inject() takes the activity component from a lazily created
 * ActivityComponentManager and injects the activity once. onCreate then gets the manager's
 * SavedStateHandleHolder and gives it the default view model creation extras when it is invalid;
 * onDestroy clears the holder. The default view model factory is Hilt's activity factory wrapping
 * the superclass factory.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result;

import base.BaseActivity;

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

public abstract class EnhanceResultHiltBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked first check in componentManager() sees the manager only after it is
   * fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Records that inject() has run, so the context listener and any later call inject the activity
   * just once.
   */
  private boolean injected = false;

  EnhanceResultHiltBaseActivity() {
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
    // Without a Hilt application there is no holder to fetch, so the field stays null, which
    // onDestroy checks for.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override()
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, under the lock,
    // keeps two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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

  /**
   * Creates the {@link ActivityComponentManager} returned by {@link #componentManager()}.
   * Subclasses may override this method to supply their own manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((EnhanceResultEntryPoint) this.generatedComponent()).inject(UnsafeCasts.<EnhanceResultActivity>unsafeCast(this));
    }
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
}
