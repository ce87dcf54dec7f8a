/*
 * Connects a permission activity to Hilt so that SaveSuccessfullyActivity gets its fields injected
 * and its view models come through Hilt's factory. Injection is triggered once from a
 * context-available listener added in the constructor. The single lazily built
 * ActivityComponentManager provides the component and the saved-state holder. onCreate prepares
 * that holder with view model creation extras, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.permissions.PermissionActivity;

public abstract class SaveSuccessfullyActivityBase<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless onCreate finds the application to be a GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Lazily initialized reference to the componentManager(). */
  private volatile ActivityComponentManager activityComponentManager;

  /** Used to ensure multiple calls to componentManager() don't each construct their own. */
  private final Object componentManagerLock = new Object();

  /**
   * Flag that turns a repeated inject() call into a no-op.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so subclasses must live in this package. It adds the injection
   * listener before any lifecycle callback.
   */
  SaveSuccessfullyActivityBase() {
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
      // The holder receives extras only while it reports itself invalid.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link ActivityComponentManager} that manages the component. This will be created if
   * it does not yet exist.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking on every call. The second check, taken under
    // componentManagerLock, ensures that only one manager is ever assigned to the volatile field.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where initSavedStateHandle never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Creates a new component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Casts this to SaveSuccessfullyActivity without a check, so the concrete activity must be that
   * class for injection to succeed.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SaveSuccessfullyActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<SaveSuccessfullyActivity>unsafeCast(this));
    }
  }
}
