/*
 * Base activity that gives the fashion preview screen Hilt injection and a data-binding type T.
 * The constructor registers a context listener that injects the activity once, using an entry
 * point cast from the activity component, which componentManager() builds lazily. After
 * super.onCreate, the component's SavedStateHandleHolder is stored and given default creation
 * extras if it is invalid. onDestroy clears the holder, and view models come from Hilt's activity
 * factory.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview;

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

public abstract class HiltPreviewActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager() reads it without holding the lock, and a value written
     * by one thread must be visible to the others.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes injectActivity a no-op after the first successful call on this instance.
     */
    private boolean injected;
    /**
     * Null when the application is not a GeneratedComponentManager; onDestroy skips clearing in
     * that case.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    HiltPreviewActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so injection is set up before onCreate dispatches context
        // availability.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPreviewActivity.this.injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Default creation extras are supplied only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles recognised view models and delegates every other class to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so that only one of several racing threads calls
                // createComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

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
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Marked before inject runs; the runtime class must be UsFashionPreviewActivity, or
            // the cast throws.
            this.injected = true;
            ((PreviewActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<UsFashionPreviewActivity>unsafeCast(this));
        }
    }
}
