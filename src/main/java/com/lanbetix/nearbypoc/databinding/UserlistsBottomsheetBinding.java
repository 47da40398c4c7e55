/*
 * Declares the typed view holder for the user-list bottom sheet: a RecyclerView, the count text
 * and one bindable Integer. The static inflate and bind methods all go through ViewDataBinding
 * with this layout's resource id. Writing userCount is left to the concrete subclass, which stores
 * the value and schedules the text update. Callers either inflate a fresh layout or bind to a root
 * view that is already inflated.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.userlists_bottomsheet; userCount fills the "N people" text.
 */
public abstract class UserlistsBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @Bindable
  protected Integer mUserCount;

  protected UserlistsBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      AppCompatTextView tvUserCount) {
    // _localFieldCount is the number of observable fields the subclass watches, and the subclass
    // passes 0; the two views are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvUserCount = tvUserCount;
  }

  public abstract void setUserCount(@Nullable Integer userCount);

  @Nullable
  public Integer getUserCount() {
    return mUserCount;
  }

  @NonNull
  public static UserlistsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; the overload that takes a component explicitly is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserlistsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserlistsBottomsheetBinding>inflateInternal(inflater, R.layout.userlists_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static UserlistsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is not attached and gets no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserlistsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserlistsBottomsheetBinding>inflateInternal(inflater, R.layout.userlists_bottomsheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated userlists_bottomsheet layout.
   */
  public static UserlistsBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserlistsBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view cast to this type; the layout id tells ViewDataBinding
    // which binding to build for it.
    return (UserlistsBottomsheetBinding)bind(component, view, R.layout.userlists_bottomsheet);
  }
}
