/*
 * Exposes six views of the self-checker bottom sheet as final fields fixed at construction:
 * question title and counter texts, a RecyclerView, two disclaimer texts and a submit button.
 * Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.bottom_sheet_self_checker, which creates the concrete binding. The overloads without a
 * component pass DataBindingUtil's default one. No variables are declared, so these fields are the
 * whole public surface.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.bottom_sheet_self_checker.
 */
public abstract class BottomSheetSelfCheckerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView currentCounter;

    @NonNull
    public final AppCompatTextView disclimerDescription;

    @NonNull
    public final AppCompatTextView disclimerTitle;

    @NonNull
    public final AppCompatTextView questionTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Called only by a subclass, which hands in the views already found in the inflated tree; each
     * is stored exactly as passed, in parameter order.
     */
    protected BottomSheetSelfCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView currentCounter, AppCompatTextView disclimerDescription,
            AppCompatTextView disclimerTitle, AppCompatTextView questionTitle,
            RecyclerView recyclerView, AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentCounter = currentCounter;
        this.disclimerDescription = disclimerDescription;
        this.disclimerTitle = disclimerTitle;
        this.questionTitle = questionTitle;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static BottomSheetSelfCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelfCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<BottomSheetSelfCheckerBinding>inflateInternal(inflater, R.layout.bottom_sheet_self_checker, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetSelfCheckerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelfCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<BottomSheetSelfCheckerBinding>inflateInternal(inflater, R.layout.bottom_sheet_self_checker, null, false, component);
    }

    /**
     * The view must be the root of an inflated bottom_sheet_self_checker layout.
     */
    public static BottomSheetSelfCheckerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelfCheckerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base call finds or builds the binding for this layout on view, and the result is
        // narrowed to this type.
        return (BottomSheetSelfCheckerBinding)bind(component, view, R.layout.bottom_sheet_self_checker);
    }
}
