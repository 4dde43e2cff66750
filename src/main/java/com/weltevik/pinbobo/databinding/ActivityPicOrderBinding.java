/*
 * Exposes the etContent text field and the recycler list of activity_pic_order, plus a nullable
 * click listener variable held in mClick. inflate builds the tree from
 * R.layout.activity_pic_order, and bind wraps a tree that already exists. Each returns the
 * concrete subclass made by ViewDataBinding. setClick is left to the subclass, which stores the
 * listener and requests a rebind; getClick reads the field back.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class ActivityPicOrderBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setClick; null is allowed and stays until replaced.
     */
    @Bindable
    protected View.OnClickListener mClick;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView recycler;

    /**
     * The views arrive as EditText then RecyclerView; the subclass takes them from slots 4 and 3.
     */
    protected ActivityPicOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.recycler = recycler;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPicOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component rather than the explicit one of the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.<ActivityPicOrderBinding>inflateInternal(inflater, R.layout.activity_pic_order, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPicOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached.
        return ViewDataBinding.<ActivityPicOrderBinding>inflateInternal(inflater, R.layout.activity_pic_order, null, false, component);
    }
    @NonNull
    public static ActivityPicOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast back from the generic binding result.
        return (ActivityPicOrderBinding)bind(component, view, R.layout.activity_pic_order);
    }
}
