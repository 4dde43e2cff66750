/*
 * Shows the result of a payment using the "status" intent extra: only the exact value "success"
 * shows the success icon and texts, and every other value shows the failure state. Two buttons
 * reopen MainActivity with a "goActivity" extra of "home" or "order", so MainActivity chooses the
 * destination from that value. The order number is read from the application object, so it must be
 * stored there before this screen opens.
 */
package com.weltevik.pinbobo.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.ui.MainActivity;

public class AliPayResultActivity extends BaseActivity {
    private ImageView imageView;
    private TextView textView;

    @Override
    public void initData() {
        enableDefaultBack();
        ((TextView) findViewById(R.id.tvView)).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goActivity", "home");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        ((TextView) findViewById(R.id.tvOrder)).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goActivity", "order");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        ((TextView) findViewById(R.id.tvNo)).setText("订单编号：" + ((AppApplication) getApplication()).getOrderNo());
        imageView = (ImageView) findViewById(R.id.iv_rs);
        textView = (TextView) findViewById(R.id.tv);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // TextUtils.equals accepts null, so a missing extra falls into the failure branch instead
        // of throwing.
        if (TextUtils.equals(getIntent().getStringExtra("status"), "success")) {
            imageView.setImageResource(R.mipmap.icon_cgtj);
            textView.setText("付款成功");
            tvTitle.setText("付款成功");
        } else {
            imageView.setImageResource(R.mipmap.icon_sb);
            textView.setText("付款失败");
            tvTitle.setText("付款失败");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.pay_result;
    }
}
