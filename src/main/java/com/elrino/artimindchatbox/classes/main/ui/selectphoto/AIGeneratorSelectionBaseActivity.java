/*
 * Gives a permission activity Hilt support so that AIGeneratorSelectionActivity receives field
 * injection and Hilt-aware view models. A context listener added in the constructor runs inject()
 * once. componentManager() lazily creates one ActivityComponentManager, from which the component
 * and the saved-state holder are taken. onCreate loads view model creation extras into that
 * holder, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto;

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

public abstract class AIGeneratorSelectionBaseActivity<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Assigned in onCreate only when the application is a GeneratedComponentManager; otherwise it
   * remains null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Lazily initialized reference to the componentManager(). */
  private volatile ActivityComponentManager activityComponentManager;

  /** Used to ensure multiple calls to componentManager() don't each construct their own. */
  private final Object componentManagerLock = new Object();

  /**
   * Prevents inject() from injecting fields a second time.
   */
  private boolean injected = false;

  /**
   * Package-private, limiting subclasses to this package. The constructor registers the listener
   * so that injection happens when the context becomes available.
   */
  AIGeneratorSelectionBaseActivity() {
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
      // Extras are set only when the holder reports itself invalid.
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
    // Reads the volatile field without locking first. It rechecks under the lock so that
    // concurrent first calls still produce a single manager.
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
    // Null here means initSavedStateHandle skipped assignment because the application was not a
    // component manager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Creates a new component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The unchecked cast assumes the runtime class is AIGeneratorSelectionActivity. The entry point
   * then injects that activity's fields.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AIGeneratorSelectionEntryPoint) generatedComponent()).inject(UnsafeCasts.<AIGeneratorSelectionActivity>unsafeCast(this));
    }
  }
}
