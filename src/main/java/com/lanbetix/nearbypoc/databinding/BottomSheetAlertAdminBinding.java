/*
 * Declares the two typed choice views of the alert-admin bottom sheet and the static entry points
 * that create or find its binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.bottom_sheet_alert_admin, and each bind ends in ViewDataBinding.bind with the same
 * id. The forms without a component pass DataBindingUtil's default one, and the result comes back
 * cast to this type.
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
 * Typed holder for the views of R.layout.bottom_sheet_alert_admin. No variables.
 */
public abstract class BottomSheetAlertAdminBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView forColleague;

  @NonNull
  public final AppCompatTextView forMyself;

  /**
   * Arguments follow field order, not view-slot order: the subclass passes slot 2, for_colleague,
   * first and slot 1, for_myself, second.
   */
  protected BottomSheetAlertAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView forColleague,
      AppCompatTextView forMyself) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forColleague = forColleague;
    this.forMyself = forMyself;
  }

  @NonNull
  public static BottomSheetAlertAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAlertAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still lends its layout params to the inflated view.
    return ViewDataBinding.<BottomSheetAlertAdminBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert_admin, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAlertAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAlertAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the view is neither attached nor given layout params.
    return ViewDataBinding.<BottomSheetAlertAdminBinding>inflateInternal(inflater, R.layout.bottom_sheet_alert_admin, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_alert_admin layout.
   */
  public static BottomSheetAlertAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAlertAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAlertAdminBinding)bind(component, view, R.layout.bottom_sheet_alert_admin);
  }
}
