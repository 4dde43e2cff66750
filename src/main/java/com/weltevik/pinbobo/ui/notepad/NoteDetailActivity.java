/*
 * Shows the detail screen for one note by placing a picture or bom note fragment into
 * fragmentContainer, chosen by the "type" intent extra. initData reads the type, the serialized
 * note bean, the isEdit flag and a note id from the extras and passes them to the chosen
 * fragment's newInstance. If there are no extras, or the type matches neither value, no fragment
 * is added.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.entity.NoteListEntity;

public class NoteDetailActivity extends BaseActivity implements View.OnClickListener {

    public String acType;
    NoteListEntity.ItemsBean bean;
    /**
     * Stays false unless the extras carry isEdit; a missing key also reads as false.
     */
    boolean isEdit = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_note_detail;
    }

    @Override
    public void initData() {
        setTitle("详情");
        enableDefaultBack();
        if (getIntent() != null && getIntent().getExtras() != null) {
            acType = getIntent().getExtras().getString("type");
            bean = (NoteListEntity.ItemsBean) getIntent().getExtras().getSerializable("data");
            isEdit = getIntent().getExtras().getBoolean("isEdit");
            String noteId = getIntent().getExtras().getString("noteId");
            if (TextUtils.equals(acType, "pic_detail")) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Only the picture variant receives the noteId extra; the bom variant gets just
                // the type, the flag and the bean.
                ft.replace(R.id.fragmentContainer, PicNoteFragment.newInstance("pic_detail", noteId, isEdit, bean));
                ft.commit();
            } else if (TextUtils.equals(acType, "bom_detail")) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fragmentContainer, BomNoteFragment.newInstance("bom_detail", isEdit, bean));
                ft.commit();
            }
        }

    }

    @Override
    public void onClick(View v) {

    }

}
