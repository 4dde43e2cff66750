/*
 * Concrete binding for the company-info form. It pulls the layout's views into a 61-slot array,
 * hands them to the superclass, and routes clicks on eleven views to one shared listener. The
 * constructor creates eleven callbacks, each tagged with a distinct source id from 1 to 11, and
 * then marks the binding dirty; a later executeBindings pass with bit 0x2 set attaches those
 * callbacks to the views. On a click, _internalCallbackOnClick reads mClick at that moment and
 * forwards the view to it, so setClick never has to reattach listeners. Bit 0x1 tracks the click
 * variable and bit 0x2 tracks the listener wiring.
 */
package com.weltevik.pinbobo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public class FragmentFillCompayInfoBindingImpl extends FragmentFillCompayInfoBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. Slots 0 to 11 are not listed here; they
        // hold the root and the eleven views whose tags are cleared in the constructor. For
        // example, R.id.tv_title maps to 12, so bindings[12] is the last argument of the super
        // call, tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.ll_one, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.ll_two, 17);
        sViewsWithIds.put(R.id.tv_base, 18);
        sViewsWithIds.put(R.id.et_name, 19);
        sViewsWithIds.put(R.id.tvAddress, 20);
        sViewsWithIds.put(R.id.tv_address_detail, 21);
        sViewsWithIds.put(R.id.tv_store, 22);
        sViewsWithIds.put(R.id.ll_s_one, 23);
        sViewsWithIds.put(R.id.ll_s_two, 24);
        sViewsWithIds.put(R.id.ll_s_three, 25);
        sViewsWithIds.put(R.id.line1, 26);
        sViewsWithIds.put(R.id.tv_l, 27);
        sViewsWithIds.put(R.id.ll_l_one, 28);
        sViewsWithIds.put(R.id.iv_l_one, 29);
        sViewsWithIds.put(R.id.ll_l_two, 30);
        sViewsWithIds.put(R.id.iv_l_two, 31);
        sViewsWithIds.put(R.id.ll_l_three, 32);
        sViewsWithIds.put(R.id.iv_l_three, 33);
        sViewsWithIds.put(R.id.tv_license, 34);
        sViewsWithIds.put(R.id.ll_ls_one, 35);
        sViewsWithIds.put(R.id.line2, 36);
        sViewsWithIds.put(R.id.tv_ls_l, 37);
        sViewsWithIds.put(R.id.ll_lss_one, 38);
        sViewsWithIds.put(R.id.iv_lss_one, 39);
        sViewsWithIds.put(R.id.rl_name, 40);
        sViewsWithIds.put(R.id.tv_name_title, 41);
        sViewsWithIds.put(R.id.tv_name, 42);
        sViewsWithIds.put(R.id.rl_renickname, 43);
        sViewsWithIds.put(R.id.tv_renickname_title, 44);
        sViewsWithIds.put(R.id.tv_phone, 45);
        sViewsWithIds.put(R.id.rl_area, 46);
        sViewsWithIds.put(R.id.tv_area_title, 47);
        sViewsWithIds.put(R.id.tv_card, 48);
        sViewsWithIds.put(R.id.tv_sf, 49);
        sViewsWithIds.put(R.id.ll_sf_one, 50);
        sViewsWithIds.put(R.id.ll_sf_two, 51);
        sViewsWithIds.put(R.id.ll_sf_three, 52);
        sViewsWithIds.put(R.id.line3, 53);
        sViewsWithIds.put(R.id.tv_sf_l, 54);
        sViewsWithIds.put(R.id.ll_sfl_one, 55);
        sViewsWithIds.put(R.id.iv_sfl_one, 56);
        sViewsWithIds.put(R.id.ll_sfl_two, 57);
        sViewsWithIds.put(R.id.iv_sfl_two, 58);
        sViewsWithIds.put(R.id.ll_sfl_three, 59);
        sViewsWithIds.put(R.id.iv_sfl_three, 60);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each callback wraps this binding and a source id, and the number in the field name is not
     * that id: mCallback39 carries id 7.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;

    public FragmentFillCompayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is one more than the highest slot, 60, so every index used below fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentFillCompayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot recorded for that view, in the superclass's parameter order;
        // for example, etName comes from slot 19, which matches R.id.et_name above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[53]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.EditText) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The views held in slots 0 to 11 get their tags cleared once the array is built;
        // setRootTag then records this binding on the root.
        this.btnCommit.setTag(null);
        this.btnLogin.setTag(null);
        this.ivLsOne.setTag(null);
        this.ivOne.setTag(null);
        this.ivSfOne.setTag(null);
        this.ivSfThree.setTag(null);
        this.ivSfTwo.setTag(null);
        this.ivThree.setTag(null);
        this.ivTwo.setTag(null);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvGoMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 11);
        mCallback42 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 10);
        mCallback36 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 9);
        // Called last so that the callbacks already exist when the wiring pass it requests runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing sets the wiring bit and clears a pending 0x1.
                // Losing 0x1 does no harm, because the click value is read when a click happens
                // and is not applied during a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.click leaves state unchanged and returns false, so the caller can
        // tell the variable was not accepted.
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
        // The field is written before the flag is set, so a rebind triggered by requestRebind sees
        // the new listener.
        this.mClick = Click;
        synchronized(this) {
            // OR keeps the wiring bit if it is still pending; for example, flags of 0x2 become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock takes a snapshot. A setClick call that races
            // with this pass sets its bit afterwards and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Not used below: the views get fixed callbacks, and the listener is looked up when a
        // click happens.
        android.view.View.OnClickListener click = mClick;

        // Only bit 0x2 wires the listeners. Flags of 0x3 wire all eleven views, while flags of 0x1
        // alone, as after setClick, skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCommit.setOnClickListener(mCallback42);
            this.btnLogin.setOnClickListener(mCallback41);
            this.ivLsOne.setOnClickListener(mCallback37);
            this.ivOne.setOnClickListener(mCallback34);
            this.ivSfOne.setOnClickListener(mCallback38);
            this.ivSfThree.setOnClickListener(mCallback40);
            this.ivSfTwo.setOnClickListener(mCallback39);
            this.ivThree.setOnClickListener(mCallback36);
            this.ivTwo.setOnClickListener(mCallback35);
            this.tvAddress.setOnClickListener(mCallback33);
            this.tvGoMain.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 11 belong to the eleven callbacks; any other id falls to default and is
        // ignored.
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
            case 11: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                android.view.View.OnClickListener click = mClick;


                // A null listener, which is the state before setClick, makes a click do nothing
                // instead of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // The clicked view is passed on, so one listener can tell the eleven sources
                    // apart by the view it receives.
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
