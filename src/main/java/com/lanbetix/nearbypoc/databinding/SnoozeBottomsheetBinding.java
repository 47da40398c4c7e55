/*
 * Declares the six text views of the snooze bottom sheet, with static inflate and bind entry
 * points for R.layout.snooze_bottomsheet. The subclass constructor looks the views up and passes
 * them in, so each public field is set once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind. The shorter
 * forms supply DataBindingUtil.getDefaultComponent(). The layout has no variables, so callers act
 * on the views directly.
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
 * Typed holder for the views of R.layout.snooze_bottomsheet.
 */
public abstract class SnoozeBottomsheetBinding extends ViewDataBinding {
    /**
     * Public, so callers can attach listeners to the view or change its text; the reference itself
     * never changes after construction.
     */
    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvRemindFifteenMin;

    @NonNull
    public final AppCompatTextView tvRemindFiveMin;

    @NonNull
    public final AppCompatTextView tvRemindOneMin;

    @NonNull
    public final AppCompatTextView tvRemindTenMin;

    @NonNull
    public final AppCompatTextView tvRemindThirtyMin;

    /**
     * The view parameters follow alphabetical field order, not screen order: cancel, fifteen,
     * five, one, ten, thirty.
     */
    protected SnoozeBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvCancel, AppCompatTextView tvRemindFifteenMin,
            AppCompatTextView tvRemindFiveMin, AppCompatTextView tvRemindOneMin,
            AppCompatTextView tvRemindTenMin, AppCompatTextView tvRemindThirtyMin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvRemindFifteenMin = tvRemindFifteenMin;
        this.tvRemindFiveMin = tvRemindFiveMin;
        this.tvRemindOneMin = tvRemindOneMin;
        this.tvRemindTenMin = tvRemindTenMin;
        this.tvRemindThirtyMin = tvRemindThirtyMin;
    }

    @NonNull
    public static SnoozeBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SnoozeBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SnoozeBottomsheetBinding>inflateInternal(inflater, R.layout.snooze_bottomsheet, root, attachToRoot, component);
    }

    @NonNull
    public static SnoozeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SnoozeBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the sheet content without a parent.
        return ViewDataBinding.<SnoozeBottomsheetBinding>inflateInternal(inflater, R.layout.snooze_bottomsheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated snooze_bottomsheet layout.
     */
    public static SnoozeBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SnoozeBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.snooze_bottomsheet being of this type.
        return (SnoozeBottomsheetBinding)bind(component, view, R.layout.snooze_bottomsheet);
    }
}
