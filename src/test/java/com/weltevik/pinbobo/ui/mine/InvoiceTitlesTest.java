/*
 * Drives the invoice screen's title tab under Robolectric against BackendRule's fake backend,
 * checking that titles are added, edited and deleted, and that a company title is refused without
 * its bank. Each test fills the shared titles list when it needs seed data. Then open() signs in,
 * hands that list to the backend as the phone's invoice titles and starts the activity, so the
 * assertions later read the very list the backend changed. The add and edit forms are built from
 * the intents the invoice screen queues. Rows.waitRunning advances the main looper until a list or
 * a finishing state settles.
 */
package com.weltevik.pinbobo.ui.mine;

import static com.weltevik.pinbobo.ui.mine.Rows.count;
import static com.weltevik.pinbobo.ui.mine.Rows.row;
import static com.weltevik.pinbobo.ui.mine.Rows.waitRunning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.mine.fragment.ReceiptsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {
    @Rule
    public BackendRule rule = new BackendRule();
    /**
     * Handed to the backend by open(), so seed rows must be added before open() runs, as
     * deletesATitle does; afterwards it shows what the screen saved or removed.
     */
    List<JSONObject> titles = new ArrayList<>();
    InvoiceActivity invoices;
    View page;

    /** Opens 发票管理 on its 抬头管理 tab. */
    private void open() {
        rule.signIn("13900000001");
        rule.backend.mine.invoices.put("13900000001", titles);
        invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) invoices.findViewById(R.id.view_pager)).setCurrentItem(1);
        for (Object fragment : invoices.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReceiptsFragment) {
                // The last ReceiptsFragment in the manager's list is kept; if none is there, page
                // stays null and every later lookup on it throws.
                page = ((ReceiptsFragment) fragment).requireView();
            }
        }
    }

    @Test
    public void addsATitleAndEditsIt() throws Exception {
        open();
        page.findViewById(R.id.tv_ask_for).performClick();
        // Robolectric does not start the add screen on its own, so it is built from the intent
        // that the tap queued on the invoice activity.
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_name2)).setText("玻璃公司");
        ((EditText) add.findViewById(R.id.et_code2)).setText("91110000123");
        add.findViewById(R.id.btn_commit).performClick();
        waitRunning(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // With no radio button tapped and only et_name2 and et_code2 filled, the stored title
        // carries invoiceType 30.
        assertEquals(30, titles.get(0).getIntValue("invoiceType"));

        View list = page.findViewById(R.id.rv);
        // The list reloads only after the add screen finishes, so the wait keeps the looper
        // running until the one row appears.
        waitRunning(() -> count(list) == 1);
        assertEquals("玻璃公司", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list, 0).findViewById(R.id.tv_edi).performClick();
        AddInvoiceActivity edit = Robolectric.buildActivity(AddInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.et_name2);
        // The edit form fills its fields after loading the title, so the name is awaited before
        // the test relies on it; rb_2 stays disabled, so a saved title's type can't be switched.
        waitRunning(() -> "玻璃公司".equals(name.getText().toString()));
        assertFalse(edit.findViewById(R.id.rb_2).isEnabled());
        name.setText("玻璃有限公司");
        edit.findViewById(R.id.btn_commit).performClick();
        waitRunning(edit::isFinishing);
        // Still one title: the edit replaced the stored one, and the untouched tax code survives
        // it.
        assertEquals(1, titles.size());
        assertEquals("玻璃有限公司", titles.get(0).getString("invoiceTitle"));
        assertEquals("91110000123", titles.get(0).getString("taxpayerCode"));
    }

    @Test
    public void companyTitleNeedsItsBankDetails() {
        open();
        page.findViewById(R.id.tv_ask_for).performClick();
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.rb_2).performClick();
        ((EditText) add.findViewById(R.id.et_name)).setText("玻璃公司");
        ((EditText) add.findViewById(R.id.et_code)).setText("91110000123");
        ((EditText) add.findViewById(R.id.et_add)).setText("长安街1号");
        ((EditText) add.findViewById(R.id.et_phone)).setText("010-1234567");
        add.findViewById(R.id.btn_commit).performClick();
        // The commit stops with this toast before anything is sent, so titles stays empty.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        assertTrue(titles.isEmpty());
    }

    @Test
    public void deletesATitle() throws Exception {
        titles.add(JSON.parseObject("{\"id\":5,\"invoiceType\":2,\"organizationName\":\"玻璃公司\"}"));
        open();
        View list = page.findViewById(R.id.rv);
        waitRunning(() -> count(list) == 1);
        row(list, 0).findViewById(R.id.tv_del).performClick();
        // Deletion goes through the confirm dialog; tapping tv_del alone removes nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitRunning(() -> count(list) == 0);
        assertTrue(titles.isEmpty());
    }
}
