/*
 * Abstract binding for activity_my_comment that gives callers the layout's SmartRefreshLayout and
 * RecyclerView as final fields. Each convenience inflate or bind call picks up DataBindingUtil's
 * default component and delegates to the matching deprecated overload. Those pass
 * R.layout.activity_my_comment to the inherited inflateInternal or bind. The field values are
 * fixed once the subclass constructor has run.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.pinbobo.R;

/**
 * Holds activity_my_comment: the comment list in its refresh layout.
 */
public abstract class ActivityMyCommentBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the subclass's mapped views, R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Filled from slot 2 of the mapped views, R.id.rv.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * The parameter order, refreshLayout then rv, must match the casts that
     * ActivityMyCommentBindingImpl passes in.
     */
    protected ActivityMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout params, and the
        // returned view stays unattached.
        return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, null, false, component);
    }

    @NonNull
    public static ActivityMyCommentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind result is cast to this type, so the view has to be a root inflated
        // from activity_my_comment.
        return (ActivityMyCommentBinding)bind(component, view, R.layout.activity_my_comment);
    }
}
