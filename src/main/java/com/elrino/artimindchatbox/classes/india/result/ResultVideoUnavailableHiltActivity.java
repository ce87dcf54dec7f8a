/*
 * Abstract BaseActivity base, typed by a data-binding class, that adds Hilt injection and Hilt's
 * view model factory for InResultVideoUnavailableActivity. A context-available listener added in
 * the constructor triggers injectActivity, which gets the component through the lazily built
 * ActivityComponentManager. It passes this activity once to ResultVideoUnavailableEntryPoint.
 * onCreate then obtains the SavedStateHandleHolder from the same manager and sets creation extras
 * if the holder is invalid, and onDestroy clears it.
 */
package com.elrino.artimindchatbox.classes.india.result;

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

public abstract class ResultVideoUnavailableHiltActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

   /**
    * Built on first use by componentManager; volatile so the unsynchronized check sees a fully
    * constructed value.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock;

   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Keeps injection to a single run per activity instance.
    */
   private boolean injected;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   ResultVideoUnavailableHiltActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so injection runs when the activity's context first becomes
      // available during creation.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ResultVideoUnavailableHiltActivity.this.injectActivity();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt builds the view models in its key set; any other view model goes to the superclass
      // factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            // Re-checked under the lock; a thread that waited finds the manager already set and
            // reuses it.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Reached at most once per activity, through componentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandle();
   }

   private void initSavedStateHandle() {
      // Only a Hilt application yields a holder; otherwise it stays null and onDestroy skips
      // clearing.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }

   // Injects the activity's members only once, when the context first becomes available.
   protected void injectActivity() {
      if (!this.injected) {
         this.injected = true;
         ResultVideoUnavailableEntryPoint resultVideoUnavailableEntryPoint = (ResultVideoUnavailableEntryPoint) this.generatedComponent();
         // Unchecked cast; a concrete subclass other than InResultVideoUnavailableActivity fails
         // here with ClassCastException.
         InResultVideoUnavailableActivity iNResultVideoUnavailableActivity = UnsafeCasts.<InResultVideoUnavailableActivity>unsafeCast(this);
         resultVideoUnavailableEntryPoint.injectResultVideoUnavailable(iNResultVideoUnavailableActivity);
      }
   }
}
