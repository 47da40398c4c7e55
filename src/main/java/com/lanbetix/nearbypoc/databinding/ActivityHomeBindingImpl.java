/*
 * Keeps the btBtn, locBtn and sdSwitch image views in step with three Boolean ObservableFields of
 * HomeViewModel. setViewModel and the onChange handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the fields again, re-registers
 * listeners on them and restyles only the views whose bits are set. A view gets the on_bg
 * background and a green tint when its field holds true. It gets off_bg and red when the field is
 * false or null, or when no model is set. All reads and writes of mDirtyFlags happen under the
 * instance lock.
 */
package com.lanbetix.nearbypoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbetix.nearbypoc.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 hold views located by id. Slots 0 to 3 are absent here because those views
        // carry bound expressions and are found through their layout tags instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.tv_keepsafe, 7);
        sViewsWithIds.put(R.id.bluetooth_off_text, 8);
        sViewsWithIds.put(R.id.location_off_text, 9);
        sViewsWithIds.put(R.id.nav_drawer, 10);
    }

    public ActivityHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the indices 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding listens to, matching the local ids 0,
        // 1 and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that were used to locate these four bound views.
        this.btBtn.setTag(null);
        this.drawerLayout.setTag(null);
        this.locBtn.setTag(null);
        this.sdSwitch.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass styles all three views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside each of the masks 0x19, 0x1a and
                // 0x1c, so every view is updated. Assigning instead of OR-ing drops other bits,
                // which loses nothing because this bit already covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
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
            setViewModel((com.lanbetix.nearbypoc.ui.home.HomeViewModel) variable);
        }
        else {
            // Other ids return false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanbetix.nearbypoc.ui.home.HomeViewModel ViewModel) {
        // The model is stored before the flag and the rebind request, so the pass they trigger
        // already sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new model restyles every view. During that pass
            // updateRegistration moves the listeners from the old model's fields to the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the group distancing field,
        // 1 for the BLE field, 2 for the location field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGroupSocialDistancingEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLocEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsGroupSocialDistancingEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGroupSocialDistancingEnabled, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set. Other ids
        // return false and request no rebind. Bit 0x1 lies only in mask 0x19, so only sdSwitch is
        // restyled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in mask 0x1a, so only btBtn is restyled.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLocEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies only in mask 0x1c, so only locBtn is restyled.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A change that arrives while views are being updated
            // then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLocEnabled = null;
        int viewModelIsGroupSocialDistancingEnabledIsOnViewColorGreenViewColorRed = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBleEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGroupSocialDistancingEnabled = null;
        android.graphics.drawable.Drawable viewModelIsGroupSocialDistancingEnabledIsOnDrawableOnBgDrawableOffBg = null;
        int viewModelIsBleEnabledIsOnViewColorGreenViewColorRed = 0;
        boolean viewModelIsGroupSocialDistancingEnabledIsOn = false;
        // Read once, so all three blocks work from the same model.
        com.lanbetix.nearbypoc.ui.home.HomeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsLocEnabledIsOnDrawableOnBgDrawableOffBg = null;
        int viewModelIsLocEnabledIsOnViewColorGreenViewColorRed = 0;
        android.graphics.drawable.Drawable viewModelIsBleEnabledIsOnDrawableOnBgDrawableOffBg = null;
        boolean viewModelIsLocEnabledIsOn = false;
        boolean viewModelIsBleEnabledIsOn = false;

        // 0x1f is the union of the five input bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewModel the flags are 0x8. Since 0x8 & 0x19 is nonzero, this
            // block and the two below all run.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.isGroupSocialDistancingEnabled()
                    viewModelIsGroupSocialDistancingEnabled = (viewModel != null) ? viewModel.isGroupSocialDistancingEnabled() : null;
                    // Points the slot 0 listener at the current field object, so a later set on it
                    // reaches onFieldChange. A null field removes the listener.
                    updateRegistration(0, viewModelIsGroupSocialDistancingEnabled);


                    // read viewModel.isGroupSocialDistancingEnabled().get()
                    viewModelIsGroupSocialDistancingEnabledIsOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGroupSocialDistancingEnabled != null ? viewModelIsGroupSocialDistancingEnabled.get() : null);
                // safeUnbox above turns a null model, a null field or a null value into false, so
                // each of those cases takes the off branch.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsGroupSocialDistancingEnabledIsOn) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isGroupSocialDistancingEnabled().get() ? @drawable/on_bg : @drawable/off_bg
                    viewModelIsGroupSocialDistancingEnabledIsOnDrawableOnBgDrawableOffBg = viewModelIsGroupSocialDistancingEnabledIsOn ? getDrawableFromResource(this.sdSwitch, R.drawable.on_bg) : getDrawableFromResource(this.sdSwitch, R.drawable.off_bg);
                    // read viewModel.isGroupSocialDistancingEnabled().get() ? @color/green : @color/red
                    viewModelIsGroupSocialDistancingEnabledIsOnViewColorGreenViewColorRed = viewModelIsGroupSocialDistancingEnabledIsOn ? getColorFromResource(this.sdSwitch, R.color.green) : getColorFromResource(this.sdSwitch, R.color.red);
            }
            // Example: set(true) on the BLE field leaves the flags at 0x2. 0x2 & 0x1a is nonzero
            // while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only this block and the btBtn update
            // run, giving on_bg and a green tint.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isBleEnabled()
                    viewModelIsBleEnabled = (viewModel != null) ? viewModel.isBleEnabled() : null;
                    updateRegistration(1, viewModelIsBleEnabled);


                    // read viewModel.isBleEnabled().get()
                    viewModelIsBleEnabledIsOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBleEnabled != null ? viewModelIsBleEnabled.get() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsBleEnabledIsOn) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isBleEnabled().get() ? @drawable/on_bg : @drawable/off_bg
                    viewModelIsBleEnabledIsOnDrawableOnBgDrawableOffBg = viewModelIsBleEnabledIsOn ? getDrawableFromResource(this.btBtn, R.drawable.on_bg) : getDrawableFromResource(this.btBtn, R.drawable.off_bg);
                    // read viewModel.isBleEnabled().get() ? @color/green : @color/red
                    viewModelIsBleEnabledIsOnViewColorGreenViewColorRed = viewModelIsBleEnabledIsOn ? getColorFromResource(this.btBtn, R.color.green) : getColorFromResource(this.btBtn, R.color.red);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.isLocEnabled()
                    viewModelIsLocEnabled = (viewModel != null) ? viewModel.isLocEnabled() : null;
                    updateRegistration(2, viewModelIsLocEnabled);


                    // read viewModel.isLocEnabled().get()
                    viewModelIsLocEnabledIsOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocEnabled != null ? viewModelIsLocEnabled.get() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLocEnabledIsOn) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isLocEnabled().get() ? @color/green : @color/red
                    viewModelIsLocEnabledIsOnViewColorGreenViewColorRed = viewModelIsLocEnabledIsOn ? getColorFromResource(this.locBtn, R.color.green) : getColorFromResource(this.locBtn, R.color.red);
                    // read viewModel.isLocEnabled().get() ? @drawable/on_bg : @drawable/off_bg
                    viewModelIsLocEnabledIsOnDrawableOnBgDrawableOffBg = viewModelIsLocEnabledIsOn ? getDrawableFromResource(this.locBtn, R.drawable.on_bg) : getDrawableFromResource(this.locBtn, R.drawable.off_bg);
            }
        }
        // Uses the same mask as the block that computed these values. A view is therefore never
        // given the null drawable or zero colour the locals start with.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btBtn, viewModelIsBleEnabledIsOnDrawableOnBgDrawableOffBg);
            // setImageTintList exists only from API 21. Older devices still get the background
            // change but no tint.
            if(getBuildSdkInt() >= 21) {

                this.btBtn.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsBleEnabledIsOnViewColorGreenViewColorRed));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.locBtn, viewModelIsLocEnabledIsOnDrawableOnBgDrawableOffBg);
            if(getBuildSdkInt() >= 21) {

                this.locBtn.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsLocEnabledIsOnViewColorGreenViewColorRed));
            }
        }
        // The background and tint of sdSwitch come from the same Boolean in the 0x19 block, so
        // they always agree.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sdSwitch, viewModelIsGroupSocialDistancingEnabledIsOnDrawableOnBgDrawableOffBg);
            if(getBuildSdkInt() >= 21) {

                this.sdSwitch.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsGroupSocialDistancingEnabledIsOnViewColorGreenViewColorRed));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
