/*
 * Binds activity_pic_order_commit so that taps on one row and one text view go to a single click
 * listener variable. The constructor fills nine slots and hands six id-mapped views to the parent.
 * It keeps the root and the two clickable views, builds callbacks 1 and 2 and schedules a bind.
 * The first executeBindings attaches the callbacks, and each tap returns through
 * _internalCallbackOnClick, which reads mClick at that moment. setClick, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under synchronized(this).
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

public class ActivityPicOrderCommitBindingImpl extends ActivityPicOrderCommitBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 2 are the clickable views, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The six text and list views take slots 3 to 8 by id.
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_address_detail, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tv_remark, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityPicOrderCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8: the root, the two clickable views and the six views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPicOrderCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: 7 is rv, 5 tvAddress, 6
        // tvAddressDetail, 3 tvName, 4 tvPhone and 8 tvRemark.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The tags on the three kept views are cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        // Marks the root with this binding so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        // Comes after the callbacks exist, since the bind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit, replacing the all-ones start value, so the next bind
                // attaches both callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run over the pending bits.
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
            // Null clears the listener; any other type fails the cast with ClassCastException.
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // With flags of 0 after the first bind, setClick makes them 0x1; the next bind sees no
            // 0x2 bit and leaves the views alone, which is enough because taps read mClick.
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
            // Reading and clearing in one locked step means a bit set during the bind survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The RelativeLayout row gets source 1 and the TextView gets source 2.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every clickable view forwards the tap to click, which tells them apart by id.
        android.view.View.OnClickListener click = mClick;
        // sourceId is never read, so both views reach the same listener; with no listener the tap
        // is dropped.
        if ((click) != (null)) {
            click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
