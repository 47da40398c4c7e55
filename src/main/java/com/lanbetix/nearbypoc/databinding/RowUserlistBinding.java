/*
 * Declares the three typed text views of a user list row and the static inflate and bind entry
 * points for R.layout.row_userlist. Subclasses look the views up and pass them to the constructor,
 * which stores each one once. The inflate overloads lead to ViewDataBinding.inflateInternal and
 * the bind overloads to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed holder for the views of R.layout.row_userlist (one person met today). No variables.
 */
public abstract class RowUserlistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvEmployeeId;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The view parameters come in alphabetical order of field name: employee id, location, name.
   */
  protected RowUserlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvEmployeeId,
      AppCompatTextView tvLocation,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmployeeId = tvEmployeeId;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @NonNull
  public static RowUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserlistBinding>inflateInternal(inflater, R.layout.row_userlist, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row.
    return ViewDataBinding.<RowUserlistBinding>inflateInternal(inflater, R.layout.row_userlist, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_userlist layout.
   */
  public static RowUserlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.row_userlist being of this type.
    return (RowUserlistBinding)bind(component, view, R.layout.row_userlist);
  }
}
