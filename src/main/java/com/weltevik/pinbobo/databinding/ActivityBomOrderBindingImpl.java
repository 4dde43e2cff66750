/*
 * Concrete binding for the activity_bom_order layout. It finds the views once, attaches nine click
 * forwarders, and sends each click from them to the one listener last passed to setClick. Dirty
 * bits in a long, read and written while synchronized on this, record pending work: invalidateAll
 * and setClick set bits and request a rebind, and executeBindings takes the bits and clears them.
 * Forwarders are attached only on the rebind-all bit and look up mClick at click time, so swapping
 * the listener takes effect without re-attaching anything.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public class ActivityBomOrderBindingImpl extends ActivityBomOrderBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings-array slot for each view found by id, slots 10 to 23. Slots 0 to 9
        // (the root and the nine clickable views) are not listed here; mapBindings finds them by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc_root, 10);
        sViewsWithIds.put(R.id.ll_, 11);
        sViewsWithIds.put(R.id.rv_more_order, 12);
        sViewsWithIds.put(R.id.ll_base, 13);
        sViewsWithIds.put(R.id.et_interlayer_name, 14);
        sViewsWithIds.put(R.id.ll_kong, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.rv_hold, 18);
        sViewsWithIds.put(R.id.ll_mark, 19);
        sViewsWithIds.put(R.id.et_part_note, 20);
        sViewsWithIds.put(R.id.ll_price, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.tv_count, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback61;

    public ActivityBomOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length, covering slots 0 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBomOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags of the ten tag-matched views once mapBindings has used them.
        this.etInterlayerTypes.setTag(null);
        this.etModel.setTag(null);
        this.etPrice.setTag(null);
        this.etVarieties.setTag(null);
        // The root LinearLayout has no public field, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvAddCart.setTag(null);
        this.tvAddOrder.setTag(null);
        this.tvDemo.setTag(null);
        this.tvMoreOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        mCallback67 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 9);
        mCallback65 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 7);
        mCallback64 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 6);
        mCallback62 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 8);
        mCallback63 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 5);
        mCallback61 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        // Leaves only the rebind-all bit set, so the first executeBindings attaches all nine
        // forwarders.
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
            // Any remaining bit, including the 0x1 left by setClick, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.click and returns false for any other id; a value of another type fails
        // the cast with ClassCastException.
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
            // Only bit 0x1 is set here, and executeBindings does not test it, so no listener is
            // re-attached; the forwarders read the new mClick on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        // Asks the base class to schedule executeBindings, which picks up the bit set above.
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
            // Taking and zeroing the flags in one locked step keeps any bits set during binding
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Click = mClick;
        // Example: right after construction dirtyFlags is 0x2, so all nine setOnClickListener
        // calls run. A later pass triggered only by setClick sees 0x1 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.etInterlayerTypes.setOnClickListener(mCallback59);
            this.etModel.setOnClickListener(mCallback61);
            this.etPrice.setOnClickListener(mCallback62);
            this.etVarieties.setOnClickListener(mCallback60);
            this.tvAdd.setOnClickListener(mCallback64);
            this.tvAddCart.setOnClickListener(mCallback66);
            this.tvAddOrder.setOnClickListener(mCallback67);
            this.tvDemo.setOnClickListener(mCallback63);
            this.tvMoreOrder.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current mClick is read on each click, and a null listener means the click is
        // dropped.
        android.view.View.OnClickListener Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // All nine cases do the same thing, so the listener has to identify the source by the View
        // passed to onClick rather than by sourceId. An id outside 1 to 9 falls through without a
        // call.
        switch(sourceId) {
            case 1: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
