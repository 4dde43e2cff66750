/*
 * Wires the factory-order screen's views to a single click listener. A static table maps view ids
 * to slots in a bindings array, and the constructor passes the resolved views to the parent
 * binding. Three click proxies are attached to three order rows; each one forwards to whatever
 * listener is stored at the moment of the click. A dirty-flag word holds the pending work under
 * the instance lock: bit 0x1 marks a new listener and bit 0x2 marks a full rebind. executeBindings
 * consumes those bits.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.generated.callback.OnClickListener;

public class ActivityFactoryOrderBindingImpl extends ActivityFactoryOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries cover slots 4 to 22 only. Slot 0 is the root and slots 1 to 3 are the
        // three order rows; mapBindings locates those by tag, and the constructor clears the tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rl, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv_distribution, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.tv_info, 13);
        sViewsWithIds.put(R.id.ll_time, 14);
        sViewsWithIds.put(R.id.rab_time, 15);
        sViewsWithIds.put(R.id.ll_quan, 16);
        sViewsWithIds.put(R.id.rab_quan, 17);
        sViewsWithIds.put(R.id.ll_ser, 18);
        sViewsWithIds.put(R.id.rab_ser, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.recycler, 21);
        sViewsWithIds.put(R.id.ll, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public ActivityFactoryOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 covers slots 0 through 22, one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFactoryOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The 0 is the count of
        // observed local fields, which agrees with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.RatingBar) bindings[19]
            , (android.widget.RatingBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these rows, which leaves the view tags
        // free for other use.
        this.llBomOrder.setTag(null);
        this.llOrcOrder.setTag(null);
        this.llPicOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Sets bit 0x2, so the first executeBindings attaches the three proxies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending click bit is dropped. executeBindings
                // acts only on 0x2, and the proxies read mClick when a click happens, so nothing
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, which stays true until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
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
            // Bit 0x1 causes no view work in executeBindings, because the proxies fetch mClick on
            // each click. A new listener, or null, takes effect on the very next tap.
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
        // Snapshots the flags and clears them under the lock, so a setClick that runs during
        // binding sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;
        // The proxies are attached only on a full invalidation, which the constructor's
        // invalidateAll guarantees at least once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llBomOrder.setOnClickListener(mCallback12);
            this.llOrcOrder.setOnClickListener(mCallback13);
            this.llPicOrder.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        android.view.View.OnClickListener Click = mClick;



        // All three sources behave the same way, and sourceId only tells which row was tapped. A
        // null listener turns taps into no-ops, and unknown ids fall through silently.
        switch(sourceId) {
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = Click != null;
                if (ClickJavaLangObjectNull) {


                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = Click != null;
                if (ClickJavaLangObjectNull) {


                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = Click != null;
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
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
