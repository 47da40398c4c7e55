/*
 * Declares the typed view fields and the userInfoObj variable of the profile bottom sheet, along
 * with static inflate and bind entry points. Subclass constructors receive the views already
 * looked up and pass them in, so each field is set once. A caller inflates or binds, then hands a
 * UserInfo to setUserInfoObj. The subclass stores it in mUserInfoObj and schedules the name text
 * to refresh. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, both with R.layout.profile_bottomsheet.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.data.models.UserInfo;

/**
 * Typed holder for the views of R.layout.profile_bottomsheet.
 */
public abstract class ProfileBottomsheetBinding extends ViewDataBinding {
    /**
     * Set only by the constructor; the views are public, so callers can change them directly,
     * outside any binding expression.
     */
    @NonNull
    public final AppCompatImageView ivProfilePhoto;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvEmployeeId;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final AppCompatTextView tvName;

    @Bindable
    protected UserInfo mUserInfoObj;

    /**
     * The view parameters come in alphabetical order of field name, not layout order, and
     * subclasses must pass the views to match.
     */
    protected ProfileBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivProfilePhoto, AppCompatTextView tvAddress,
            AppCompatTextView tvEmployeeId, AppCompatTextView tvLocation, AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfilePhoto = ivProfilePhoto;
        this.tvAddress = tvAddress;
        this.tvEmployeeId = tvEmployeeId;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    /**
     * In ProfileBottomsheetBindingImpl this stores the value, raises a dirty bit and requests a
     * rebind; null is allowed and leads to a null name being written to tvName.
     */
    public abstract void setUserInfoObj(@Nullable UserInfo userInfoObj);

    @Nullable
    public UserInfo getUserInfoObj() {
        return mUserInfoObj;
    }

    @NonNull
    public static ProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileBottomsheetBinding>inflateInternal(inflater, R.layout.profile_bottomsheet, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned detached.
        return ViewDataBinding.<ProfileBottomsheetBinding>inflateInternal(inflater, R.layout.profile_bottomsheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated profile_bottomsheet layout.
     */
    public static ProfileBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.profile_bottomsheet being of this type.
        return (ProfileBottomsheetBinding)bind(component, view, R.layout.profile_bottomsheet);
    }
}
