/*
 * Gives typed access to the address form's views and carries one bindable AuthViewModel variable.
 * The views are five edit texts, a next button and a back image, held as final fields set by the
 * constructor. The view model lives in mViewModel: a subclass writes it through the abstract
 * setter, and getViewModel reads it back. Each inflate and bind overload routes through
 * ViewDataBinding with R.layout.fragment_address_details; those without a component use
 * DataBindingUtil's default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.auth.AuthViewModel;

/**
 * Typed holder for the views of R.layout.fragment_address_details.
 */
public abstract class FragmentAddressDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btNext;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final AppCompatEditText edtAddr1;

    @NonNull
    public final AppCompatEditText edtAddr2;

    @NonNull
    public final AppCompatEditText edtCity;

    @NonNull
    public final AppCompatEditText edtHouseNo;

    @NonNull
    public final AppCompatEditText edtState;

    /**
     * Null until a model is stored. The Bindable mark gives the variable a BR id, so
     * property-change notifications can refer to it.
     */
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * A subclass passes in the views it found in the inflated tree, each stored as given. The view
     * model is not a parameter and stays null here.
     */
    protected FragmentAddressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btNext, ImageView btnBack, AppCompatEditText edtAddr1,
            AppCompatEditText edtAddr2, AppCompatEditText edtCity, AppCompatEditText edtHouseNo,
            AppCompatEditText edtState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.btnBack = btnBack;
        this.edtAddr1 = edtAddr1;
        this.edtAddr2 = edtAddr2;
        this.edtCity = edtCity;
        this.edtHouseNo = edtHouseNo;
        this.edtState = edtState;
    }

    /**
     * Implemented by the concrete binding; getViewModel returns only what that implementation has
     * put in mViewModel.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        // Returns null if no model has been set yet.
        return mViewModel;
    }

    @NonNull
    public static FragmentAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view joins root only when attachToRoot is true; otherwise root, if any,
        // just supplies layout parameters.
        return ViewDataBinding.<FragmentAddressDetailsBinding>inflateInternal(inflater, R.layout.fragment_address_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to its view
        // tree.
        return ViewDataBinding.<FragmentAddressDetailsBinding>inflateInternal(inflater, R.layout.fragment_address_details, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_address_details layout.
     */
    public static FragmentAddressDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or builds the binding for this layout on view and narrows it to this type.
        return (FragmentAddressDetailsBinding)bind(component, view, R.layout.fragment_address_details);
    }
}
