/*
 * Lets code inflate or bind R.layout.fragment_containmentzone and use the result as a
 * ViewDataBinding. Each static method passes that layout id to inflateInternal or bind; the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Binding for R.layout.fragment_containmentzone; the layout has no views with ids and no variables.
 */
public abstract class FragmentContainmentzoneBinding extends ViewDataBinding {
    /**
     * There are no view fields to set, so only the base class receives the arguments.
     */
    protected FragmentContainmentzoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentContainmentzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContainmentzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentContainmentzoneBinding>inflateInternal(inflater, R.layout.fragment_containmentzone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContainmentzoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContainmentzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent, so the caller must attach getRoot() itself.
        return ViewDataBinding.<FragmentContainmentzoneBinding>inflateInternal(inflater, R.layout.fragment_containmentzone, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_containmentzone layout.
     */
    public static FragmentContainmentzoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContainmentzoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or builds this layout's binding on view and narrows it to this type.
        return (FragmentContainmentzoneBinding)bind(component, view, R.layout.fragment_containmentzone);
    }
}
