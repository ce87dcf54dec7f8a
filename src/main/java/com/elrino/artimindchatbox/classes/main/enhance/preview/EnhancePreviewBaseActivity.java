/*
 * Handles EnhancePreviewActivity's dependency injection from a base class with a data-binding
 * type. A listener added in the constructor calls inject() when the context becomes available;
 * inject() gets the component from an ActivityComponentManager created at most once, casts it to
 * EnhancePreviewActivityEntryPoint and injects this activity. Once onCreate has run it binds the
 * retained saved-state holder to default creation extras, and onDestroy clears that holder.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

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


public abstract class EnhancePreviewBaseActivity<T extends ViewDataBinding> extends Hilt_BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * volatile pairs with the lock in componentManager() so an unsynchronized read sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Once true it stays true, so later listener calls do nothing.
   */
  private boolean injected = false;

  /**
   * The listener must exist before the superclass onCreate announces the context, so it is added
   * during construction.
   */
  EnhancePreviewBaseActivity() {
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
      // Asking for the holder forces componentManager() to create the manager if inject() has not
      // already done so.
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
    // Passing the superclass factory as a fallback keeps view models that are not registered for
    // injection working.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // createComponentManager() is overridable, so a subclass can supply its own manager
          // here; it runs only under the lock and at most once.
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
    // Must follow super.onCreate so the default view model creation extras are ready to read.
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
      injected = true;
      EnhancePreviewActivityEntryPoint enhancePreviewActivityEntryPoint = (EnhancePreviewActivityEntryPoint) generatedComponent();

      // The cast gives the entry point the concrete activity type; injection then fills this
      // activity's injected members.
      enhancePreviewActivityEntryPoint.injectEnhancePreviewActivity(UnsafeCasts.<EnhancePreviewActivity>unsafeCast(this));

    }
  }
}
