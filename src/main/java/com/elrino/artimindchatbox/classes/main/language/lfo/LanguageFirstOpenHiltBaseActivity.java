/*
 * Hooks LanguageFirstOpenActivity into Hilt. A context-available listener, added in the
 * constructor, calls inject(). inject() asks a lazily built ActivityComponentManager for the
 * activity component and injects the activity a single time. After super.onCreate, the manager's
 * SavedStateHandleHolder is fetched and, if invalid, handed the default view model creation
 * extras; onDestroy clears it. View models come from Hilt's activity factory, which wraps the
 * superclass's default factory.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import base.BaseActivity;

public abstract class LanguageFirstOpenHiltBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that a thread reading it without the lock in componentManager() never sees a
   * partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  LanguageFirstOpenHiltBaseActivity() {
    this.registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override()
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // A non-Hilt application yields no component, so the holder is left null and onDestroy skips
    // clearing it.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override()
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
       this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override()
  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking once the manager is set. The inner check, made under
    // componentLock, stops a second thread that also saw null from creating another manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager} returned by {@link #componentManager()}.
   * Subclasses may override this method to supply their own manager.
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
    if (this.savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the call so a repeated or re-entrant inject() returns without injecting again.
      injected = true;
      ((LanguageFirstOpenEntryPoint) this.generatedComponent()).inject(UnsafeCasts.<LanguageFirstOpenActivity>unsafeCast(this));
    }
  }
}
