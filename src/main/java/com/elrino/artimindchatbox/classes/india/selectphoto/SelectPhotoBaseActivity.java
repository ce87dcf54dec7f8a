/*
 * Gives INAIGeneratorSelectionActivity its dependency injection through a base class over
 * Hilt_PermissionActivity. Construction registers a context listener, the activity component
 * manager is built lazily on first request, and the activity is injected through
 * SelectPhotoActivityEntryPoint at most once. After onCreate it links the retained component's
 * saved-state holder to this activity's view model creation extras, and onDestroy clears that
 * holder.
 */
package com.elrino.artimindchatbox.classes.india.selectphoto;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import permissions.Hilt_PermissionActivity;

public abstract class SelectPhotoBaseActivity<T> extends Hilt_PermissionActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so volatile makes a manager written under
   * componentManagerLock visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so the members are injected at most once, even if the context listener fires
   * again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is registered
   * here so it is in place before onCreate dispatches context availability.
   */
  SelectPhotoBaseActivity() {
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
      // An invalid holder has no creation extras yet; supplying the defaults lets saved-state
      // handles be built for this activity's view models.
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

  /** 
   * Creates the component manager. This method can be override to provide a custom
   * {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the activity's dependencies. */
  protected void inject() {
    if (!injected) {
      injected = true;
      SelectPhotoActivityEntryPoint selectPhotoActivityEntryPoint = (SelectPhotoActivityEntryPoint) generatedComponent();

      selectPhotoActivityEntryPoint.injectSelectPhotoActivity(UnsafeCasts.<INAIGeneratorSelectionActivity>unsafeCast(this));

    }
  }
}
