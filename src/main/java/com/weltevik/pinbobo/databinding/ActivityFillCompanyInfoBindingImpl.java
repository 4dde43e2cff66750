/*
 * Binds the company-info form layout: the constructor places every view into a 60-slot array,
 * keeps the root, and builds 17 click listeners, each tagged with a source id from 1 to 17.
 * invalidateAll sets the full-rebind bit, and executeBindings attaches those listeners to their
 * views only when that bit is set. Each click comes back through _internalCallbackOnClick, which
 * passes it to the single `click` listener set through setClick or setVariable. mClick is read at
 * click time, so replacing it takes effect without attaching the listeners again. mDirtyFlags is
 * shared state and is only read or written while holding the binding's lock.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

public class ActivityFillCompanyInfoBindingImpl extends ActivityFillCompanyInfoBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 18 to 59, for views that only need a reference. The
     * constructor's casts show slots 0 to 17 hold the root and the views that carry click
     * bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 18);
        sViewsWithIds.put(R.id.tvAddr, 19);
        sViewsWithIds.put(R.id.tv_address_detail, 20);
        sViewsWithIds.put(R.id.tv_store, 21);
        sViewsWithIds.put(R.id.ll_s_one, 22);
        sViewsWithIds.put(R.id.ll_s_two, 23);
        sViewsWithIds.put(R.id.ll_s_three, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.tv_l, 26);
        sViewsWithIds.put(R.id.ll_l_one, 27);
        sViewsWithIds.put(R.id.iv_l_one, 28);
        sViewsWithIds.put(R.id.ll_l_two, 29);
        sViewsWithIds.put(R.id.iv_l_two, 30);
        sViewsWithIds.put(R.id.ll_l_three, 31);
        sViewsWithIds.put(R.id.iv_l_three, 32);
        sViewsWithIds.put(R.id.tv_license, 33);
        sViewsWithIds.put(R.id.ll_ls_one, 34);
        sViewsWithIds.put(R.id.line2, 35);
        sViewsWithIds.put(R.id.tv_ls_l, 36);
        sViewsWithIds.put(R.id.ll_lss_one, 37);
        sViewsWithIds.put(R.id.iv_lss_one, 38);
        sViewsWithIds.put(R.id.rl_name, 39);
        sViewsWithIds.put(R.id.tv_name_title, 40);
        sViewsWithIds.put(R.id.tv_name, 41);
        sViewsWithIds.put(R.id.rl_renickname, 42);
        sViewsWithIds.put(R.id.tv_renickname_title, 43);
        sViewsWithIds.put(R.id.tv_phone, 44);
        sViewsWithIds.put(R.id.rl_area, 45);
        sViewsWithIds.put(R.id.tv_area_title, 46);
        sViewsWithIds.put(R.id.tv_card, 47);
        sViewsWithIds.put(R.id.tv_sf, 48);
        sViewsWithIds.put(R.id.ll_sf_one, 49);
        sViewsWithIds.put(R.id.ll_sf_two, 50);
        sViewsWithIds.put(R.id.ll_sf_three, 51);
        sViewsWithIds.put(R.id.line3, 52);
        sViewsWithIds.put(R.id.tv_sf_l, 53);
        sViewsWithIds.put(R.id.ll_sfl_one, 54);
        sViewsWithIds.put(R.id.iv_sfl_one, 55);
        sViewsWithIds.put(R.id.ll_sfl_two, 56);
        sViewsWithIds.put(R.id.iv_sfl_two, 57);
        sViewsWithIds.put(R.id.ll_sfl_three, 58);
        sViewsWithIds.put(R.id.iv_sfl_three, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener ivSfThreeClickListener;
    /**
     * Each listener below is built with this binding and a fixed source id; the ids must stay
     * distinct and match the cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener ivOneClickListener;
    private final android.view.View.OnClickListener ivThreeClickListener;
    private final android.view.View.OnClickListener ivTwoDelClickListener;
    private final android.view.View.OnClickListener btnCommitClickListener;
    private final android.view.View.OnClickListener ivOneDelClickListener;
    private final android.view.View.OnClickListener ivSfThreeDelClickListener;
    private final android.view.View.OnClickListener ivSfOneDelClickListener;
    private final android.view.View.OnClickListener ivTwoClickListener;
    private final android.view.View.OnClickListener ivSfTwoClickListener;
    private final android.view.View.OnClickListener ivLsOneClickListener;
    private final android.view.View.OnClickListener btnLoginClickListener;
    private final android.view.View.OnClickListener ivThreeDelClickListener;
    private final android.view.View.OnClickListener tvAddressClickListener;
    private final android.view.View.OnClickListener ivSfTwoDelClickListener;
    private final android.view.View.OnClickListener ivLsDelClickListener;
    private final android.view.View.OnClickListener ivSfOneClickListener;
    /**
     * Bit 0x1 means `click` changed and bit 0x2 means a full rebind; starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFillCompanyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the slot count, covering indices 0 to 59, the highest being iv_sfl_three in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ActivityFillCompanyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (android.widget.EditText) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that were read to place these views, leaving each view's tag free for
        // other use.
        this.btnCommit.setTag(null);
        this.btnLogin.setTag(null);
        this.ivLsDel.setTag(null);
        this.ivLsOne.setTag(null);
        this.ivOne.setTag(null);
        this.ivOneDel.setTag(null);
        this.ivSfOne.setTag(null);
        this.ivSfOneDel.setTag(null);
        this.ivSfThree.setTag(null);
        this.ivSfThreeDel.setTag(null);
        this.ivSfTwo.setTag(null);
        this.ivSfTwoDel.setTag(null);
        this.ivThree.setTag(null);
        this.ivThreeDel.setTag(null);
        this.ivTwo.setTag(null);
        this.ivTwoDel.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        // Links this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        ivSfThreeClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 14);
        ivOneClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        ivSfOneClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 10);
        ivThreeClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 6);
        btnCommitClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 17);
        ivOneDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        ivSfThreeDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 15);
        ivSfOneDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 11);
        ivTwoClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        ivSfTwoClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 12);
        ivLsOneClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 8);
        btnLoginClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 16);
        ivThreeDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 7);
        tvAddressClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        ivSfTwoDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 13);
        ivLsDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 9);
        ivTwoDelClickListener = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 5);
        // Schedules the first binding pass, which is the one that attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment sets only the full-rebind bit, so the next executeBindings attaches
            // every listener.
            mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later, not immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the `click` variable is known here; any other id returns false and the value is
        // ignored. A value that is not a View.OnClickListener fails the cast with
        // ClassCastException.
        if (com.weltevik.pinbobo.BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the dirty bit is raised, so a rebind triggered by that bit
        // sees the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that `click` changed, then schedules a rebind.
        notifyPropertyChanged(com.weltevik.pinbobo.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so no change ever forces a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by another thread after this
        // point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Only a full rebind (0x2) attaches listeners; a setClick call alone (0x1) skips this
        // block, because the listeners look up mClick each time they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCommit.setOnClickListener(btnCommitClickListener);
            this.btnLogin.setOnClickListener(btnLoginClickListener);
            this.ivLsDel.setOnClickListener(ivLsDelClickListener);
            this.ivLsOne.setOnClickListener(ivLsOneClickListener);
            this.ivOne.setOnClickListener(ivOneClickListener);
            this.ivOneDel.setOnClickListener(ivOneDelClickListener);
            this.ivSfOne.setOnClickListener(ivSfOneClickListener);
            this.ivSfOneDel.setOnClickListener(ivSfOneDelClickListener);
            this.ivSfThree.setOnClickListener(ivSfThreeClickListener);
            this.ivSfThreeDel.setOnClickListener(ivSfThreeDelClickListener);
            this.ivSfTwo.setOnClickListener(ivSfTwoClickListener);
            this.ivSfTwoDel.setOnClickListener(ivSfTwoDelClickListener);
            this.ivThree.setOnClickListener(ivThreeClickListener);
            this.ivThreeDel.setOnClickListener(ivThreeDelClickListener);
            this.ivTwo.setOnClickListener(ivTwoClickListener);
            this.ivTwoDel.setOnClickListener(ivTwoDelClickListener);
            this.tvAddress.setOnClickListener(tvAddressClickListener);
        }
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = mClick;


        // Every case from 1 to 17 does the same thing: if `click` is set, the clicked view is
        // passed to it; if not, the click is dropped. An id outside 1 to 17 matches no case and
        // does nothing. For example, a tap on tvAddress arrives with source id 1, and case 1 calls
        // click.onClick on that view.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // The clicked view is passed through as it is, so a single handler can tell
                    // the 17 sources apart by the view it receives.
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Last case: source id 17 is the id given to btnCommitClickListener.
                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
