/*
 * Gives typed access to the dashboard layout's views and holds one bindable HomeViewModel. The
 * view fields include status, notification, QR and symptom sections, a ViewPager with an indicator
 * container, and several buttons and texts; all are final and set once in the constructor. The
 * model sits in mDashboardViewModel: a subclass's setDashboardViewModel writes it, and
 * getDashboardViewModel reads it. Each static inflate or bind method reaches ViewDataBinding with
 * R.layout.fragment_dashboard; overloads without a component use DataBindingUtil's default. The
 * base class manages the binding lifecycle, so this class adds only field storage and typed entry
 * points.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanbetix.nearbypoc.R;
import com.lanbetix.nearbypoc.ui.home.HomeViewModel;

/**
 * Typed holder for the views of R.layout.fragment_dashboard.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout alertAdminLayout;

    @NonNull
    public final AppCompatImageView alertIcon;

    @NonNull
    public final AppCompatImageView bottomLogo;

    @NonNull
    public final Button btnHelp;

    @NonNull
    public final AppCompatButton btnStatus;

    @NonNull
    public final ConstraintLayout clBestPracticesIcons;

    @NonNull
    public final CardView cvCarousel;

    @NonNull
    public final ConstraintLayout drlLayout;

    @NonNull
    public final RelativeLayout generateQrCode;

    @NonNull
    public final AppCompatImageView healthStatusIcon;

    @NonNull
    public final AppCompatTextView healthStatusLabelText;

    @NonNull
    public final AppCompatImageView icQrCode;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final AppCompatImageView ivBestPrac1;

    @NonNull
    public final AppCompatImageView ivBestPrac2;

    @NonNull
    public final AppCompatImageView ivBestPrac3;

    @NonNull
    public final AppCompatImageView ivDrl;

    @NonNull
    public final AppCompatImageView ivDrlNext;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivNotificationBell;

    @NonNull
    public final AppCompatImageView ivProfilePhoto;

    @NonNull
    public final AppCompatImageView ivQuestion;

    @NonNull
    public final AppCompatImageView ivSafeBadge;

    @NonNull
    public final ConstraintLayout menuLayoutOne;

    @NonNull
    public final ConstraintLayout notificationLayout;

    @NonNull
    public final RelativeLayout selectSymptomsLayout;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View spaceView;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatImageView tickImage;

    @NonNull
    public final TextView todayCount;

    @NonNull
    public final TextView tvAdvisoryText;

    @NonNull
    public final AppCompatTextView tvHealthStatus;

    @NonNull
    public final TextView tvNotificationText;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserStatusText;

    @NonNull
    public final AppCompatTextView tvVersionNumber;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ConstraintLayout viewUsefulRes;

    /**
     * Null until setDashboardViewModel stores a model. The Bindable mark gives it a BR id that
     * change notifications can name.
     */
    @Bindable
    protected HomeViewModel mDashboardViewModel;

    /**
     * The concrete binding passes in the views it found in the inflated tree, in this alphabetical
     * parameter order. Each is stored unchanged, and the view model is left null.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout alertAdminLayout, AppCompatImageView alertIcon,
            AppCompatImageView bottomLogo, Button btnHelp, AppCompatButton btnStatus,
            ConstraintLayout clBestPracticesIcons, CardView cvCarousel, ConstraintLayout drlLayout,
            RelativeLayout generateQrCode, AppCompatImageView healthStatusIcon,
            AppCompatTextView healthStatusLabelText, AppCompatImageView icQrCode,
            LinearLayout indicatorContainer, AppCompatImageView ivBestPrac1,
            AppCompatImageView ivBestPrac2, AppCompatImageView ivBestPrac3, AppCompatImageView ivDrl,
            AppCompatImageView ivDrlNext, AppCompatImageView ivNext,
            AppCompatImageView ivNotificationBell, AppCompatImageView ivProfilePhoto,
            AppCompatImageView ivQuestion, AppCompatImageView ivSafeBadge,
            ConstraintLayout menuLayoutOne, ConstraintLayout notificationLayout,
            RelativeLayout selectSymptomsLayout, View spaceView, ConstraintLayout statusLayout,
            AppCompatImageView tickImage, TextView todayCount, TextView tvAdvisoryText,
            AppCompatTextView tvHealthStatus, TextView tvNotificationText, TextView tvUserName,
            TextView tvUserStatusText, AppCompatTextView tvVersionNumber, ViewPager viewPager,
            ConstraintLayout viewUsefulRes) {
        // _localFieldCount tells the base class how many observable fields it may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.alertAdminLayout = alertAdminLayout;
        this.alertIcon = alertIcon;
        this.bottomLogo = bottomLogo;
        this.btnHelp = btnHelp;
        this.btnStatus = btnStatus;
        this.clBestPracticesIcons = clBestPracticesIcons;
        this.cvCarousel = cvCarousel;
        this.drlLayout = drlLayout;
        this.generateQrCode = generateQrCode;
        this.healthStatusIcon = healthStatusIcon;
        this.healthStatusLabelText = healthStatusLabelText;
        this.icQrCode = icQrCode;
        this.indicatorContainer = indicatorContainer;
        this.ivBestPrac1 = ivBestPrac1;
        this.ivBestPrac2 = ivBestPrac2;
        this.ivBestPrac3 = ivBestPrac3;
        this.ivDrl = ivDrl;
        this.ivDrlNext = ivDrlNext;
        this.ivNext = ivNext;
        this.ivNotificationBell = ivNotificationBell;
        this.ivProfilePhoto = ivProfilePhoto;
        this.ivQuestion = ivQuestion;
        this.ivSafeBadge = ivSafeBadge;
        this.menuLayoutOne = menuLayoutOne;
        this.notificationLayout = notificationLayout;
        this.selectSymptomsLayout = selectSymptomsLayout;
        this.spaceView = spaceView;
        this.statusLayout = statusLayout;
        this.tickImage = tickImage;
        this.todayCount = todayCount;
        this.tvAdvisoryText = tvAdvisoryText;
        this.tvHealthStatus = tvHealthStatus;
        this.tvNotificationText = tvNotificationText;
        this.tvUserName = tvUserName;
        this.tvUserStatusText = tvUserStatusText;
        this.tvVersionNumber = tvVersionNumber;
        this.viewPager = viewPager;
        this.viewUsefulRes = viewUsefulRes;
    }

    /**
     * Implemented by the concrete binding; the getter returns only what that implementation
     * stored.
     */
    public abstract void setDashboardViewModel(@Nullable HomeViewModel dashboardViewModel);

    @Nullable
    public HomeViewModel getDashboardViewModel() {
        // Null if no model has been set.
        return mDashboardViewModel;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false lets root, if present, only lend
        // layout parameters.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller must add getRoot() to its
        // hierarchy.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_dashboard layout.
     */
    public static FragmentDashboardBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or builds the binding for R.layout.fragment_dashboard on view and narrows the
        // ViewDataBinding result to this type.
        return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
    }
}
