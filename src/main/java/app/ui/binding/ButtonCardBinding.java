/*
 * Declares the five views of a button card layout. It also offers static inflation entry points
 * that return the concrete binding the data binding runtime creates for LayoutIds.buttonCard.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import app.di.LayoutIds;

public abstract class ButtonCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final SimpleDraweeView photoView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subtitleView;
    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , android.widget.ImageView imageView2
        , SimpleDraweeView photoView
        , TextView labelView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView2 = imageView2;
        this.photoView = photoView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ButtonCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false. The root is returned detached, and
        // layout parameters from the layout's root element are not applied when it is added to a
        // container. The cast assumes the layout maps to a ButtonCardBinding subclass.
        return (ButtonCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonCard, null, false, component);
    }
}
