/*
 * Holds the two typed views of a step row, a text view and a plain View named viewCircle. It
 * offers static ways to inflate the row or to wrap one that already exists. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, both
 * with R.layout.row_step_item; the short forms supply DataBindingUtil.getDefaultComponent(). The
 * layout has no variables, so callers set the views directly.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.row_step_item.
 */
public abstract class RowStepItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvText;

    /**
     * Typed only as View, so callers get no text or image methods from this field.
     */
    @NonNull
    public final View viewCircle;

    /**
     * Subclasses pass the views in this order, text first; RowStepItemBindingImpl supplies slot 2
     * and then slot 1.
     */
    protected RowStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvText, View viewCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
        this.viewCircle = viewCircle;
    }

    @NonNull
    public static RowStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowStepItemBinding>inflateInternal(inflater, R.layout.row_step_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the row without a parent.
        return ViewDataBinding.<RowStepItemBinding>inflateInternal(inflater, R.layout.row_step_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated row_step_item layout.
     */
    public static RowStepItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowStepItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.row_step_item being of this type.
        return (RowStepItemBinding)bind(component, view, R.layout.row_step_item);
    }
}
