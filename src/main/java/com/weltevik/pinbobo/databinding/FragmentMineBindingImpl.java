/*
 * Maps the fragment_mine views into FragmentMineBinding and routes taps on twelve of them to the
 * single mClick listener. The constructor lets mapBindings fill a sixteen-slot array, clears the
 * view tags and creates twelve numbered OnClickListener callbacks that all point back at this
 * object. It then calls invalidateAll, and the first executeBindings after that attaches the
 * callbacks to their views. Later setClick calls only store the listener and set bit 0x1, which
 * executeBindings clears without touching the views. A tap arrives in _internalCallbackOnClick and
 * is handed to whatever mClick holds at that moment.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

/**
 * Sends the clicks of the tagged views to the click variable.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by id, in slots 13 to 15. Slots 1 to 12 are the tagged
        // clickable views, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.tv_lin, 15);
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
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, twelve tagged clickable views and three id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's numbering, not the field order. For instance, the first
        // argument, invoice, is slot 6 and tvPhone is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags mapBindings matched on each tagged view, so they do not linger on the
        // views.
        this.invoice.setTag(null);
        this.ivAva.setTag(null);
        this.rlAboutUs.setTag(null);
        this.rlAgreement.setTag(null);
        this.rlAuth.setTag(null);
        this.rlFeedback.setTag(null);
        this.rlPrivacy.setTag(null);
        this.rlVersion.setTag(null);
        this.tvAddress.setTag(null);
        this.tvComment.setTag(null);
        this.tvLogout.setTag(null);
        this.tvPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        // Numbers must stay within 1 to 12, the ids the switch in _internalCallbackOnClick
        // handles. A callback with any other number would fall into its default branch and do
        // nothing.
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 12);
        // Comes after the callbacks exist, because the rebind it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before wiring listeners.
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
        // Only the click id is accepted. Any other id leaves everything unchanged and returns
        // false.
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
        // The field is written before the dirty bit, so a rebind triggered by this call already
        // sees the new value.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that click changed, then asks for a rebind.
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setClick racing with this call keeps its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read mClick at click time, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            // For example, after invalidateAll the flags are 0x2 and 0x2 & 0x2 is non-zero, so
            // this runs. After setClick alone the flags are 0x1, 0x1 & 0x2 is 0, and the views
            // keep the callbacks already attached.
            this.invoice.setOnClickListener(mCallback6);
            this.ivAva.setOnClickListener(mCallback1);
            this.rlAboutUs.setOnClickListener(mCallback8);
            this.rlAgreement.setOnClickListener(mCallback9);
            this.rlAuth.setOnClickListener(mCallback3);
            this.rlFeedback.setOnClickListener(mCallback7);
            this.rlPrivacy.setOnClickListener(mCallback10);
            this.rlVersion.setOnClickListener(mCallback11);
            this.tvAddress.setOnClickListener(mCallback4);
            this.tvComment.setOnClickListener(mCallback5);
            this.tvLogout.setOnClickListener(mCallback12);
            this.tvPhone.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with. Ids 1 to 12 share one branch, so
        // the tapped view is only told apart by callbackArg_0.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            {
                // click
                android.view.View.OnClickListener click = mClick;
                // mClick is read once into a local, so a setClick(null) from another thread
                // between the check and the call cannot lead to a null call. With no listener set,
                // the tap is ignored.
                if (click != null) {
                    click.onClick(callbackArg_0);
                }
                break;
            }
            default:
                // Unknown ids are ignored.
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
