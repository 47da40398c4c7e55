/*
 * Drives the register screen's layout from AuthViewModel; the only expression watched is
 * viewModel.authMode, which sets btnBack's visibility. Construction maps the view tree into a
 * five-slot array, hands four slots to the superclass fields and then schedules a full first pass.
 * After that, setViewModel and authMode notifications each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the object's lock, re-registers the
 * observer on the current model's field and writes the visibility.
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Binding for fragment_register_as_new_user. btnBack (slot 1, tag binding_1) is VISIBLE when
 * viewModel.authMode is REGISTER, INVISIBLE otherwise. The bits are 0x1 for an authMode change, 0x2
 * for a new view model and 0x4 for a full refresh.
 */
public class FragmentRegisterAsNewUserBindingImpl extends FragmentRegisterAsNewUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are found by id; this table puts logo, employee_button and
     * visitor_or_contractor in slots 2, 3 and 4 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.employee_button, 3);
        sViewsWithIds.put(R.id.visitor_or_contractor, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRegisterAsNewUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 is the root LinearLayout, slot 1 the tagged btnBack, and
        // slots 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterAsNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field: authMode at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Tags are cleared once mapping has read them, and setRootTag records this binding on the
        // root view.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call authMode would not be read until something changed, and btnBack would
        // keep the layout's own visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: the full-refresh bit alone makes executeBindings
                // recompute everything.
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
            setViewModel((com.lanbetix.nearbypoc.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbetix.nearbypoc.ui.auth.AuthViewModel ViewModel) {
        // The model is stored before the bit is raised, so a pass started by requestRebind reads
        // the new model. notifyPropertyChanged(4) informs listeners of this binding's viewModel
        // property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
    /**
     * fieldId 0 is the whole-value change that ObservableField.set sends; returning true makes the
     * base class schedule a rebind, and other ids return false.
     */
    private boolean onChangeViewModelAuthMode(androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode> ViewModelAuthMode, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during the pass sets a
        // fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbetix.nearbypoc.ui.auth.AuthViewModel viewModel = mViewModel;
        int viewModelAuthModeAndroidVisibilityVISIBLEViewModelAuthModeAndroidVisibilityINVISIBLE = 0;
        androidx.databinding.ObservableField<com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode> viewModelAuthMode = null;
        boolean isRegisteredAuthModeAuthModeREGISTER = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.authMode
                viewModelAuthMode = (viewModel != null) ? viewModel.getAuthMode() : null;
                // Moves the slot-0 listener to the current model's authMode, so after a model swap
                // the old field no longer triggers rebinds; a null field leaves nothing watched.
                updateRegistration(0, viewModelAuthMode);

                // read (viewModel.authMode) == (AuthMode.REGISTER)
                isRegisteredAuthModeAuthModeREGISTER = (viewModelAuthMode != null ? viewModelAuthMode.get() : null) == com.lanbetix.nearbypoc.ui.auth.AuthViewModel.AuthMode.REGISTER;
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
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnBack.setVisibility(viewModelAuthModeAndroidVisibilityVISIBLEViewModelAuthModeAndroidVisibilityINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
