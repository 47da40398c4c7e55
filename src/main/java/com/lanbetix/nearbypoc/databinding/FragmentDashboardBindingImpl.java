/*
 * Binds the dashboard layout's views to a HomeViewModel. It shows the self-check status text in
 * tvHealthStatus, with a colour picked from that text, and shows a tick or a red exclamation in
 * tickImage depending on whether the self-check is done. A new view model arrives through
 * setDashboardViewModel, and a change to either observed holder arrives through onFieldChange;
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The bits mean:
 * 0x1 status LiveData changed, 0x2 self-check flag changed, 0x4 view model replaced, 0x8 full
 * invalidate.
 */
package com.lanbetix.nearbypoc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.home.HomeViewModel;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID in the layout to its slot in the bindings array. Slots 3 to 38 come from
     * here; slots 0 to 2 are the root and the two views whose content is set by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_status_text, 5);
        sViewsWithIds.put(R.id.tv_advisory_text, 6);
        sViewsWithIds.put(R.id.cl_best_practices_icons, 7);
        sViewsWithIds.put(R.id.iv_best_prac1, 8);
        sViewsWithIds.put(R.id.iv_best_prac2, 9);
        sViewsWithIds.put(R.id.iv_best_prac3, 10);
        sViewsWithIds.put(R.id.btn_status, 11);
        sViewsWithIds.put(com.drl.keepsafe.R.id.iv_profile_photo, 12);
        sViewsWithIds.put(R.id.iv_safe_badge, 13);
        sViewsWithIds.put(R.id.cv_carousel, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.indicator_container, 16);
        sViewsWithIds.put(R.id.menu_layout_one, 17);
        sViewsWithIds.put(R.id.select_symptoms_layout, 18);
        sViewsWithIds.put(R.id.health_status_icon, 19);
        sViewsWithIds.put(R.id.health_status_label_text, 20);
        sViewsWithIds.put(R.id.alert_admin_layout, 21);
        sViewsWithIds.put(R.id.alert_icon, 22);
        sViewsWithIds.put(R.id.generate_qr_code, 23);
        sViewsWithIds.put(R.id.ic_qr_code, 24);
        sViewsWithIds.put(R.id.notification_layout, 25);
        sViewsWithIds.put(R.id.iv_notification_bell, 26);
        sViewsWithIds.put(R.id.tv_notification_text, 27);
        sViewsWithIds.put(R.id.drl_layout, 28);
        sViewsWithIds.put(R.id.iv_drl, 29);
        sViewsWithIds.put(R.id.todayCount, 30);
        sViewsWithIds.put(R.id.iv_drl_next, 31);
        sViewsWithIds.put(R.id.view_useful_res, 32);
        sViewsWithIds.put(R.id.iv_question, 33);
        sViewsWithIds.put(R.id.iv_next, 34);
        sViewsWithIds.put(R.id.btn_help, 35);
        sViewsWithIds.put(R.id.bottom_logo, 36);
        sViewsWithIds.put(R.id.tv_version_number, 37);
        sViewsWithIds.put(R.id.space_view, 38);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 so that
     * the first executeBindings computes everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one slot for each index from 0 to 38 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the selfCheckerStatus LiveData and slot 1 is
        // isSelfCheckDone. These slots must match the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (android.widget.Button) bindings[35]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.view.View) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        );
        // Slot 0 is the scroll view root. Its tag and the tags of the two bound views are cleared
        // once the views are captured, because mapBindings used those tags to locate them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tickImage.setTag(null);
        this.tvHealthStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the text, colour and image even before a
        // view model is set. With a null model the text is null, the colour is white and the image
        // is the red exclamation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x8 lies inside both masks, 0xd and 0xe. Every
            // branch of executeBindings runs, so any other bit adds nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a change has been recorded that executeBindings has not yet
        // consumed.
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
        // Variable id 1 is the only one this binding accepts. Any other id returns false and
        // leaves the binding as it is, and a value of another type fails the cast.
        if (1 == variableId) {
            setDashboardViewModel((com.lanbetix.nearbypoc.ui.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable com.lanbetix.nearbypoc.ui.home.HomeViewModel DashboardViewModel) {
        // Bit 0x4 is in both 0xd and 0xe, so a new model re-reads both the status and the
        // self-check flag and re-registers their observers.
        this.mDashboardViewModel = DashboardViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings registered: 0 for the status LiveData, 1
        // for the self-check flag.
        switch (localFieldId) {
            case 0:
                return onChangeDashboardViewModelSelfCheckerStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDashboardViewModelIsSelfCheckDone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDashboardViewModelSelfCheckerStatus(androidx.lifecycle.MutableLiveData<java.lang.String> DashboardViewModelSelfCheckerStatus, int fieldId) {
        // Only fieldId 0, a change of the whole held value, marks the status dirty. Returning true
        // lets the base class schedule a rebind; returning false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDashboardViewModelIsSelfCheckDone(androidx.databinding.ObservableField<java.lang.Boolean> DashboardViewModelIsSelfCheckDone, int fieldId) {
        // Follows the same rule as the status handler but sets bit 0x2, so only the tick image is
        // refreshed.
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
            // The bits are copied and cleared under the lock. A change that lands while binding
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dashboardViewModelSelfCheckerStatusGetValue = null;
        MutableLiveData<String> dashboardViewModelSelfCheckerStatus = null;
        boolean dashboardViewModelIsSelfCheckDoneGet = false;
        ObservableField<Boolean> dashboardViewModelIsSelfCheckDone = null;
        Drawable tickImageDrawable = null;
        boolean selfCheckerStatusEqualsMediumRisk = false;
        int mediumRiskOrWhiteColor = 0;
        boolean selfCheckerStatusEqualsHighRisk = false;
        HomeViewModel dashboardViewModel = mDashboardViewModel;
        int healthStatusTextColor = 0;

        // Example: a new status value gives dirtyFlags 0x1. Then 0x1 & 0xd is non-zero and 0x1 &
        // 0xe is zero, so only the text and colour are recomputed and the image is left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read dashboardViewModel.selfCheckerStatus
                dashboardViewModelSelfCheckerStatus = (dashboardViewModel != null) ? dashboardViewModel.getSelfCheckerStatus() : null;
                // Registering slot 0 with the current LiveData, or with null when there is no
                // model, moves the observer off any LiveData that belonged to a previous model.
                updateLiveDataRegistration(0, dashboardViewModelSelfCheckerStatus);

                if (dashboardViewModelSelfCheckerStatus != null) {
                    // read dashboardViewModel.selfCheckerStatus.getValue()
                    dashboardViewModelSelfCheckerStatusGetValue = dashboardViewModelSelfCheckerStatus.getValue();
                }

                // A null status counts as not high risk, so it falls through to the medium-risk
                // check below.
                selfCheckerStatusEqualsHighRisk = (dashboardViewModelSelfCheckerStatusGetValue) != null ? dashboardViewModelSelfCheckerStatusGetValue.equals("High Risk") : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (selfCheckerStatusEqualsHighRisk) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        // Bit 0x10 exists only in this local copy and records that the medium-risk
                        // check is needed. It is set exactly when the status is not "High Risk".
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read dashboardViewModel.isSelfCheckDone
                dashboardViewModelIsSelfCheckDone = (dashboardViewModel != null) ? dashboardViewModel.isSelfCheckDone() : null;
                // Re-registers slot 1 in the same way, this time with the ObservableField for the
                // self-check flag.
                updateRegistration(1, dashboardViewModelIsSelfCheckDone);

                // A missing holder and a null Boolean both end up as false, because safeUnbox
                // turns null into false. The image therefore shows the red exclamation until the
                // flag is true.
                if (dashboardViewModelIsSelfCheckDone != null) {
                    // read dashboardViewModel.isSelfCheckDone.get()
                    dashboardViewModelIsSelfCheckDoneGet = ViewDataBinding.safeUnbox(dashboardViewModelIsSelfCheckDone.get());
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (dashboardViewModelIsSelfCheckDoneGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read dashboardViewModel.isSelfCheckDone.get() ? @drawable/tick_mark : @drawable/ic_red_exclamation
                tickImageDrawable = getDrawableFromResource(tickImage, dashboardViewModelIsSelfCheckDoneGet ? R.drawable.tick_mark : R.drawable.ic_red_exclamation);
            }
        }
        // status is not "High Risk": medium risk colour for "Medium Risk", white otherwise
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: "Medium Risk" selects medium_risk_color, and any other text or null selects
            // white.
            selfCheckerStatusEqualsMediumRisk = (dashboardViewModelSelfCheckerStatusGetValue) != null ? dashboardViewModelSelfCheckerStatusGetValue.equals("Medium Risk") : false;
            if ((dirtyFlags & 0x10L) != 0) {
                if (selfCheckerStatusEqualsMediumRisk) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Both colours are resolved through tvHealthStatus's resources, so they follow that
            // view's context and theme.
            mediumRiskOrWhiteColor = ((selfCheckerStatusEqualsMediumRisk) ? (getColorFromResource(tvHealthStatus, R.color.medium_risk_color)) : (getColorFromResource(tvHealthStatus, R.color.white)));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // "High Risk" gives white. Any other status uses the colour from the 0x10 branch,
            // which has always run by this point, because bit 0x10 is set whenever the status is
            // not high risk.
            healthStatusTextColor = ((selfCheckerStatusEqualsHighRisk) ? (getColorFromResource(tvHealthStatus, R.color.white)) : (mediumRiskOrWhiteColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs only when the flag or the model changed, so a status-only change does not
            // reload the drawable.
            ImageViewBindingAdapter.setImageDrawable(this.tickImage, tickImageDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Text and colour are set under the same bits, so the colour always matches the status
            // being shown.
            TextViewBindingAdapter.setText(this.tvHealthStatus, dashboardViewModelSelfCheckerStatusGetValue);
            this.tvHealthStatus.setTextColor(healthStatusTextColor);
        }
    }
}
