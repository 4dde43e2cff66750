/*
 * Lets the user edit a name in a single text field and returns it to the calling activity as a
 * result. initData pre-fills the field from the incoming "name" extra. From then on, check keeps
 * the confirm button's enabled state and background in step with the field: it runs once after
 * pre-filling and again after every text change. Tapping confirm tests for blank input once more
 * before setting RESULT_OK and finishing.
 */
package com.weltevik.pinbobo.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.MMActivityEditNameBinding;
import com.weltevik.pinbobo.utils.ToastUtils;
import com.weltevik.pinbobo.utils.interfaces.AfterTextWatch;

/**
 * 修改昵称
 */
public class EditNameActivity extends BaseActivity<MMActivityEditNameBinding> {
    @Override
    public void initData() {
        setTitle("修改昵称");
        enableDefaultBack();
        // An absent or empty extra leaves the field blank and skips check, so the button keeps the
        // state the layout gives it until the first edit.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            binding.etInput.setText(getIntent().getStringExtra("name"));
            check();
        }
        binding.etInput.addTextChangedListener((AfterTextWatch) editable -> check());
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats check's blank test at submit time, so a whitespace-only entry never
                // becomes a result.
                if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())){
                    ToastUtils.showShort("请输入内容！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name",binding.etInput.getText().toString().trim());
                // The caller gets the trimmed name under the "name" extra.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Counts the input as present only if it has a non-whitespace character. For example, "  "
     * disables the button with the gray background, while " ab " enables it with the main-color
     * one.
     */
    public void check() {
        if (!TextUtils.isEmpty(binding.etInput.getText().toString().trim())){
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_main_color_r5);
            binding.tvConfirm.setEnabled(true);
        }else {
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_main_gray_r5);
            binding.tvConfirm.setEnabled(false);
        }
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.m_m_activity_edit_name;
    }
}
