/*
 * Connects four views of this layout to one click listener. The constructor maps the inflated tree
 * into a fourteen-slot array and hands the typed views to the parent. It then clears the lookup
 * tags and builds four callback objects whose ids 1 to 4 come back through
 * _internalCallbackOnClick. Dirty bits in mDirtyFlags, guarded by this object's lock, decide what
 * executeBindings does: bit 0x2 attaches the four callbacks, while bit 0x1, set by setClick, only
 * marks a pending pass.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

/**
 * Sends the clicks of the tagged views to the click variable.
 */
public class ActivityAddInvoiceBindingImpl extends ActivityAddInvoiceBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding tag go at the paired index, filling slots 5 to 13;
        // slots 0 to 4, the root and the four clickable views, are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.rbg, 8);
        sViewsWithIds.put(R.id.ll_mail_phone, 9);
        sViewsWithIds.put(R.id.tv_mail, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.rbg_num, 12);
        sViewsWithIds.put(R.id.et_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * 14 is one more than the highest index used, 13, so every mapped view has a slot.
     */
    public ActivityAddInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters; each index ties a
        // field to the slot chosen above, for example the EditText with id et_content to slot 13.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the tag markers mapBindings read to find these views; they are not needed after
        // mapping.
        this.btnCommit.setTag(null);
        this.tvAdd.setTag(null);
        this.tvAskFor.setTag(null);
        this.tvFile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        // Each callback carries the id that _internalCallbackOnClick switches on; executeBindings
        // puts ids 1 to 4 on tvAdd, tvAskFor, tvFile and btnCommit in that order.
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        // Must run after the callbacks exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs: bit 0x2 alone stands for a full pass, and that pass
                // reattaches every callback, so bit 0x1 would add nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes can share one
        // pass.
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

    /**
     * Returns true only for the click id; any other id leaves the binding unchanged and returns
     * false. A value that is not a View.OnClickListener makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.weltevik.pinbobo.BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stored first, so any click handled after this line uses the new listener whether or not
        // a rebind has run.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        // The pass this requests clears bit 0x1 but attaches nothing, since 0x1 & 0x2 is 0.
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the parent got a field count of 0), so no field change
     * ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock so a setter that runs during the pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read mClick at click time, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCommit.setOnClickListener(mCallback4);
            this.tvAdd.setOnClickListener(mCallback1);
            this.tvAskFor.setOnClickListener(mCallback2);
            this.tvFile.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on btnCommit arrives as sourceId 4 and falls into the shared branch; an
        // id outside 1 to 4 hits default and does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            {
                // click
                android.view.View.OnClickListener click = mClick;
                // A null mClick makes the tap a no-op rather than an error.
                if (click != null) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
