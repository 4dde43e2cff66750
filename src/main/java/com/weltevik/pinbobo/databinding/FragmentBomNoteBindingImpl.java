/*
 * Builds the fragment_bom_note binding and routes taps on nine of its views to the single listener
 * held in mClick. The constructor maps twenty-nine views into the superclass, creates one click
 * callback per tappable view, each carrying a source id from 1 to 9, and calls invalidateAll; the
 * first executeBindings then attaches those callbacks. A tap arrives in _internalCallbackOnClick,
 * which reads mClick at that moment and forwards the tapped view to it, so setClick can swap or
 * clear the listener without reattaching anything. mDirtyFlags holds one bit for click changes and
 * one for a full rebind.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.generated.callback.OnClickListener;

public class FragmentBomNoteBindingImpl extends FragmentBomNoteBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root and slots 1 to 9 the views that get click callbacks; those are
        // found by tag, so the id-mapped views start at 10 and end at 28, giving the array size 29
        // below.
        sViewsWithIds.put(R.id.llKh, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.et_address, 13);
        sViewsWithIds.put(R.id.ll_pic_bom, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.rv_more_order, 17);
        sViewsWithIds.put(R.id.ll_base, 18);
        sViewsWithIds.put(R.id.et_interlayer_name, 19);
        sViewsWithIds.put(R.id.ll_kong, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.rv_hold, 23);
        sViewsWithIds.put(R.id.ll_mark, 24);
        sViewsWithIds.put(R.id.et_part_note, 25);
        sViewsWithIds.put(R.id.ll_price, 26);
        sViewsWithIds.put(R.id.tv_price, 27);
        sViewsWithIds.put(R.id.tv_count, 28);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Each callback field is final and built in the constructor; its numeric suffix is not its
     * source id, e.g. mCallback74 carries id 5 and is attached to etPrice.
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;

    public FragmentBomNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBomNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; each slot number comes from the tag
        // order or the id table above, e.g. etAddress reads slot 13, the number given to
        // R.id.et_address.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            );
        // These ten views, slots 0 to 9, carried the tags mapBindings matched; clearing them
        // removes those markers.
        this.etInterlayerTypes.setTag(null);
        this.etModel.setTag(null);
        this.etPrice.setTag(null);
        this.etVarieties.setTag(null);
        this.llPic.setTag(null);
        this.scRoot.setTag(null);
        this.tvAdd.setTag(null);
        this.tvDemo.setTag(null);
        this.tvOrder.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 8);
        mCallback74 = new OnClickListener(this, 5);
        mCallback72 = new OnClickListener(this, 3);
        mCallback70 = new OnClickListener(this, 1);
        mCallback78 = new OnClickListener(this, 9);
        mCallback76 = new OnClickListener(this, 7);
        mCallback75 = new OnClickListener(this, 6);
        mCallback73 = new OnClickListener(this, 4);
        mCallback71 = new OnClickListener(this, 2);
        // Called last, once every callback exists, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assignment replaces any earlier flags, and
                // executeBindings attaches the click callbacks only when this bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit, click or full rebind, is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "click" variable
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
            // Only the click bit is raised, and executeBindings does not act on it; the new
            // listener still takes effect because each callback reads mClick at the moment of a
            // tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered through addOnPropertyChangedCallback that click changed,
        // before the rebind request.
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields; the constructor passed a field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setClick arriving while views are
        // being updated raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Listeners are set only on a full rebind, normally once after construction: dirtyFlags
        // 0x1 attaches nothing, while 0x2 or 0x3 attach all nine.
        if ((dirtyFlags & 0x2L) != 0) {

            this.etInterlayerTypes.setOnClickListener(mCallback71);
            this.etModel.setOnClickListener(mCallback73);
            this.etPrice.setOnClickListener(mCallback74);
            this.etVarieties.setOnClickListener(mCallback72);
            this.llPic.setOnClickListener(mCallback70);
            this.tvAdd.setOnClickListener(mCallback76);
            this.tvDemo.setOnClickListener(mCallback75);
            this.tvOrder.setOnClickListener(mCallback78);
            this.tvSave.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback that fired, 1 to 9; every case does the same
        // thing, and an id outside that range does nothing.
        switch(sourceId) {
            // Source id 1, from llPic.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // A null mClick, for example before setClick runs, makes the tap do nothing;
                // otherwise the listener receives the tapped view and can tell the nine sources
                // apart by its id.
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2, from etInterlayerTypes; same null check and forwarding as case 1.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3, from etVarieties.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4, from etModel.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5, from etPrice.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6, from tvDemo.
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7, from tvAdd.
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8, from tvSave.
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9, from tvOrder, the highest id any callback carries.
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(callbackArg_0);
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
