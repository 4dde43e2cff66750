/*
 * Concrete binding for the activity_bom_details layout. It finds the views once at construction,
 * attaches two click forwarders to rlAddress and btnCommit, and relays each click to whatever
 * listener was last passed to setClick. A long of dirty bits, read and written while synchronized
 * on this, records pending work: invalidateAll and setClick set bits, and executeBindings takes
 * the bits and clears them. The forwarders read mClick only when a click happens, so replacing the
 * listener needs no re-attachment.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public class ActivityBomDetailsBindingImpl extends ActivityBomDetailsBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array read by the private constructor.
        // Slots 3 to 27 are found by id. Slots 0 to 2 (the root layout, rlAddress and btnCommit)
        // are not listed here; mapBindings finds them by their view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCountDown, 3);
        sViewsWithIds.put(R.id.rvInquiry, 4);
        sViewsWithIds.put(R.id.tv_no, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_note, 7);
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_address_detail, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.tvNum, 14);
        sViewsWithIds.put(R.id.rv2, 15);
        sViewsWithIds.put(R.id.tv_price_1, 16);
        sViewsWithIds.put(R.id.tv_price_2, 17);
        sViewsWithIds.put(R.id.ll2, 18);
        sViewsWithIds.put(R.id.tvPrice, 19);
        sViewsWithIds.put(R.id.ll3, 20);
        sViewsWithIds.put(R.id.tvFreight, 21);
        sViewsWithIds.put(R.id.ll4, 22);
        sViewsWithIds.put(R.id.tvOtherFee, 23);
        sViewsWithIds.put(R.id.ll5, 24);
        sViewsWithIds.put(R.id.tvOrderFee, 25);
        sViewsWithIds.put(R.id.ll6, 26);
        sViewsWithIds.put(R.id.tvPaymentMode, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback107;

    public ActivityBomDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one slot for each index from 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityBomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the three tag-matched views after mapBindings has used them;
        // setRootTag then ties this binding to the root view.
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setClick until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted, and any other id returns false. A value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (com.weltevik.pinbobo.BR.click == variableId) {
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
            // Sets bit 0x1 only. executeBindings attaches listeners only on bit 0x2, so the new
            // listener takes effect at click time rather than through rebinding.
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
            // Copying and zeroing the flags under the lock in one step means a bit set by another
            // thread during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;
        // Example: after construction dirtyFlags is 0x2, so both setOnClickListener calls run.
        // After a setClick alone it is 0x1, and nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCommit.setOnClickListener(mCallback108);
            this.rlAddress.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClick is read when the click arrives, so the latest listener is used. Both source ids
        // run the same code, so the listener must tell the views apart by the View argument. A
        // null listener makes the click do nothing.
        android.view.View.OnClickListener Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
