/*
 * Shows the payment result page for a WeChat Pay callback. onCreate builds the SDK API and
 * dispatches the launching intent to onResp. It also wires two buttons that open MainActivity with
 * a "goActivity" extra and shows the order number held by AppApplication. onResp sets the icon,
 * message and title to success or failure, but only for pay responses. The layout id comes from
 * initContentView.
 */
package com.weltevik.pinbobo.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.ui.MainActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private TextView textView;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // onResp can run from this call and looks up views, so the layout must already be in place
        // at this point.
        api.handleIntent(getIntent(), this);

        // Both buttons open MainActivity and differ only in the "goActivity" value, "home" here
        // and "order" below.
        findViewById(R.id.tvView).setOnClickListener(v -> {
            Intent intent=new Intent(this, MainActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("goActivity","home");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        findViewById(R.id.tvOrder).setOnClickListener(v -> {
            Intent intent=new Intent(this, MainActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("goActivity","order");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        TextView view=findViewById(R.id.tvNo);
        view.setText("订单编号："+((AppApplication)getApplication()).getOrderNo());
    }

    @Override
    public void initData() {
        enableDefaultBack();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A reused instance gets the new pay result here, which updates the same views again.
        api.handleIntent(intent, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // The views are looked up on each response rather than kept from onCreate.
        imageView=findViewById(R.id.iv_rs);
        textView=findViewById(R.id.tv);

        TextView tv_title=findViewById(R.id.tv_title);

        // Other response types leave the page as it is. Any non-zero errCode, cancel included,
        // shows the failure icon and text.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode==BaseResp.ErrCode.ERR_OK){
                imageView.setImageResource(R.mipmap.icon_cgtj);
                textView.setText("付款成功");
                tv_title.setText("付款成功");
            }else{
                imageView.setImageResource(R.mipmap.icon_sb);
                textView.setText("付款失败");
                tv_title.setText("付款失败");
            }

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.pay_result;
    }
}
