/*
 * Implements the user-list sheet binding: it finds the root LinearLayout, the count text and the
 * RecyclerView, and turns userCount into the text "<count> people". setUserCount and setVariable
 * set a dirty bit under this object's lock and request a rebind. executeBindings later snapshots
 * and clears the bits, then writes the text if either bit was set. The constructor's invalidateAll
 * makes the first pass write the text before any count is given, so the sheet starts at "0
 * people".
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

public class UserlistsBottomsheetBindingImpl extends UserlistsBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the count text, found by its binding_1 tag; only the list is found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the three-slot array receives the view with this id; the constructor casts it
        // to RecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserlistsBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the count text, 2 the list; the indices must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserlistsBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the count text, which was located by that tag rather than by
        // id.
        this.tvUserCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, so the next pass rebuilds the text whatever userCount
                // holds.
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
        // Any other id returns false; a value for userCount that is not an Integer fails the cast
        // and throws.
        if (com.lanbetix.nearbypoc.BR.userCount == variableId) {
            setUserCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCount(@Nullable java.lang.Integer UserCount) {
        this.mUserCount = UserCount;
        synchronized(this) {
            // Bit 0x1 means "userCount replaced"; 0x2 is "all dirty".
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first, then the pass that rewrites the text is scheduled.
        notifyPropertyChanged(com.lanbetix.nearbypoc.BR.userCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a fresh
        // bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer userCount = mUserCount;
        java.lang.String userCountPeople = null;

        // Mask 0x3 covers both the userCount bit and the catch-all bit; for example a count of 5
        // gives "5 people".
        if ((dirtyFlags & 0x3L) != 0) {
                // read (userCount) + (" people"); a null count reads as 0
                userCountPeople = (androidx.databinding.ViewDataBinding.safeUnbox(userCount)) + (" people");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, userCountPeople);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
