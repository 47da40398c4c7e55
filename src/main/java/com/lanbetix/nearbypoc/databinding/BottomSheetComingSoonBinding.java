/*
 * Offers only the static entry points for the coming-soon bottom sheet's binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.bottom_sheet_coming_soon, and
 * each bind ends in ViewDataBinding.bind with the same id. The forms without a component pass
 * DataBindingUtil's default one, and the result comes back cast to this type.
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
 * Binding for R.layout.bottom_sheet_coming_soon; the layout has no views with ids and no variables.
 */
public abstract class BottomSheetComingSoonBinding extends ViewDataBinding {
    /**
     * The subclass passes 0 for _localFieldCount, since nothing here is observed.
     */
    protected BottomSheetComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still lends its layout params to the inflated view.
        return ViewDataBinding.<BottomSheetComingSoonBinding>inflateInternal(inflater, R.layout.bottom_sheet_coming_soon, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the view is neither attached nor given layout params.
        return ViewDataBinding.<BottomSheetComingSoonBinding>inflateInternal(inflater, R.layout.bottom_sheet_coming_soon, null, false, component);
    }

    /**
     * The view must be the root of an inflated bottom_sheet_coming_soon layout.
     */
    public static BottomSheetComingSoonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetComingSoonBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetComingSoonBinding)bind(component, view, R.layout.bottom_sheet_coming_soon);
    }
}
