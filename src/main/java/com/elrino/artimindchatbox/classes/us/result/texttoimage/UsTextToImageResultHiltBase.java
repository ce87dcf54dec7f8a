/*
 * Abstract data-binding BaseActivity that adds Hilt injection and Hilt view-model support for the
 * text-to-image result screen. When a context first becomes available, a listener added in the
 * constructor calls injectMembers. That call obtains the lazily built ActivityComponentManager and
 * injects through UsTextToImageResultEntryPoint. onCreate then fetches a SavedStateHandleHolder
 * and fills its extras, but only when the Application is a GeneratedComponentManager. onDestroy
 * clears the holder if one was obtained.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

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

public abstract class UsTextToImageResultHiltBase<T extends ViewDataBinding> extends BaseActivity<T> implements
    GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(); volatile lets the first unlocked null check safely
   * observe an instance set by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock object used only to guard creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Remains null when the application is not a GeneratedComponentManager; onDestroy relies on that
   * null check.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures injectMembers performs injection only on its first call.
   */
  private boolean injected = false;

  UsTextToImageResultHiltBase() {
    // Adding the listener in the constructor guarantees it is in place before the activity's
    // context becomes available.
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  private void initSavedStateHandle() {
    // A holder is fetched only when the application hosts Hilt components; otherwise nothing is
    // stored.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Creation extras are applied only to an invalid holder, leaving an already valid holder
      // unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory handles Hilt view models and defers the rest to the inherited
    // default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link ActivityComponentManager} used by all the injection methods in this
   * activity.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock after creation, the inner one
    // prevents a second manager when two threads race.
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
   * Subclasses may override this to supply a different manager; the default binds one to this
   * activity.
   */
  protected ActivityComponentManager createComponentManager()  {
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
    // Skipped when no holder was fetched in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Injects the activity through its Hilt entry point, only once.
  protected void injectMembers() {
    if (!injected) {
      // Flag is set first so any reentrant call made while injecting does nothing.
      injected = true;
      ((UsTextToImageResultEntryPoint) generatedComponent()).injectActivity(UnsafeCasts.<UsTextToImageResultActivity>unsafeCast(this));
    }
  }
}
