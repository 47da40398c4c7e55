/*
 * Lets code inflate or bind R.layout.fragment_basic_details and reach its root through the
 * ViewDataBinding API. Every static method routes to inflateInternal or bind with that layout id;
 * the overloads without a component pass DataBindingUtil's default one.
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
 * Binding for R.layout.fragment_basic_details; the layout has no views with ids and no variables.
 */
public abstract class FragmentBasicDetailsBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because there are no fields to fill; only base state is set.
     */
    protected FragmentBasicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or root only lends layout
        // parameters.
        return ViewDataBinding.<FragmentBasicDetailsBinding>inflateInternal(inflater, R.layout.fragment_basic_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must place getRoot() in a view tree.
        return ViewDataBinding.<FragmentBasicDetailsBinding>inflateInternal(inflater, R.layout.fragment_basic_details, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_basic_details layout.
     */
    public static FragmentBasicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBasicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for this layout on view, cast to this type.
        return (FragmentBasicDetailsBinding)bind(component, view, R.layout.fragment_basic_details);
    }
}
