/*
 * Gives typed access to four views of the activity_pic_details layout: a RecyclerView and three
 * TextViews. It declares no bindable variable, so the binding only carries view references. The
 * inflate methods build the tree from R.layout.activity_pic_details and the bind methods wrap a
 * tree that already exists. All of them go through ViewDataBinding and return the concrete
 * subclass.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityPicDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvTime;

    /**
     * The views arrive in this fixed order; the subclass takes them from slots 4, 3, 1 and 2.
     */
    protected ActivityPicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvMark, TextView tvNo, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvMark = tvMark;
        this.tvNo = tvNo;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityPicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the tree is added to root.
        return ViewDataBinding.<ActivityPicDetailsBinding>inflateInternal(inflater, R.layout.activity_pic_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the first overload but without a parent, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree is returned on its own.
        return ViewDataBinding.<ActivityPicDetailsBinding>inflateInternal(inflater, R.layout.activity_pic_details, null, false, component);
    }
    @NonNull
    public static ActivityPicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result is cast to this type.
        return (ActivityPicDetailsBinding)bind(component, view, R.layout.activity_pic_details);
    }
}
