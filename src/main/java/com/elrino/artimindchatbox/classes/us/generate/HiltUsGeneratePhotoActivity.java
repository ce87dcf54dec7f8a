/*
 * Base class for UsGeneratePhotoActivity that connects Hilt to the PermissionActivity hierarchy.
 * The constructor registers a listener that injects members once the activity's context is
 * available. Injection gets the component from a lazily created ActivityComponentManager and
 * passes this instance to UsGeneratePhotoActivityInjector. onCreate attaches a
 * SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.us.generate;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltUsGeneratePhotoActivity<T> extends PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * componentManager() reads this without the lock, and volatile makes a manager built under the
   * lock fully visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector runs, so any later call to inject() does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltUsGeneratePhotoActivity() {
    super();
    // Register OnContextAvailableListener for injection.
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
    // Skipped when the application is not a Hilt component holder, which leaves
    // savedStateHandleHolder null; onDestroy checks for that.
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
    // Wraps the superclass factory so Hilt view models are built through the component and other
    // view models by the default factory.
    return  DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked test avoids locking after the first call, and the locked test stops two threads
    // from each creating a manager.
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
   * Creates a new component manager. This method can be overridden if other component manager
   * initialization is necessary.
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

  protected void inject() {
    if (!injected) {
      // This relies on the runtime instance being a UsGeneratePhotoActivity, because the unchecked
      // cast below does not check the type.
      injected = true;
      ((UsGeneratePhotoActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<UsGeneratePhotoActivity>unsafeCast(this));
    }
  }
}
