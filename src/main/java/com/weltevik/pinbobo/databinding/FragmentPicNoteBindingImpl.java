/*
 * Maps the fragment_pic_note views into FragmentPicNoteBinding and forwards taps on three of them
 * to the mClick listener. mapBindings fills an eleven-slot array from tags and sViewsWithIds. The
 * private constructor casts the slots, clears the tags, builds three numbered OnClickListener
 * callbacks pointing back at this object and calls invalidateAll. That sets bit 0x2, so the first
 * executeBindings attaches the callbacks to mboundView1, tvSave and tvUpload. Later setClick calls
 * only set bit 0x1, which is cleared without touching the views, and each tap goes to whatever
 * mClick holds then.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

public class FragmentPicNoteBindingImpl extends FragmentPicNoteBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the clickable views, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 are mapped by id: ll_pic_bom is slot 4 and llSU is slot 10, matching the
        // constructor's casts.
        sViewsWithIds.put(R.id.ll_pic_bom, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_address, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.llSU, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * A LinearLayout reached through its tag in slot 1. It is kept as a field so the first
     * callback can be attached to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPicNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three tagged views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPicNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root is a NestedScrollView, and slot 1 is the LinearLayout that takes the first
        // callback.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags mapBindings matched on the root and the three clickable views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.tvSave.setTag(null);
        this.tvUpload.setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        // Numbers 1 to 3 come back as sourceId, but the handler below does not read it and treats
        // all three alike.
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        // Must follow the callbacks, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one executeBindings checks before wiring listeners.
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
        // Any other id leaves mClick unchanged and returns false.
        if (com.weltevik.pinbobo.BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stored before the dirty bit is set, so the rebind and any later tap see the new
        // listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of click, then asks for a rebind that only clears bit 0x1.
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a concurrent setClick keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reached after invalidateAll, since 0x2 & 0x2 is non-zero. After setClick alone, 0x1
            // & 0x2 is 0 and the callbacks already set stay in place.
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvSave.setOnClickListener(mCallback2);
            this.tvUpload.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every clickable view forwards the tap to click, which tells them apart by id.
        android.view.View.OnClickListener click = mClick;
        // The local copy keeps a concurrent setClick(null) from causing a null call between the
        // check and the call. With no listener, the tap is ignored.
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
