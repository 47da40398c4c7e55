/*
 * Binds the login layout to an AuthViewModel and switches groups of views between login, register
 * and OTP states purely through visibility. Two observed fields feed it: slot 0 holds the auth
 * mode and slot 1 the OTP-sent flag. A change to either, or a new view model, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and recomputes only the affected group. Bits 0x1, 0x4 and 0x8 (mask 0xd) drive the mode views;
 * bits 0x2, 0x4 and 0x8 (mask 0xe) drive the OTP views.
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.auth.AuthViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by ID take slots 9 to 11. Slots 0 to 8 hold the root and the views
        // whose visibility this binding sets.
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.et_phone_number, 10);
        sViewsWithIds.put(R.id.bt_next, 11);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These unnamed containers and the text view are kept privately because only this binding
     * changes them. Views 2, 4 and 7 follow login mode, and view 3 follows register mode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * Every bit is set until the constructor's invalidateAll reduces the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (android.widget.ImageView) bindings[9]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.btRegister.setTag(null);
        this.btResendOtp.setTag(null);
        this.btnBack.setTag(null);
        this.etOtp.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks, so the next pass sets every visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false without touching the binding.
        if (4 == variableId) {
            setViewModel((com.lanbetix.nearbypoc.ui.auth.AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbetix.nearbypoc.ui.auth.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model re-reads the mode and the OTP flag and
            // moves both observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAuthMode((androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode>) object, fieldId);
            case 1:
                return onChangeViewModelOtpSent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAuthMode(androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode> ViewModelAuthMode, int fieldId) {
        // fieldId 0 means the whole held value changed. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpSent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOtpSent, int fieldId) {
        // Works like the mode handler but uses bit 0x2, so only the OTP views are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so changes arriving during binding set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<AuthViewModel.AuthMode> viewModelAuthMode = null;
        AuthViewModel.AuthMode viewModelAuthModeGet = null;
        boolean viewModelAuthModeLogin = false;
        boolean viewModelAuthModeRegister = false;
        boolean viewModelOtpSentGet = false;
        ObservableField<Boolean> viewModelOtpSent = null;
        int loginViewsVisibility = 0;
        int registerViewsVisibility = 0;
        int btnBackVisibility = 0;
        int otpViewsVisibility = 0;
        AuthViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.authMode
                viewModelAuthMode = (viewModel != null) ? viewModel.getAuthMode() : null;
                // Registering slot 0 with the current field, or with null when there is no model,
                // detaches the listener from a previous model's field.
                updateRegistration(0, viewModelAuthMode);

                if (viewModelAuthMode != null) {
                    // read viewModel.authMode.get()
                    viewModelAuthModeGet = viewModelAuthMode.get();
                }

                // Enum values are compared by identity. A null mode matches neither value, so the
                // login and register views all become GONE and the back button INVISIBLE.
                viewModelAuthModeLogin = (viewModelAuthModeGet) == (AuthViewModel.AuthMode.LOGIN);
                viewModelAuthModeRegister = (viewModelAuthModeGet) == (AuthViewModel.AuthMode.REGISTER);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelAuthModeLogin) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelAuthModeRegister) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.authMode.get() == LOGIN ? View.VISIBLE : View.GONE
                loginViewsVisibility = ((viewModelAuthModeLogin) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.authMode.get() == REGISTER ? View.VISIBLE : View.GONE
                registerViewsVisibility = ((viewModelAuthModeRegister) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.authMode.get() == REGISTER ? View.VISIBLE : View.INVISIBLE
                btnBackVisibility = ((viewModelAuthModeRegister) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.otpSent
                viewModelOtpSent = (viewModel != null) ? viewModel.isOtpSent() : null;
                // Re-registers slot 1 in the same way, this time with the OTP-sent flag.
                updateRegistration(1, viewModelOtpSent);

                // A missing holder or a null Boolean gives false through safeUnbox, so the OTP
                // field and the resend button stay INVISIBLE.
                if (viewModelOtpSent != null) {
                    // read viewModel.otpSent.get()
                    viewModelOtpSentGet = ViewDataBinding.safeUnbox(viewModelOtpSent.get());
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelOtpSentGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.otpSent.get() ? View.VISIBLE : View.INVISIBLE
                otpViewsVisibility = ((viewModelOtpSentGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // Example: in REGISTER mode, btRegister and views 2, 4 and 7 become GONE, while view 3 and
        // the back button become VISIBLE. In LOGIN mode the back button becomes INVISIBLE, so it
        // still keeps its space in the layout.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btRegister.setVisibility(loginViewsVisibility);
            this.btnBack.setVisibility(btnBackVisibility);
            this.mboundView2.setVisibility(loginViewsVisibility);
            this.mboundView3.setVisibility(registerViewsVisibility);
            this.mboundView4.setVisibility(loginViewsVisibility);
            this.mboundView7.setVisibility(loginViewsVisibility);
        }
        // The OTP views are hidden with INVISIBLE rather than GONE, so they keep their space while
        // hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            this.btResendOtp.setVisibility(otpViewsVisibility);
            this.etOtp.setVisibility(otpViewsVisibility);
        }
    }
}
