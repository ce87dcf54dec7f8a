/*
 * Wires dependency injection for EnhanceLoadingActivity in a base class over Hilt_BaseActivity. A
 * listener registered at construction calls inject(), which fetches the component from a manager
 * created once under a lock, casts it to EnhanceLoadingActivityEntryPoint and injects this
 * activity. The saved-state holder is fetched and given default creation extras after onCreate,
 * and cleared after onDestroy, so both depend on the lifecycle order.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.Hilt_BaseActivity;

public abstract class EnhanceLoadingBaseActivity<T extends ViewDataBinding> extends Hilt_BaseActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock object for the double-checked creation in componentManager(), so no outside
   * code can contend on it.
   */
  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Plain field, not volatile, since inject() is driven by the context listener rather than from
   * other threads.
   */
  private boolean injected = false;

  EnhanceLoadingBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // The listener fires once the activity's context exists, so injection happens before subclass
    // code that needs injected members in onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are only set when missing, so a holder that is already valid keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models keyed for injection come from the component; everything else goes to the factory
    // the superclass would have returned.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** 
   * Creates the component manager. This method can be override to provide a custom
   * {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the component manager and the default creation extras are
    // already available.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a component manager, since initSavedStateHandle then never
    // sets the field.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Injects the activity's dependencies. */
  protected void inject() {
    if (!injected) {
      injected = true;
      EnhanceLoadingActivityEntryPoint enhanceLoadingActivityEntryPoint = (EnhanceLoadingActivityEntryPoint) generatedComponent();

      enhanceLoadingActivityEntryPoint.injectEnhanceLoadingActivity(UnsafeCasts.<EnhanceLoadingActivity>unsafeCast(this));

    }
  }
}
