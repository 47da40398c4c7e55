/*
 * Gives code typed access to the send button, the symptoms container and two text views of the
 * symptoms bottom sheet. Every static inflate and bind method ends in a ViewDataBinding call keyed
 * by R.layout.bottom_sheet_select_symptoms, which builds the concrete binding. The overloads
 * without a component pass DataBindingUtil's default one. The view fields are final and set only
 * in the constructor, so they stay fixed for the binding's life.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.bottom_sheet_select_symptoms. No variables.
 */
public abstract class BottomSheetSelectSymptomsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout symptomsContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A subclass passes in views it has already found in the inflated tree, and each is stored as
   * given. _localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  protected BottomSheetSelectSymptomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend,
      LinearLayout symptomsContainer,
      AppCompatTextView tvName,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.symptomsContainer = symptomsContainer;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetSelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; the generic call returns the result typed as this class.
    return ViewDataBinding.<BottomSheetSelectSymptomsBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_symptoms, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until the caller adds it
    // to a view tree.
    return ViewDataBinding.<BottomSheetSelectSymptomsBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_symptoms, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_select_symptoms layout.
   */
  public static BottomSheetSelectSymptomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectSymptomsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for this layout id on view, then narrows the ViewDataBinding
    // result to this type.
    return (BottomSheetSelectSymptomsBinding)bind(component, view, R.layout.bottom_sheet_select_symptoms);
  }
}
