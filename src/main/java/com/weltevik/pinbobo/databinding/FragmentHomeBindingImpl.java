/*
 * Concrete binding for fragment_home. It maps 23 slots from the inflated tree, gives fourteen
 * views to the parent and keeps nine more as private fields, then creates ten click callbacks
 * numbered 1 to 10. The first pass after invalidateAll attaches callback n to the view in slot n,
 * for slots 1 to 10. Every callback lands in _internalCallbackOnClick, which ignores the number
 * and hands the click to the one listener stored by setClick. Bit 0x2 means attach the callbacks,
 * and 0x1 only records a new listener.
 */
package com.weltevik.pinbobo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.weltevik.pinbobo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 22 are found by id; slots 1 to 10 hold the tagged click views and slot 0 the
        // root, giving 23 in all.
        sViewsWithIds.put(R.id.tv_msg_num, 11);
        sViewsWithIds.put(R.id.swipe_layout, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.top_line, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.tv4, 18);
        sViewsWithIds.put(R.id.chart_banner, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        sViewsWithIds.put(R.id.user_banner, 21);
        sViewsWithIds.put(R.id.tv_cart_num, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 2 to 7, 9 and 10 are kept only so executeBindings can attach their callbacks.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indices 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 1 go to tvAddCondi and tvLoc, the two click views that are also public; the
        // other tagged views stay private below.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[13]
            , (com.youth.banner.Banner) bindings[19]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.youth.banner.Banner) bindings[21]
            );
        // Tags are cleared only on slots 0 to 10, the views mapBindings found by their binding
        // tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoc.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAddCondi.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 1);
        // Each callback gets the number of the slot it will be attached to, so renumbering means
        // changing executeBindings as well.
        mCallback2 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.weltevik.pinbobo.generated.callback.OnClickListener(this, 10);
        // Called after all ten callbacks exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with 0x2, dropping any pending 0x1, which executeBindings
                // never acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each setClick until the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // click is the only variable; other ids return false, and a value of another type fails
        // the cast.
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
            // Example: after a pass the word is 0; this makes it 0x1, and the next pass clears it
            // without calling setOnClickListener, because the ten callbacks read mClick when
            // clicked.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a flag set by another thread after the
            // snapshot for the next pass.
            mDirtyFlags = 0;
        }
        // listeners are set once; they read mClick on each click
        if ((dirtyFlags & 0x2L) != 0) {

            // Slot 1, tvLoc, gets callback 1; each line below pairs slot n with callback n,
            // including tvAddCondi in slot 8.
            this.tvLoc.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.tvAddCondi.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click view forwards to the same listener; null ignores the click
        android.view.View.OnClickListener Click = mClick;
        // Because sourceId is ignored, the listener can tell the ten views apart only by the view
        // argument passed on; the local copy keeps the check and the call on the same listener.
        if (Click != null) {
            Click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
