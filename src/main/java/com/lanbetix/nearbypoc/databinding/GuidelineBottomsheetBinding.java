/*
 * Gives typed access to the guideline bottom sheet's three views: a RecyclerView for the list, a
 * LinearLayout named rootLayout and a description text view. As with the other bindings, every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.guideline_bottomsheet and
 * the default component when none is given. bind wraps a root that is already inflated.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.guideline_bottomsheet.
 */
public abstract class GuidelineBottomsheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * Views arrive resolved from the inflated tree; the final fields keep this binding tied to
     * that one hierarchy, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected GuidelineBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, LinearLayout rootLayout, AppCompatTextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvDescription = tvDescription;
    }

    /**
     * With attachToRoot true the sheet's view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static GuidelineBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuidelineBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GuidelineBottomsheetBinding>inflateInternal(inflater, R.layout.guideline_bottomsheet, root, attachToRoot, component);
    }

    /**
     * Null parent and attachToRoot false, for callers that place the returned view themselves.
     */
    @NonNull
    public static GuidelineBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuidelineBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GuidelineBottomsheetBinding>inflateInternal(inflater, R.layout.guideline_bottomsheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated guideline_bottomsheet layout.
     */
    public static GuidelineBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the caller's component through instead of the default and casts the bound result to
     * this type.
     */
    @Deprecated
    public static GuidelineBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (GuidelineBottomsheetBinding)bind(component, view, R.layout.guideline_bottomsheet);
    }
}
