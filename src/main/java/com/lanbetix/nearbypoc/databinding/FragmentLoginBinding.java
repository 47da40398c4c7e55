/*
 * Gives the login fragment typed references to seven views: the phone number and OTP inputs, the
 * next, register, resend-OTP and back controls, and the logo. It also holds the bindable viewModel
 * variable of type AuthViewModel. setViewModel is abstract, so the subclass decides how a new
 * model is stored and when the views are rebound. Every inflate overload calls inflateInternal
 * with R.layout.fragment_login and substitutes the default component where the caller gives none.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.auth.AuthViewModel;

/**
 * Typed holder for the views of R.layout.fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btNext;

    @NonNull
    public final AppCompatTextView btRegister;

    @NonNull
    public final AppCompatTextView btResendOtp;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatEditText etOtp;

    @NonNull
    public final AppCompatEditText etPhoneNumber;

    @NonNull
    public final ImageView logo;

    /**
     * Protected so the subclass's setViewModel can write it. It stays null until a model is set,
     * and getViewModel reports exactly what was last stored here.
     */
    @Bindable
    protected AuthViewModel mViewModel;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btNext, AppCompatTextView btRegister, AppCompatTextView btResendOtp,
            ImageView btnBack, AppCompatEditText etOtp, AppCompatEditText etPhoneNumber,
            ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.btRegister = btRegister;
        this.btResendOtp = btResendOtp;
        this.btnBack = btnBack;
        this.etOtp = etOtp;
        this.etPhoneNumber = etPhoneNumber;
        this.logo = logo;
    }

    /**
     * An implementation must assign mViewModel; otherwise getViewModel keeps returning the
     * previous value.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * No parent: the view is inflated detached, with attachToRoot false.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_login layout.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from fragment_login; the given component is passed on to
     * ViewDataBinding.bind in place of the default.
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
