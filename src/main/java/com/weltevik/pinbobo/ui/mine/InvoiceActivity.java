/*
 * Shows the invoice management screen as tabs over a ViewPager whose pages come from
 * SectionsPagerAdapter.
 */
package com.weltevik.pinbobo.ui.mine;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityInvoiceBinding;
import com.weltevik.pinbobo.ui.mine.adapter.SectionsPagerAdapter;

public class InvoiceActivity extends BaseActivity<ActivityInvoiceBinding> {
    @Override
    public void initData() {
        setTitle("发票管理");
        enableDefaultBack();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so switching
        // tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        // The tabs are built from the adapter attached above. The two colors are the normal and
        // the selected tab text colors.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.tabs.setTabTextColors(Color.parseColor("#FF666666"),Color.parseColor("#448EF6"));

    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invoice;
    }
}
