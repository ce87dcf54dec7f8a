/*
 * Base data-binding activity that gives its subclass Hilt field injection and Hilt view-model
 * support. A context listener registered in the constructor runs injectOnce, which takes the
 * lazily built activity component, casts it to NewResultActivityInjector and injects this as a
 * UsResultActivity. onCreate binds the shared SavedStateHandleHolder to this activity's creation
 * extras, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult;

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

public abstract class InjectableNewResultActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager; volatile so a thread that reads it as non-null also
   * sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  InjectableNewResultActivity() {
    super();

    // Registered before any lifecycle call, so injection runs when the context becomes available,
    // ahead of subclass code in onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                injectOnce();
              }
            });
  }

  private void ensureSavedStateHandle() {
    // Only an application that holds Hilt components has a holder to fetch; otherwise the field
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a valid holder is left as
      // it is.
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
    // View models Hilt knows are built from the component graph; any other class falls through to
    // the wrapped default factory.
    return DefaultViewModelFactories .getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the check inside the lock stops
    // two racing threads from both creating one.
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
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the holder is set up once the base activity has been created.
    ensureSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void injectOnce() {
    // The flag turns repeat calls into no-ops, so fields are injected once per instance; the cast
    // requires the runtime object to be a UsResultActivity.
    if (!injected) {
      injected = true;
      NewResultActivityInjector injector = (NewResultActivityInjector) generatedComponent();
      injector.injectNewResultActivity(UnsafeCasts.<UsResultActivity>unsafeCast(this));
    }
  }
}
