/*
 * Supplies MainActivity's dependency injection in a base class over Hilt_BaseActivity with a
 * data-binding type. Construction registers a listener that calls inject() when the context
 * becomes available; inject() asks the lazily created ActivityComponentManager for its component,
 * casts it to MainActivityEntryPoint and passes this activity as a MainActivity. onCreate then
 * prepares the retained saved-state holder, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.main;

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

public abstract class MainBaseActivity<T extends ViewDataBinding> extends Hilt_BaseActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  MainBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Only an application that is itself a component manager can supply the holder; otherwise the
    // field stays null and onDestroy skips the clear.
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
    // Wraps the default factory so view models registered for injection are built from the
    // component, while other view models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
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
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Injects the activity's dependencies. */
  protected void inject() {
    if (!injected) {
      // Set before the component is fetched, so a call made while injection is under way does not
      // inject a second time.
      injected = true;
      MainActivityEntryPoint mainActivityEntryPoint = (MainActivityEntryPoint) generatedComponent();

      mainActivityEntryPoint.injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));

    }
  }
}
