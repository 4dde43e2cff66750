/*
 * Holds final, non-null references to every id-tagged view in the company-info form: text and edit
 * fields, the image views, the layouts that contain them, and three separator views. It also holds
 * one bindable click listener. A concrete subclass resolves the views and passes them, already
 * cast, to the constructor in a fixed order. It also implements setClick, the only abstract member
 * here. The static inflate and bind methods delegate to ViewDataBinding for
 * R.layout.activity_fill_company_info, and the non-deprecated overloads supply DataBindingUtil's
 * default component. The views are fixed at construction, and the listener field is the only
 * mutable state.
 */
package com.weltevik.pinbobo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;

public abstract class ActivityFillCompanyInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivLOne;
    @NonNull
    public final ImageView ivLThree;
    @NonNull
    public final ImageView ivLTwo;
    @NonNull
    public final ImageView ivLsDel;
    @NonNull
    public final ImageView ivLsOne;
    @NonNull
    public final ImageView ivLssOne;
    @NonNull
    public final ImageView ivOne;
    @NonNull
    public final ImageView ivOneDel;
    @NonNull
    public final ImageView ivSfOne;
    @NonNull
    public final ImageView ivSfOneDel;
    @NonNull
    public final ImageView ivSfThree;
    @NonNull
    public final ImageView ivSfThreeDel;
    @NonNull
    public final ImageView ivSfTwo;
    @NonNull
    public final ImageView ivSfTwoDel;
    @NonNull
    public final ImageView ivSflOne;
    @NonNull
    public final ImageView ivSflThree;
    @NonNull
    public final ImageView ivSflTwo;
    @NonNull
    public final ImageView ivThree;
    @NonNull
    public final ImageView ivThreeDel;
    @NonNull
    public final ImageView ivTwo;
    @NonNull
    public final ImageView ivTwoDel;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout llLOne;
    @NonNull
    public final LinearLayout llLThree;
    @NonNull
    public final LinearLayout llLTwo;
    @NonNull
    public final RelativeLayout llLsOne;
    @NonNull
    public final LinearLayout llLssOne;
    @NonNull
    public final RelativeLayout llSOne;
    @NonNull
    public final RelativeLayout llSThree;
    @NonNull
    public final RelativeLayout llSTwo;
    @NonNull
    public final RelativeLayout llSfOne;
    @NonNull
    public final RelativeLayout llSfThree;
    @NonNull
    public final RelativeLayout llSfTwo;
    @NonNull
    public final LinearLayout llSflOne;
    @NonNull
    public final LinearLayout llSflThree;
    @NonNull
    public final LinearLayout llSflTwo;
    @NonNull
    public final RelativeLayout rlArea;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlRenickname;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final EditText tvAddressDetail;
    @NonNull
    public final TextView tvAreaTitle;
    @NonNull
    public final EditText tvCard;
    @NonNull
    public final TextView tvL;
    @NonNull
    public final TextView tvLicense;
    @NonNull
    public final TextView tvLsL;
    @NonNull
    public final EditText tvName;
    @NonNull
    public final TextView tvNameTitle;
    @NonNull
    public final EditText tvPhone;
    @NonNull
    public final TextView tvRenicknameTitle;
    @NonNull
    public final TextView tvSf;
    @NonNull
    public final TextView tvSfL;
    @NonNull
    public final TextView tvStore;
    /**
     * The listener is protected, so only a subclass writes it. It is null until setClick is called
     * with a value.
     */
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * The parameter order must match the subclass's super call exactly. The declared types are
     * what the subclass casts to, so changing a view's type in the layout means changing it here
     * too.
     */
    protected ActivityFillCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCommit,
        Button btnLogin, EditText etName, ImageView ivLOne, ImageView ivLThree,
        ImageView ivLTwo, ImageView ivLsDel, ImageView ivLsOne,
        ImageView ivLssOne, ImageView ivOne, ImageView ivOneDel,
        ImageView ivSfOne, ImageView ivSfOneDel, ImageView ivSfThree,
        ImageView ivSfThreeDel, ImageView ivSfTwo, ImageView ivSfTwoDel,
        ImageView ivSflOne, ImageView ivSflThree, ImageView ivSflTwo,
        ImageView ivThree, ImageView ivThreeDel, ImageView ivTwo, ImageView ivTwoDel,
        View line1, View line2, View line3, LinearLayout llLOne,
        LinearLayout llLThree, LinearLayout llLTwo, RelativeLayout llLsOne,
        LinearLayout llLssOne, RelativeLayout llSOne, RelativeLayout llSThree,
        RelativeLayout llSTwo, RelativeLayout llSfOne, RelativeLayout llSfThree,
        RelativeLayout llSfTwo, LinearLayout llSflOne, LinearLayout llSflThree,
        LinearLayout llSflTwo, RelativeLayout rlArea, RelativeLayout rlName,
        RelativeLayout rlRenickname, TextView tvAddr, TextView tvAddress,
        EditText tvAddressDetail, TextView tvAreaTitle, EditText tvCard, TextView tvL,
        TextView tvLicense, TextView tvLsL, EditText tvName, TextView tvNameTitle,
        EditText tvPhone, TextView tvRenicknameTitle, TextView tvSf, TextView tvSfL,
        TextView tvStore) {
        // Forwards the local-field count, which tells the parent how many observable fields this
        // binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.btnLogin = btnLogin;
        this.etName = etName;
        this.ivLOne = ivLOne;
        this.ivLThree = ivLThree;
        this.ivLTwo = ivLTwo;
        this.ivLsDel = ivLsDel;
        this.ivLsOne = ivLsOne;
        this.ivLssOne = ivLssOne;
        this.ivOne = ivOne;
        this.ivOneDel = ivOneDel;
        this.ivSfOne = ivSfOne;
        this.ivSfOneDel = ivSfOneDel;
        this.ivSfThree = ivSfThree;
        this.ivSfThreeDel = ivSfThreeDel;
        this.ivSfTwo = ivSfTwo;
        this.ivSfTwoDel = ivSfTwoDel;
        this.ivSflOne = ivSflOne;
        this.ivSflThree = ivSflThree;
        this.ivSflTwo = ivSflTwo;
        this.ivThree = ivThree;
        this.ivThreeDel = ivThreeDel;
        this.ivTwo = ivTwo;
        this.ivTwoDel = ivTwoDel;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llLOne = llLOne;
        this.llLThree = llLThree;
        this.llLTwo = llLTwo;
        this.llLsOne = llLsOne;
        this.llLssOne = llLssOne;
        this.llSOne = llSOne;
        this.llSThree = llSThree;
        this.llSTwo = llSTwo;
        this.llSfOne = llSfOne;
        this.llSfThree = llSfThree;
        this.llSfTwo = llSfTwo;
        this.llSflOne = llSflOne;
        this.llSflThree = llSflThree;
        this.llSflTwo = llSflTwo;
        this.rlArea = rlArea;
        this.rlName = rlName;
        this.rlRenickname = rlRenickname;
        this.tvAddr = tvAddr;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
        this.tvAreaTitle = tvAreaTitle;
        this.tvCard = tvCard;
        this.tvL = tvL;
        this.tvLicense = tvLicense;
        this.tvLsL = tvLsL;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvPhone = tvPhone;
        this.tvRenicknameTitle = tvRenicknameTitle;
        this.tvSf = tvSf;
        this.tvSfL = tvSfL;
        this.tvStore = tvStore;
    }
    /**
     * A subclass implements this. Because getClick returns mClick directly, an implementation has
     * to store the value into mClick for getClick to see it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityFillCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFillCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_fill_company_info under the given parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityFillCompanyInfoBinding>inflateInternal(inflater, R.layout.activity_fill_company_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFillCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFillCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityFillCompanyInfoBinding>inflateInternal(inflater, R.layout.activity_fill_company_info, null, false, component);
    }
    @NonNull
    public static ActivityFillCompanyInfoBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFillCompanyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_fill_company_info layout.
        return (ActivityFillCompanyInfoBinding)bind(component, view, R.layout.activity_fill_company_info);
    }
}
