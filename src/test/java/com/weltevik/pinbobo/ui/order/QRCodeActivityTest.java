/*
 * A real QR code holding a URL is drawn into a PNG and handed back as the picture picker's result,
 * and it must open WebViewActivity with that URL. The page then loads through a backend route,
 * which records the request's Authorization header so the signed-in token can be checked.
 */
package com.weltevik.pinbobo.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void codeInPickedPictureOpensItsPage() throws Exception {
        String url = "https://app.shop.example/qr/order-7";
        // ZXing's writer gives a 300 by 300 matrix. Each set module becomes a black pixel and
        // every other one white, so the PNG decodes back to the same URL.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = folder.newFile("code.png");
        ImageIO.write(image, "png", picture);
        // Camera permission is granted before the scanner screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The right-hand button starts the picker. Its intent is answered with RESULT_OK and one
        // LocalMedia whose real path is the PNG, packed as PictureSelector packs a selection.
        activity.findViewById(R.id.tv_right).performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("二维码信息", next.getStringExtra("title"));
        assertEquals(url, next.getStringExtra("url"));

        String[] authorization = new String[1];
        // Sign-in comes after the scan but before the page is built, so a token exists when the
        // page requests /qr/order-7/1.
        rule.signIn("13900000001");
        rule.backend.route("GET", "/qr/order-7/1", request -> {
            authorization[0] = request.header("Authorization");
            return "<p>订单 order-7</p>";
        });
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The route's body arrives asynchronously through loadDataWithBaseURL, so the test polls
        // before checking the body and the Bearer header.
        BackendRule.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>订单 order-7</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("Bearer " + SPUtils.getInstance().getString("access_token"), authorization[0]);
    }
}
