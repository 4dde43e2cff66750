/*
 * Lets the user create or edit a delivery address and post it to the server. initData picks the
 * mode: if the launching intent carries any extras, it reads a serialized address item under
 * "data", fills the form from it, and seeds province, city and district with only their ids. That
 * way, saving without reopening the picker resends the stored region ids. The picker popup
 * replaces those three beans and the display text. On save, onClick checks the fields in form
 * order, shows the loading indicator and calls uploadData, which closes the screen on success.
 */
package com.weltevik.pinbobo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityEditAddressBinding;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.address.AddressBean;
import com.weltevik.pinbobo.widget.address.AddressPickerView;

import rxhttp.wrapper.param.RxHttp;

public class EditAddressActivity extends BaseActivity<ActivityEditAddressBinding> implements View.OnClickListener {
    /**
     * Region picks from the picker; in edit mode only their id fields are set, copied from the
     * stored item, until the picker replaces them.
     */
    AddressBean province, city, district;
    /**
     * Display text of the chosen region; the save check reads its emptiness to tell whether a
     * region has been picked.
     */
    String address;
    /**
     * Set once in initData when extras exist; uploadData reads it to decide whether the existing
     * id is sent.
     */
    boolean isEdit = false;
    /**
     * The item being edited; set only in edit mode, and uploadData reads its id.
     */
    UserAddressEntity.ItemsBean bean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initData() {
        setTitle("收货地址");
        enableDefaultBack();
        binding.setClick(this);


        // Any extras at all switch to edit mode, so a caller that passes extras must put a
        // UserAddressEntity.ItemsBean under "data", or the reads below throw on null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isEdit = true;
            Bundle extras = getIntent().getExtras();
            bean = (UserAddressEntity.ItemsBean) extras.getSerializable("data");
            binding.etName.setText(bean.addressName);
            binding.etConsignee.setText(bean.consignee);
            binding.etAddressDetail.setText(bean.addressDetail);
            binding.etCellphone.setText(bean.cellPhoneNo);
            binding.sw.setChecked(bean.isDefault);
            binding.tvAddress.setText(bean.fullAddressForShow);
            // These beans carry only ids, which is all uploadData reads from them.
            province = new AddressBean();
            city = new AddressBean();
            district = new AddressBean();
            province.id = bean.provinceId;
            city.id = bean.cityId;
            district.id = bean.areaId;
            // Copying the shown text lets the region check on save pass without reopening the
            // picker.
            address=bean.fullAddressForShow;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                showAddressPickerPop();
                break;
            case R.id.tv_save:

                // Each check shows one tip and returns, so a tap reports only the first problem
                // found.
                if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    Tip.show("地址名称不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(binding.etConsignee.getText().toString().trim())) {
                    Tip.show("收货人不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(address) || province == null || city == null) {
                    Tip.show("省市信息不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(binding.etAddressDetail.getText().toString().trim())) {
                    Tip.show("地址详情不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(binding.etCellphone.getText().toString().trim())) {
                    Tip.show("手机号不能为空!");
                    return;
                }
                // uploadData dismisses this indicator in both its success and error callbacks.
                showLoading();
                uploadData();
                break;
        }
    }


    /**
     * Builds a fresh full-screen popup on each tap, anchored below the address row. Confirming
     * copies all four picker values into the fields and the label; cancelling leaves them as they
     * were.
     */
    private void showAddressPickerPop() {
        PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView apv = view.findViewById(R.id.apvAddress);
        apv.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, AddressBean province, AddressBean city, AddressBean district) {
                EditAddressActivity.this.address = address;
                EditAddressActivity.this.province = province;
                EditAddressActivity.this.city = city;
                EditAddressActivity.this.district = district;
                binding.tvAddress.setText(address);
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(binding.tvAddress);


    }

    /**
     * Both branches post the same JSON fields, read from the form at the moment of the call; the
     * edit branch adds only "id" from bean. The Authorization header joins the stored token type
     * and access token with one space, so type "Bearer" and token "abc" give "Bearer abc".
     */
    public void uploadData() {
        if (isEdit) {
            RxHttp.postJson("https://app.example/api/order/address/insertOrUpdateAddress")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("id", bean.id)
                    .add("consignee", binding.etConsignee.getText().toString().trim())
                    .add("addressName", binding.etName.getText().toString().trim())
                    .add("provinceId", province.id)
                    .add("cityId", city.id)
                    .add("areaId", district.id)
                    .add("addressDetail", binding.etAddressDetail.getText().toString().trim())
                    .add("cellPhoneNo", binding.etCellphone.getText().toString().trim())
                    .add("isDefault", binding.sw.isChecked())
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        // RxLife.toMain delivers this on the main thread and ties the request to
                        // the activity's lifecycle; finishing returns to the caller without a
                        // result.
                        dismissLoading();
                        Tip.show("提交成功");
                        finish();
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            // On failure the form stays open with its input, so the user can tap
                            // save again.
                            dismissLoading();
                            error.show();
                        }
                    });
        } else {
            // Same request as the edit branch but without an id field.
            RxHttp.postJson("https://app.example/api/order/address/insertOrUpdateAddress")
                    .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                    .add("consignee", binding.etConsignee.getText().toString().trim())
                    .add("addressName", binding.etName.getText().toString().trim())
                    .add("provinceId", province.id)
                    .add("cityId", city.id)
                    .add("areaId", district.id)
                    .add("addressDetail", binding.etAddressDetail.getText().toString().trim())
                    .add("cellPhoneNo", binding.etCellphone.getText().toString().trim())
                    .add("isDefault", binding.sw.isChecked())
                    .asString()
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        dismissLoading();
                        Tip.show("提交成功");
                        finish();
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            dismissLoading();
                            error.show();
                        }
                    });
        }
    }
}
