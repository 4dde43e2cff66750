/*
 * Declares the fragment_pic_note views, four EditTexts, two LinearLayouts, a RecyclerView and two
 * TextViews, together with a bindable click listener. It also supplies the static inflate and bind
 * entry points for that layout. Every overload ends in inflateInternal or the base bind with
 * R.layout.fragment_pic_note. The concrete binding returned assigns the nine view fields through
 * the protected constructor and implements setClick, which stores into mClick for getClick to
 * return.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.R;

public abstract class FragmentPicNoteBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setClick and read by its click callbacks at tap time, so replacing
     * it takes effect on the next tap.
     */
    @Bindable
    protected View.OnClickListener mClick;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llPicBom;
    @NonNull
    public final LinearLayout llSU;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvUpload;

    /**
     * The argument order must match the casts in FragmentPicNoteBindingImpl. For example,
     * etAddress comes from slot 7 and tvSave from slot 2.
     */
    protected FragmentPicNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAddress, EditText etContent, EditText etName, EditText etPhone, LinearLayout llPicBom, LinearLayout llSU, RecyclerView recycler, TextView tvSave, TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etContent = etContent;
        this.etName = etName;
        this.etPhone = etPhone;
        this.llPicBom = llPicBom;
        this.llSU = llSU;
        this.recycler = recycler;
        this.tvSave = tvSave;
        this.tvUpload = tvUpload;
    }

    /**
     * The subclass implements this, and it also sets dirty bit 0x1 and notifies observers of
     * BR.click.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentPicNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null if the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPicNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses whether the new view is added to root or only takes root's layout
        // params.
        return ViewDataBinding.<FragmentPicNoteBinding>inflateInternal(inflater, R.layout.fragment_pic_note, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPicNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPicNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned view is detached.
        return ViewDataBinding.<FragmentPicNoteBinding>inflateInternal(inflater, R.layout.fragment_pic_note, null, false, component);
    }
    @NonNull
    public static FragmentPicNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPicNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_pic_note layout.
        return (FragmentPicNoteBinding)bind(component, view, R.layout.fragment_pic_note);
    }
}
