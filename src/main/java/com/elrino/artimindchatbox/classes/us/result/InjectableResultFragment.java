/*
 * Base fragment that gives its subclass Hilt field injection through a fragment component. On
 * attach it wraps the host context with FragmentComponentManager. injectOnce then takes the lazily
 * built component, casts it to ResultFragmentInjector and injects this as a UsResultFragment.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the view-model factory
 * resolves view models through Hilt before falling back to the default.
 */
package com.elrino.artimindchatbox.classes.us.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableResultFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and reused afterwards; getContext returns it in place of the raw host
   * context.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read from the host context when the wrapper is made; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager activityComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  InjectableResultFragment() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the check inside the lock stops
    // two racing threads from both creating one.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectOnce() {
    // Both onAttach overloads call this, so the flag keeps injection to one pass per instance; the
    // cast requires the object to be a UsResultFragment.
    if (!injected) {
      injected = true;
      ResultFragmentInjector injector = (ResultFragmentInjector) generatedComponent();
      injector.injectResultFragment(
              UnsafeCasts.<UsResultFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the flag is set. The flag is only set together
    // with the wrapper, so the flag-true case always has a wrapper to return.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity, meaning the fragment was kept across hosts.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context gives views inflated by this fragment the same Hilt-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
