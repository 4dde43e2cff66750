/*
 * Implements the activity_pay binding by finding its views once and then sending clicks on four of
 * them to the single click listener variable. Construction runs mapBindings over ten slots and
 * passes the five id-mapped views to the parent. It keeps the other five privately and calls
 * invalidateAll, so the first executeBindings attaches one click callback per view. Each callback
 * carries a source number from 1 to 4 and reports back through _internalCallbackOnClick, which
 * reads mClick at click time. mDirtyFlags is shared by setClick, invalidateAll, hasPendingBindings
 * and executeBindings, and each of them touches it under synchronized(this).
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

public class ActivityPayBindingImpl extends ActivityPayBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 5 to 9 of the bindings array; slots 0 to 4 hold the root
        // and the four click views, which are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_no, 6);
        sViewsWithIds.put(R.id.rb_wx, 7);
        sViewsWithIds.put(R.id.rb_ali, 8);
        sViewsWithIds.put(R.id.rb_yl, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index from 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent's parameters by id: rb_ali is stored at slot 8 above, so
        // bindings[8] becomes rbAli, and tv_price at slot 5 becomes tvPrice. The zero means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view with this binding so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        // Must come after the callbacks exist, because the bind it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones start value, with just the
                // setup bit 0x2, so the next executeBindings attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, for example 0x2 after construction or 0x1 after
            // setClick, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.weltevik.pinbobo.BR.click == variableId) {
            // The cast throws ClassCastException if the value is not an OnClickListener; a null
            // value passes through and clears the listener.
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the click bit 0x1 is raised. For example, after the first bind the flags are 0,
            // setClick makes them 0x1, and executeBindings clears them without touching the views,
            // since the callbacks already read mClick when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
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
            // Copying and clearing in one locked step means a setClick arriving during the bind
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are set once; they read mClick on each click
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 to mboundView4 get callbacks 1 to 4, so each source number stands for
            // one view.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click view forwards to the same listener; null ignores the click
        android.view.View.OnClickListener Click = mClick;
        if (Click != null) {
            // The clicked view is handed on, not the source number, so the listener can tell the
            // four views apart only from the view itself.
            Click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
