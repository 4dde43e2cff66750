/*
 * Shows a titled, scrollable list of quote entities in a dialog, where tapping a row goes to a
 * listener that the caller supplies. initView inflates the layout, keeps the title view, attaches
 * a vertical LinearLayoutManager and a CommonAdapter that fills each row's text from the item's
 * name, and makes the back key close the dialog. Callers then supply rows through setList and the
 * tap handler through setAdapterListener, and both calls go straight to that adapter. Because
 * initView runs in every constructor, these setters are usable right after construction.
 */
package com.weltevik.pinbobo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.entity.QuoteAllEntity;

import java.util.List;

public class ListDialog extends Dialog {

    private boolean cancelable = false;
    private Context context;
    View contentView;
    TextView tv_title;
    CommonAdapter adapter;
    OnItemClickListener listener;

    /**
     * With this constructor cancelable stays false, so outside touches do not cancel the dialog.
     */
    public ListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * This constructor fixes the theme to DialogTheme and lets the caller choose whether outside
     * touches cancel.
     */
    public ListDialog(Context context, boolean isCancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        cancelable = isCancelable;
        initView();
    }

    protected ListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.recycleview, null);
        setContentView(contentView);
        setCancelable(cancelable);
        // The title view is looked up once here and kept, so setTitle does no lookup of its own.
        tv_title = contentView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row uses dialog_list_item, and the binding hook below writes only into its text
        // view with id tv.
        adapter = new CommonAdapter(R.layout.dialog_list_item) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object item) {
                // The five entity types are checked in turn, nested types included, and each one
                // puts its name field into the row; an item of any other type leaves the row's
                // text untouched.
                if (item instanceof QuoteAllEntity.GlassInterlayTypesBean) {
                    holder.setText(R.id.tv, ((QuoteAllEntity.GlassInterlayTypesBean) item).name);
                }else if (item instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) {
                    holder.setText(R.id.tv, ((QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean) item).name);
                }else if (item instanceof QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) {
                    holder.setText(R.id.tv, ((QuoteAllEntity.GlassInterlayTypesBean.CategoriesBean.SkusBean) item).name);
                }else if (item instanceof QuoteAllEntity.CustomizeCategoriesBean) {
                    holder.setText(R.id.tv, ((QuoteAllEntity.CustomizeCategoriesBean) item).name);
                } else if (item instanceof QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) {
                    holder.setText(R.id.tv, ((QuoteAllEntity.CustomizeCategoriesBean.CustomizeQuotesBean) item).name);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Returning true consumes the back key, so the dialog closes whatever the cancelable
        // setting, and dismiss does not call a cancel listener.
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The list is raw, so it may mix any of the five entity types that onBindView handles; it goes
     * to the adapter unchanged.
     */
    public void setList(List list) {
        adapter.setList(list);

    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * The listener is kept in a field and also set on the adapter, so row taps reach it directly.
     */
    public void setAdapterListener(OnItemClickListener l) {
        listener = l;
        adapter.setOnItemClickListener(listener);
    }


    public  interface  OnAdapterClick {

    }

}
