/*
 * Provides entry points for the visitor login layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_visitor_login, using
 * DataBindingUtil.getDefaultComponent() unless a component is passed. bind attaches a binding to
 * an already inflated root. Lacking view fields, it leaves callers to use getRoot().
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
 * Binding for R.layout.fragment_visitor_login; the layout has no views with ids and no variables.
 */
public abstract class FragmentVisitorLoginBinding extends ViewDataBinding {
    /**
     * Passes straight to ViewDataBinding; the subclass gives 0 local fields because it watches
     * nothing.
     */
    protected FragmentVisitorLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root gives layout parameters; attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static FragmentVisitorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVisitorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVisitorLoginBinding>inflateInternal(inflater, R.layout.fragment_visitor_login, root, attachToRoot, component);
    }

    /**
     * Null parent and attachToRoot false: the view comes back detached.
     */
    @NonNull
    public static FragmentVisitorLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVisitorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVisitorLoginBinding>inflateInternal(inflater, R.layout.fragment_visitor_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_visitor_login layout.
     */
    public static FragmentVisitorLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind, made with the caller's component, to this type.
     */
    @Deprecated
    public static FragmentVisitorLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVisitorLoginBinding)bind(component, view, R.layout.fragment_visitor_login);
    }
}
