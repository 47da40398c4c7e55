/*
 * Declares five typed views of the QR bottom sheet (the close button, three text views and the QR
 * image) plus the static entry points that create or find its binding. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.bottom_sheet_generate_qr, and each bind ends in
 * ViewDataBinding.bind with the same id. The forms without a component pass DataBindingUtil's
 * default one, and the result comes back cast to this type.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.bottom_sheet_generate_qr.
 */
public abstract class BottomSheetGenerateQrBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the fields are final, so each binding keeps the views it was
     * built with.
     */
    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatTextView employId;

    @NonNull
    public final AppCompatTextView employName;

    @NonNull
    public final AppCompatTextView mobileNumber;

    @NonNull
    public final AppCompatImageView qrImage;

    /**
     * A subclass must pass the views in this parameter order, which matches the field order;
     * swapping two of the same-typed text views would still compile but would bind the wrong
     * views.
     */
    protected BottomSheetGenerateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton closeButton, AppCompatTextView employId, AppCompatTextView employName,
            AppCompatTextView mobileNumber, AppCompatImageView qrImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.employId = employId;
        this.employName = employName;
        this.mobileNumber = mobileNumber;
        this.qrImage = qrImage;
    }

    @NonNull
    public static BottomSheetGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still lends its layout params to the inflated view.
        return ViewDataBinding.<BottomSheetGenerateQrBinding>inflateInternal(inflater, R.layout.bottom_sheet_generate_qr, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetGenerateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the view is neither attached nor given layout params.
        return ViewDataBinding.<BottomSheetGenerateQrBinding>inflateInternal(inflater, R.layout.bottom_sheet_generate_qr, null, false, component);
    }

    /**
     * The view must be the root of an inflated bottom_sheet_generate_qr layout.
     */
    public static BottomSheetGenerateQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetGenerateQrBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetGenerateQrBinding)bind(component, view, R.layout.bottom_sheet_generate_qr);
    }
}
