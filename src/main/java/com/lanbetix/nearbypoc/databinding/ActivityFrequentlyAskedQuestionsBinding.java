/*
 * Declares the typed back-button field and the static entry points for this layout's binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_frequently_asked_questions, and each bind ends in ViewDataBinding.bind with
 * the same id. The overloads without a component pass DataBindingUtil's default one, and the
 * object created for that id comes back cast to this type.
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
 * Typed holder for the views of R.layout.activity_frequently_asked_questions. No variables.
 */
public abstract class ActivityFrequentlyAskedQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  /**
   * The subclass passes 0 as _localFieldCount, because this layout observes no fields, and hands
   * in the view mapped from R.id.btn_back.
   */
  protected ActivityFrequentlyAskedQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still lends its layout params to the inflated view.
    return ViewDataBinding.<ActivityFrequentlyAskedQuestionsBinding>inflateInternal(inflater, R.layout.activity_frequently_asked_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the view is neither attached nor given layout params.
    return ViewDataBinding.<ActivityFrequentlyAskedQuestionsBinding>inflateInternal(inflater, R.layout.activity_frequently_asked_questions, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_frequently_asked_questions layout.
   */
  public static ActivityFrequentlyAskedQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrequentlyAskedQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFrequentlyAskedQuestionsBinding)bind(component, view, R.layout.activity_frequently_asked_questions);
  }
}
