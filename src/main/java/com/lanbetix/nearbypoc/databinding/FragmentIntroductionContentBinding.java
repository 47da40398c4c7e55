/*
 * Gives a fragment direct typed access to the five views of fragment_introduction_content: a still
 * image, fullscreen and play icons, a progress bar and an ExoPlayer PlayerView. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the forms without a
 * component first fill in DataBindingUtil.getDefaultComponent(). bind wraps a root that is already
 * inflated. The class is abstract, so any instance returned is a subclass that fills these fields
 * through the protected constructor.
 */
package com.lanbetix.nearbypoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanbetix.nearbypoc.R;

/**
 * Typed holder for the views of R.layout.fragment_introduction_content.
 */
public abstract class FragmentIntroductionContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView ivFullscreen;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PlayerView videoView;

    /**
     * Receives views already found in the inflated tree; the fields are final, so one binding
     * stays tied to one view hierarchy. _localFieldCount is passed through to ViewDataBinding as
     * the number of observable fields the subclass watches.
     */
    protected FragmentIntroductionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image, AppCompatImageView ivFullscreen, AppCompatImageView ivPlay,
            ProgressBar progressBar, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivFullscreen = ivFullscreen;
        this.ivPlay = ivPlay;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    /**
     * root supplies layout parameters for the new view, and attachToRoot true also adds the view
     * to root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentIntroductionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroductionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIntroductionContentBinding>inflateInternal(inflater, R.layout.fragment_introduction_content, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the returned root is neither attached nor given parent
     * layout parameters; the caller must add it to a container itself.
     */
    @NonNull
    public static FragmentIntroductionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroductionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentIntroductionContentBinding>inflateInternal(inflater, R.layout.fragment_introduction_content, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_introduction_content layout.
     */
    public static FragmentIntroductionContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIntroductionContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIntroductionContentBinding)bind(component, view, R.layout.fragment_introduction_content);
    }
}
