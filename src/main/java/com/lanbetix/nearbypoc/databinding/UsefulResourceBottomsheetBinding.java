/*
 * Gives typed inflate and bind entry points for the useful resource bottom sheet layout. The class
 * has no view fields, so callers reach its content only through getRoot(). Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both
 * with R.layout.useful_resource_bottomsheet. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.useful_resource_bottomsheet; the layout has no views with ids and no variables.
 */
public abstract class UsefulResourceBottomsheetBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observed fields that the subclass declares.
     */
    protected UsefulResourceBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UsefulResourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UsefulResourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UsefulResourceBottomsheetBinding>inflateInternal(inflater, R.layout.useful_resource_bottomsheet, root, attachToRoot, component);
    }

    @NonNull
    public static UsefulResourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UsefulResourceBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached view.
        return ViewDataBinding.<UsefulResourceBottomsheetBinding>inflateInternal(inflater, R.layout.useful_resource_bottomsheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated useful_resource_bottomsheet layout.
     */
    public static UsefulResourceBottomsheetBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsefulResourceBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for this layout id being of this type.
        return (UsefulResourceBottomsheetBinding)bind(component, view, R.layout.useful_resource_bottomsheet);
    }
}
