/*
 * Cashier screen that takes an order's number, description and amount from Intent extras and shows
 * the number and price. Three rows set a shared type field and one radio button, and the pay
 * button reads that type to choose a payment path. Type 1 and type 2 post to the same server
 * endpoint with different payType values and hand the signed reply to the matching SDK. Type 3
 * only shows a notice. The SDK_PAY_FLAG path runs PayTask on a worker thread and posts the result
 * map to a main-thread Handler, which opens the result screen. Pressing back shows a confirmation
 * dialog that leads to the order tab of MainActivity.
 */
package com.weltevik.pinbobo.ui.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.AppManager;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityPayBinding;
import com.weltevik.pinbobo.entity.PayResult;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements View.OnClickListener {

    /**
     * Starts at 1 to match the radio button checked in initData; row clicks change it and the pay
     * button reads it.
     */
    int type = 1;//1：微信 2：支付宝 3：银联
    private IWXAPI api;
    /**
     * Bundle.getDouble returns 0.0 when the extra is missing, so without an amount extra the
     * screen shows a zero price.
     */
    Double totalFee = 0.00;
    String outTradeNo;
    String body;
    String subject;
    /**
     * Built lazily on the first back press and reused afterwards.
     */
    CommonDialog commonDialog;

    @Override
    public void initData() {
        setTitle("支付");
        binding.setClick(this);
        LinearLayout ll_left = findViewById(R.id.ll_left);
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent() != null && getIntent().getExtras() != null) {
            outTradeNo = getIntent().getExtras().getString("outTradeNo");
            body = getIntent().getExtras().getString("body");
            subject = getIntent().getExtras().getString("subject");
            totalFee = getIntent().getExtras().getDouble("totalFee");
            binding.tvNo.setText("订单编号：" + (TextUtils.isEmpty(outTradeNo) ? "" : outTradeNo));
            // Formatted with Double's default text, so 12.5 shows as "¥12.5", not "¥12.50".
            binding.tvPrice.setText("¥" + totalFee);
        }

        // Kept in a field because wxPay sends its payment request through this client.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        binding.rbWx.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is built only once, the remaining-time text is computed on the first
        // back press and not updated on later presses.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(PayActivity.this);
            commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goActivity","order");
                    // Opens MainActivity with goActivity set to "order"; this listener does not
                    // finish the cashier itself.
                    startActivity(MainActivity.class,bundle);
                }
            });
            String diffTime = TimeUtils.getSecordDiffTime();
            commonDialog.setContent("您的订单将在" + diffTime + "内没支付将被取消，请尽快支付!");
            commonDialog.setTitle("确定离开收银台?");
        }
        // Prevents a second show call while the dialog is already visible.
        if (!commonDialog.isShowing())
            commonDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each row first clears all three radio buttons through reSet, so exactly one stays
        // checked, and it matches type.
        switch (view.getId()) {
            case R.id.rl_ali:
                type = 2;
                reSet();
                binding.rbAli.setChecked(true);
                break;
            case R.id.rl_wx:
                type = 1;
                reSet();
                binding.rbWx.setChecked(true);
                break;
            case R.id.rl_yl:
                type = 3;
                reSet();
                binding.rbYl.setChecked(true);
                break;
            case R.id.tv_pay:
                if (type == 1) {
                    wxPay();
                } else if (type == 2) {
                    AliPay();
                } else {
                    Tip.show("正在开发中...");
                }
                break;
        }
    }

    public void reSet() {
        binding.rbWx.setChecked(false);
        binding.rbAli.setChecked(false);
        binding.rbYl.setChecked(false);
    }

    public void wxPay() {
        AppApplication application = (AppApplication) getApplication();
        // Stores the "orderNo" extra on the application object. That is a different extra from
        // outTradeNo, which is the value sent as orderNo in the request.
        application.setOrderNo(getIntent().getExtras().getString("orderNo"));
        // payType 2 is used on this path and payType 1 in AliPay; the endpoint and the other
        // fields are the same.
        RxHttp.postJson("https://app.shop.example/api/order/app/pay/unionpay")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("payType", 2)
                .add("orderNo", outTradeNo)
                .add("body", body)
                .add("totalFee", totalFee)
                .add("subject", subject)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe((s) -> {
                    Log.e("veb", "wxPayEntity.resp.packageX:"+s);
                    if (!TextUtils.isEmpty(s)) {
                        // The reply must hold a "resp" object with all seven keys, because
                        // getString throws on any missing key.
                        JSONObject jsonObject = new JSONObject(s);
                        PayReq request = new PayReq();
                        request.appId = jsonObject.optJSONObject("resp").getString("appid");
                        request.partnerId = jsonObject.optJSONObject("resp").getString("partnerid");
                        request.prepayId = jsonObject.optJSONObject("resp").getString("prepayid");
                        request.nonceStr = jsonObject.optJSONObject("resp").getString("noncestr");
                        request.timeStamp = jsonObject.optJSONObject("resp").getString("timestamp");
                        request.packageValue = jsonObject.optJSONObject("resp").getString("package");
                        request.sign = jsonObject.optJSONObject("resp").getString("sign");
                        request.extData = "app data"; // optional
                        // Hands the request to the SDK client; this method does nothing further
                        // with the payment outcome.
                        api.sendReq(request);
                    }
                }, (OnError) (err) -> {
                    err.show("发送失败,请稍后再试!");
                });
    }

    public void AliPay() {
        AppApplication application = (AppApplication) getApplication();
        application.setOrderNo(getIntent().getExtras().getString("orderNo"));
        RxHttp.postJson("https://app.shop.example/api/order/app/pay/unionpay")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("payType", 1)
                .add("orderNo", outTradeNo)
                .add("body", body)
                .add("totalFee", totalFee)
                .add("subject", subject)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe((s) -> {
                    if (!TextUtils.isEmpty(s)) {
                        // Here "resp" is read as one string and passed whole to payV2, unlike the
                        // object fields used on the other path.
                        JSONObject jsonObject = new JSONObject(s);
                        // 支付宝支付需在子线程中调用
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayActivity.this);
                                // payV2 blocks until the payment flow ends and then returns its
                                // result map, which is why the result goes back through the
                                // Handler.
                                Map<String, String> result = alipay.payV2(jsonObject.optString("resp"), true);
                                Log.i("msp", result.toString());

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The map goes back to the main thread tagged with SDK_PAY_FLAG;
                                // messages with any other what value are ignored.
                                handler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    }
                }, (OnError) (err) -> {
                    err.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper,
     * where starting activities is allowed.
     */
    public Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Both branches open the same result screen and differ only in the status
                    // extra, then keep only MainActivity in the AppManager stack.
                    Intent intent = new Intent(PayActivity.this, AliPayResultActivity.class);
                    intent.putExtra("status", "success");
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    Intent intent = new Intent(PayActivity.this, AliPayResultActivity.class);
                    intent.putExtra("status", "fail");
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivityExcept(MainActivity.class);
                }
            }
        }
    };

    /**
     * Used as the message tag shared by the worker thread and the Handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The OK button has a null listener, which just dismisses the dialog; onDismiss may be null.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }
}
