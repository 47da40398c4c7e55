/*
 * Fills the profile bottom sheet's views and keeps tvName in step with the userInfoObj variable.
 * The constructor maps six view slots, passes five to the superclass, keeps the root and marks a
 * full refresh. setUserInfoObj, or setVariable with the matching id, stores the object, raises a
 * dirty bit and asks for a rebind. executeBindings then takes a snapshot of the bits, clears them
 * and writes the name into tvName.
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

/**
 * Binding for profile_bottomsheet. tvName (slot 1, tag binding_1) shows userInfoObj.name. The bits
 * are 0x1 for a new userInfoObj and 0x2 for a full refresh; UserInfo is not observable, so no field
 * is watched.
 */
public class ProfileBottomsheetBindingImpl extends ProfileBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids; slot 1 has no entry because tvName is found by its tag
        // instead.
        sViewsWithIds.put(R.id.iv_profile_photo, 2);
        sViewsWithIds.put(R.id.tv_employee_id, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileBottomsheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is photo, address, employee id, location, name, so the slots are
        // read as 2, 4, 3, 5, 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find tvName.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x2; a pass with this bit rereads the name even if no
                // user was ever set.
                mDirtyFlags = 0x2L;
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
        // 3 is the id of the userInfoObj variable
        if (3 == variableId) {
            setUserInfoObj((com.lanbetix.nearbypoc.data.models.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoObj(@Nullable com.lanbetix.nearbypoc.data.models.UserInfo UserInfoObj) {
        this.mUserInfoObj = UserInfoObj;
        synchronized(this) {
            // OR keeps any pending refresh bit; for example, 0x2 becomes 0x3 and one pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that userInfoObj changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means that a set arriving during this pass
            // raises new bits and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanbetix.nearbypoc.data.models.UserInfo userInfoObj = mUserInfoObj;
        java.lang.String userInfoObjName = null;

        // Either bit triggers the read: after setUserInfoObj the flags are 0x1, after
        // invalidateAll they are 0x2, and both give a nonzero result when masked with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no user, the name stays null and that null is passed on to setText.
                if (userInfoObj != null) {
                    // read userInfoObj.name
                    userInfoObjName = userInfoObj.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the update when the new text equals what tvName already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoObjName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
