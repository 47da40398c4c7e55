/*
 * Holds the six views of the bottom_sheet_get_help layout as final fields and offers static
 * factories to inflate that layout or attach to an existing view. No bindable variable is
 * declared, so the binding only gives typed access to views. The concrete subclass resolves those
 * views and passes them to the protected constructor. The overloads without a component argument
 * delegate with DataBindingUtil.getDefaultComponent(). Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_get_help.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

public abstract class BottomSheetGetHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView customerServiceIcon;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView mobileIndia;

  @NonNull
  public final AppCompatTextView mobileOthers;

  @NonNull
  public final AppCompatTextView mobileOversease;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  /**
   * Each view is assigned once. _localFieldCount is passed through for the subclass, which
   * supplies 0 because nothing is observed.
   */
  protected BottomSheetGetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView customerServiceIcon, AppCompatTextView email, AppCompatTextView mobileIndia,
      AppCompatTextView mobileOthers, AppCompatTextView mobileOversease,
      AppCompatTextView tvEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerServiceIcon = customerServiceIcon;
    this.email = email;
    this.mobileIndia = mobileIndia;
    this.mobileOthers = mobileOthers;
    this.mobileOversease = mobileOversease;
    this.tvEmailTitle = tvEmailTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static BottomSheetGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGetHelpBinding>inflateInternal(inflater, R.layout.bottom_sheet_get_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the returned root is not in any hierarchy yet.
   */
  @NonNull
  public static BottomSheetGetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGetHelpBinding>inflateInternal(inflater, R.layout.bottom_sheet_get_help, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one.
   */
  public static BottomSheetGetHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from bottom_sheet_get_help.
    return (BottomSheetGetHelpBinding)bind(component, view, R.layout.bottom_sheet_get_help);
  }
}
