/*
 * Opens WXPayEntryActivity on a WeChat payment answer with a chosen error code and checks the
 * texts it shows. Success shows the order number set on the application; a user cancel and a
 * communication error both show failure.
 */
package com.weltevik.pinbobo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Builds and sets up a fresh activity on each call, so each error code is checked on its own
     * screen.
     */
    private static WXPayEntryActivity pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, resp)).setup().get();
    }

    private static String text(WXPayEntryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultOfThePayment() {
        ((AppApplication) RuntimeEnvironment.getApplication()).setOrderNo("NO123");
        WXPayEntryActivity success = pay(BaseResp.ErrCode.ERR_OK);
        assertEquals("付款成功", text(success, R.id.tv));
        assertEquals("付款成功", text(success, R.id.tv_title));
        assertEquals("订单编号：NO123", text(success, R.id.tvNo));
        success.findViewById(R.id.tvOrder).performClick();
        // The order button starts an activity whose goActivity extra is "order".
        assertEquals("order", shadowOf(success).getNextStartedActivity().getStringExtra("goActivity"));

        assertEquals("付款失败", text(pay(BaseResp.ErrCode.ERR_USER_CANCEL), R.id.tv));
        assertEquals("付款失败", text(pay(BaseResp.ErrCode.ERR_COMM), R.id.tv));
    }
}
