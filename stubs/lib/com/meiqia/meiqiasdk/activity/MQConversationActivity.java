// Stand-in for the Meiqia chat SDK's conversation screen: the customer-service chat is not
// available here, so the screen only says so.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("在线客服暂不可用");
        setContentView(text);
    }
}
