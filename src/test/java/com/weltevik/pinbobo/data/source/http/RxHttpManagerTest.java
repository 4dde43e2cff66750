/*
 * Sends a login code request and an SMS token request through the app's RxHttp client and checks
 * that a Bearer token comes back. Answers arrive through the main looper, so waitFor idles it
 * until each one is collected.
 */
package com.weltevik.pinbobo.data.source.http;


import com.alibaba.fastjson.JSON;
import com.weltevik.pinbobo.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import static com.weltevik.pinbobo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RxHttpManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void loginCodeSentThroughTheAppsClientReachesTheBackend() throws Exception {
        List<String> answers = new ArrayList<>();

        RxHttp.get("https://app.example/api/identity/account/sendLoginCode/13800138000")
                .asString()
                .subscribe(answers::add, Throwable::printStackTrace);
        // Each subscribe appends to the same list, so its size tells how many answers have
        // arrived.
        waitFor(() -> answers.size() == 1);
        // The send answer's messageId must go back as msgid, which ties the code to this send.
        String messageId = JSON.parseObject(answers.get(0)).getString("messageId");

        RxHttp.postForm("https://login.example/connect/token")
                .add("grant_type", "sms")
                .add("phone", "13800138000")
                .add("code", rule.backend.identity.lastCode("13800138000"))
                .add("msgid", messageId)
                .asString()
                .subscribe(answers::add, Throwable::printStackTrace);
        waitFor(() -> answers.size() == 2);

        assertEquals("Bearer", JSON.parseObject(answers.get(1)).getString("token_type"));
    }
}
