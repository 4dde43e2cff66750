/*
 * Checks that ShowImgActivity2 puts the title extra in its header and the img extra into the HTML
 * loaded into its WebView.
 */
package com.weltevik.pinbobo.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltevik.pinbobo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowImgActivity2Test {

    @Test
    public void showsOnePictureFullScreen() {
        Intent intent = new Intent().putExtra("title", "图片").putExtra("img", "https://app.example/files/5/a.jpg");
        ShowImgActivity2 activity = Robolectric.buildActivity(ShowImgActivity2.class, intent).setup().get();
        assertEquals("图片", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The HTML goes in through loadDataWithBaseURL, so the shadow's last such call holds it.
        // The URL must appear as a quoted src attribute.
        String page = shadowOf((WebView) activity.findViewById(R.id.tbs_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("src=\"https://app.example/files/5/a.jpg\""));
    }
}
