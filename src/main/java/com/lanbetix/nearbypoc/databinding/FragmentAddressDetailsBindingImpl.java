/*
 * Shows the btnBack image view only while the AuthViewModel's authMode field holds REGISTER, and
 * hides it with INVISIBLE otherwise. Setting the model, or a change in the authMode
 * ObservableField, only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, re-registers the listener on the current authMode
 * field and applies the visibility. The bits are 0x1 for a field change, 0x2 for a new model and
 * 0x4 for a full refresh. Any one of them causes the single update.
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

public class FragmentAddressDetailsBindingImpl extends FragmentAddressDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id. Slots 0 and 1, the root ScrollView and btnBack, are found
        // through their tags and are not listed.
        sViewsWithIds.put(R.id.edt_house_no, 2);
        sViewsWithIds.put(R.id.edt_addr1, 3);
        sViewsWithIds.put(R.id.edt_addr2, 4);
        sViewsWithIds.put(R.id.edt_city, 5);
        sViewsWithIds.put(R.id.edt_state, 6);
        sViewsWithIds.put(R.id.bt_next, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddressDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the indices 0 to 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddressDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the authMode ObservableField, registered in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        // Clears the tag that was used to find btnBack, the only child with a bound expression.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no model set yet, that pass leaves btnBack INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x7, so a refresh always reapplies the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // A variable of any other type fails here with a ClassCastException.
            setViewModel((com.lanbetix.nearbypoc.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbetix.nearbypoc.ui.auth.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthMode((androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthMode(androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode> ViewModelAuthMode, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set. Any other id
        // is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        com.lanbetix.nearbypoc.ui.auth.AuthViewModel viewModel = mViewModel;
        int viewModelAuthModeAndroidVisibilityVISIBLEViewModelAuthModeAndroidVisibilityINVISIBLE = 0;
        androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode> viewModelAuthMode = null;
        boolean isRegisteredAuthModeAuthModeREGISTER = false;
        com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode authModeREGISTER = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.authMode
                    viewModelAuthMode = (viewModel != null) ? viewModel.getAuthMode() : null;
                    // Points the slot 0 listener at the current authMode field, so a later set on
                    // it reaches onFieldChange. A null model removes the listener.
                    updateRegistration(0, viewModelAuthMode);
                    // read AuthMode.REGISTER
                    authModeREGISTER = com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode.REGISTER;


                    // read (viewModel.authMode) == (AuthMode.REGISTER)
                    isRegisteredAuthModeAuthModeREGISTER = (viewModelAuthMode != null ? viewModelAuthMode.get() : null) == authModeREGISTER;
                // The comparison is by reference on the enum constant, so a null model, field or
                // value compares unequal and gives INVISIBLE. Example: setting authMode to
                // REGISTER raises bit 0x1; 0x1 & 0x7 is nonzero, and btnBack becomes VISIBLE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(isRegisteredAuthModeAuthModeREGISTER) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (viewModel.authMode) == (AuthMode.REGISTER) ? View.VISIBLE : View.INVISIBLE
                    viewModelAuthModeAndroidVisibilityVISIBLEViewModelAuthModeAndroidVisibilityINVISIBLE = isRegisteredAuthModeAuthModeREGISTER ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // INVISIBLE rather than GONE keeps the space of btnBack in the layout while it is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnBack.setVisibility(viewModelAuthModeAndroidVisibilityVISIBLEViewModelAuthModeAndroidVisibilityINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
