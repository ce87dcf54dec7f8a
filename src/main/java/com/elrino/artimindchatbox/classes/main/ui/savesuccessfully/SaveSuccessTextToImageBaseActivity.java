/*
 * Hooks a data-binding activity into Hilt's activity component so that
 * SaveSuccessTextToImageActivity gets field injection and Hilt-aware view models. The constructor
 * registers a context listener that calls inject() once. componentManager() builds a single
 * ActivityComponentManager per activity, and that manager supplies both the component and the
 * saved-state holder. onCreate fills the holder with the activity's view model creation extras,
 * and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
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

public abstract class SaveSuccessTextToImageBaseActivity<T extends ViewDataBinding>
    extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate, and only when the application is a GeneratedComponentManager. Otherwise
   * it stays null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Lazily initialized reference to the componentManager(). */
  private volatile ActivityComponentManager activityComponentManager;

  /** Used to ensure multiple calls to componentManager() don't each construct their own. */
  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body at most once, even if the context-available callback fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. Registering in the constructor
   * makes injection run when the activity dispatches context availability.
   */
  SaveSuccessTextToImageBaseActivity() {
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
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are written only when the holder reports itself invalid; a valid holder is
      // used as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Wraps the default factory through Hilt's activity view model factory. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes the superclass default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link ActivityComponentManager} that manages the component. This will be created if
   * it does not yet exist.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once a manager exists, and the
    // second check inside the lock stops two threads that both saw null from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /** Creates a new component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate has returned.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * The unchecked cast only holds when SaveSuccessTextToImageActivity is the runtime class. The
   * entry point then fills its fields from the activity component.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SaveSuccessTextToImageEntryPoint) generatedComponent()).inject(UnsafeCasts.<SaveSuccessTextToImageActivity>unsafeCast(this));
    }
  }
}
