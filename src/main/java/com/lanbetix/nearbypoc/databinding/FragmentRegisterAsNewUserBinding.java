/*
 * Declares the binding for the register-as-new-user layout. It holds the back button, the employee
 * and visitor-or-contractor buttons, the logo and the AuthViewModel variable. Every static inflate
 * and bind method works on R.layout.fragment_register_as_new_user. The shorter overloads forward
 * DataBindingUtil's default component to the longer ones. Setting the model is left to subclasses
 * through the abstract setViewModel.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.auth.AuthViewModel;

public abstract class FragmentRegisterAsNewUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AppCompatButton employeeButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatButton visitorOrContractor;
    /**
     * Marked Bindable so that a change of model can be announced as a property change; it is read
     * back through getViewModel.
     */
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed fields that the
     * concrete binding will register.
     */
    protected FragmentRegisterAsNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, AppCompatButton employeeButton, ImageView logo, AppCompatButton visitorOrContractor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.employeeButton = employeeButton;
        this.logo = logo;
        this.visitorOrContractor = visitorOrContractor;
    }

    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout using root's layout parameters; attachToRoot decides whether the new
     * view is also added to root.
     */
    @NonNull
    public static FragmentRegisterAsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterAsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegisterAsNewUserBinding>inflateInternal(inflater, R.layout.fragment_register_as_new_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragmentRegisterAsNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterAsNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegisterAsNewUserBinding>inflateInternal(inflater, R.layout.fragment_register_as_new_user, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from this layout instead of inflating a new one.
     */
    public static FragmentRegisterAsNewUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterAsNewUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterAsNewUserBinding)bind(component, view, R.layout.fragment_register_as_new_user);
    }
}
