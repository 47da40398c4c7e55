/*
 * Gives typed entry points for inflating the drawer menu layout, or attaching to it, as a data
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.lay_drawer_menu, and each bind overload ends in ViewDataBinding.bind with the same id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The class holds no
 * view fields, so callers reach the content only through getRoot().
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
 * Binding for R.layout.lay_drawer_menu; the layout has no views with ids and no variables.
 */
public abstract class LayDrawerMenuBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * LayDrawerMenuBindingImpl passes 0.
     */
    protected LayDrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayDrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayDrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayDrawerMenuBinding>inflateInternal(inflater, R.layout.lay_drawer_menu, root, attachToRoot, component);
    }

    @NonNull
    public static LayDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayDrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the new view comes back detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<LayDrawerMenuBinding>inflateInternal(inflater, R.layout.lay_drawer_menu, null, false, component);
    }

    /**
     * The view must be the root of an inflated lay_drawer_menu layout.
     */
    public static LayDrawerMenuBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayDrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.lay_drawer_menu being of this type.
        return (LayDrawerMenuBinding)bind(component, view, R.layout.lay_drawer_menu);
    }
}
