/*
 * Exposes the views of the activity_home layout as final fields, with a bindable HomeViewModel
 * slot, and offers static factories that inflate that layout or attach to an existing view. Every
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.activity_home. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * resolves the views and hands them to the protected constructor. It also implements setViewModel,
 * and mViewModel stays null until that method is called.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.home.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView bluetoothOffText;

  @NonNull
  public final ImageView btBtn;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView locBtn;

  @NonNull
  public final AppCompatTextView locationOffText;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final NavigationView navDrawer;

  @NonNull
  public final ImageView sdSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvKeepsafe;

  /**
   * Only setViewModel in the subclass writes this field, and that call also schedules a rebind.
   * Reading it directly therefore shows the model the next binding pass will use, not necessarily
   * what the views already display.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, so each field is
   * assigned exactly once and never changes. _localFieldCount is the number of observable objects
   * the subclass may register listeners on.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatTextView bluetoothOffText, ImageView btBtn,
      DrawerLayout drawerLayout, ImageView locBtn, AppCompatTextView locationOffText,
      ImageView menu, NavigationView navDrawer, ImageView sdSwitch, Toolbar toolbar,
      AppCompatTextView tvKeepsafe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bluetoothOffText = bluetoothOffText;
    this.btBtn = btBtn;
    this.drawerLayout = drawerLayout;
    this.locBtn = locBtn;
    this.locationOffText = locationOffText;
    this.menu = menu;
    this.navDrawer = navDrawer;
    this.sdSwitch = sdSwitch;
    this.toolbar = toolbar;
    this.tvKeepsafe = tvKeepsafe;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted, and the views then
   * fall back to the values computed for an absent model.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * and has no layout parameters from a parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
