/*
 * Gives the fragment a wrapped context and a lazily built component manager, and injects it
 * through UsAiFashionFragmentEntryPoint when it is first attached. Either onAttach builds the
 * wrapper from the host context, then inject asks generatedComponent, which builds the manager on
 * first use. getContext, onGetLayoutInflater and the view model factory all hand out the wrapped
 * versions.
 */
package com.elrino.artimindchatbox.classes.us.fashion.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import generate.UsAiFashionFragmentEntryPoint;

import ui.BaseFragment;

/**
 * Hilt base of UsAiFashionFragment: injects it once on attach and gives it Hilt's view model factory; it
 * sits between the fragment and its BaseFragment, where Hilt puts it.
 */
public abstract class HiltAiFashionFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built once on the first attach; getContext returns it in place of the host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; it decides whether getContext returns null or the old wrapper
   * once the fragment is detached.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * volatile, paired with the double-checked lock in componentManager, so a thread never sees a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run even when both onAttach overloads fire or the fragment attaches
   * again.
   */
  private boolean injected = false;

  HiltAiFashionFragment() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock: two threads that both passed the first check still build
        // only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((UsAiFashionFragmentEntryPoint) generatedComponent()).injectAiFashion(UnsafeCasts.<UsAiFashionFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null: with the fix on this returns null; with it disabled
    // the old wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so the fragment's view models come from Hilt's map, falling back
    // to the default.
    return  DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A fragment reattached to a different activity would keep a wrapper bound to the old one;
    // this check fails then instead.
    Preconditions.checkState(wrappedContext == null ||
        FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both overloads build the wrapper before inject, because the component is reached through it.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment's wrapped context, so they can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
