/*
 * Base class for UsHomeActivity that connects Hilt to BaseActivity for a data-binding type T. A
 * context-available listener injects members once through UsHomeActivityInjector, using an
 * ActivityComponentManager that is created on first use. The SavedStateHandleHolder from that
 * manager is attached in onCreate after super.onCreate and cleared in onDestroy.
 */
package com.elrino.artimindchatbox.classes.us.home;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltUsHomeActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile because componentManager() reads it without holding componentManagerLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes injection happen at most once for each activity instance.
   */
  private boolean injected = false;
  private final void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  /**
   * The listener is registered here, before any lifecycle callback, so injection can happen as
   * soon as the context is available.
   */
  HiltUsHomeActivity() {
    super();
    registerContextListener();
  }

  private void initSavedStateHandle() {
    // Only an application that holds a Hilt component gets a holder; in every other case the field
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation, so all callers share a single manager for each activity instance.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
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
    // The null check covers the case where initSavedStateHandle did not set a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
  protected void inject() {
    if (!injected) {
      // Assumes the concrete class is UsHomeActivity; the unchecked cast passes this to
      // injectActivity as that type.
      injected = true;
      ((UsHomeActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<UsHomeActivity>unsafeCast(this));
    }
  }
}
