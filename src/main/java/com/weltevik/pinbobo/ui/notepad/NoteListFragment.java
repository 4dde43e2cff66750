/*
 * Shows the user's saved notebook entries as a paged list of 10 per request and lets each row be
 * opened, edited, deleted or turned into an order. Pull-to-refresh sets `page` to zero and calls
 * `getList`, which replaces the list; load-more calls `getList` with the current `page`, which
 * appends. `page` and `adapter` are shared between the network callbacks and the row-click
 * handler. Each successful deletion triggers a refresh, so the list reloads from the first page.
 */
package com.weltevik.pinbobo.ui.notepad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseLazyFragment;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityRefreshRecycleviewBinding;
import com.weltevik.pinbobo.entity.NoteListEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.home.PicOrderCommitActivity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.TimeUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import rxhttp.wrapper.param.RxHttp;

public class NoteListFragment extends BaseLazyFragment<ActivityRefreshRecycleviewBinding> implements OnRefreshListener,
        OnLoadMoreListener {
    CommonAdapter adapter;
    /**
     * Zero-based count of pages already loaded. `getList` sends `SkipCount = page * 10`; for
     * example, after two successful loads page is 2 and the next request skips 20 entries.
     */
    int page = 0;
    CommonDialog commonDialog;

    public NoteListFragment() {
        // Required empty public constructor
    }

    public static NoteListFragment newInstance() {
        Bundle args = new Bundle();
        NoteListFragment fragment = new NoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //已登录时自动刷新列表
    @Override
    public void onLazyLoad() {
        // When not logged in, nothing is fetched and the list stays empty until `refresh()` or a
        // pull gesture starts a load.
        if (AppApplication.isLogin) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);


        // Every object in the adapter's data is cast to `NoteListEntity.ItemsBean`, so only that
        // type may be added to it.
        adapter = new CommonAdapter(com.weltevik.pinbobo.R.layout.item_notepad) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object item) {
                NoteListEntity.ItemsBean bean = (NoteListEntity.ItemsBean) item;

                // Each optional field both shows and hides its view explicitly. Row holders are
                // recycled, so a view hidden for an earlier row would otherwise stay hidden.
                if (!TextUtils.isEmpty(bean.contact)) {
                    holder.setGone(R.id.tv_contact, false);
                    holder.setText(R.id.tv_contact, "联系人：" + bean.contact);
                } else {
                    holder.setGone(R.id.tv_contact, true);
                }
                if (!TextUtils.isEmpty(bean.phoneCall)) {
                    holder.setGone(R.id.tv_phone, false);
                    holder.setText(R.id.tv_phone, "联系方式：" + bean.phoneCall);
                } else {
                    holder.setGone(R.id.tv_phone, true);
                }
                if (!TextUtils.isEmpty(bean.address)) {
                    holder.setGone(R.id.tv_address, false);
                    holder.setText(R.id.tv_address, "联系地址：" + bean.address);
                } else {
                    holder.setGone(R.id.tv_address, true);
                }
                holder.setText(R.id.tv_time, "记录时间：" + TimeUtils.coverYMDHM(bean.creationTime));
                holder.setText(R.id.tv_mark, bean.remark);
                // All attached file URLs are packed into a single `ShowImgEntity`. Its `itemTyp`
                // comes from the file count: one file gives 0, two give 1, and three or more give
                // 2 (for example, five files give 2). The nested list gets a new adapter on every
                // bind.
                if (bean.noteBookFiles != null && bean.noteBookFiles.size() > 0) {
                    ShowImgEntity showImgEntity = new ShowImgEntity();
                    showImgEntity.urls = new ArrayList<>();
                    for (int i = 0; i < bean.noteBookFiles.size(); i++) {
                        showImgEntity.urls.add(bean.noteBookFiles.get(i).fileUrl);
                    }
                    if (bean.noteBookFiles.size() >= 3) {
                        showImgEntity.itemTyp = 2;
                    } else if (bean.noteBookFiles.size() == 2) {
                        showImgEntity.itemTyp = 1;
                    } else {
                        showImgEntity.itemTyp = 0;
                    }

                    RecyclerView rv = holder.getView(R.id.rv);
                    rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    ShowImgAdapter showImgAdapter = new ShowImgAdapter();
                    rv.setAdapter(showImgAdapter);
                    showImgAdapter.setList(Arrays.asList(showImgEntity));
                    holder.setGone(R.id.rv, false);
                } else {
                    holder.setGone(R.id.rv, true);
                }

                // The order button `tv_xp` appears only on rows that have attached files.
                if (bean.noteBookFiles != null && bean.noteBookFiles.size() > 0) {
                    holder.getView(R.id.tv_xp).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_xp).setVisibility(View.GONE);
                }
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        // Clicks on these four child views are delivered to the listener below, with the row
        // position.
        adapter.addChildClickViewIds(R.id.tv_del, R.id.cl_root, R.id.tv_edit, R.id.tv_xp);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entry is read from the adapter data by position before the switch on
                // the clicked view.
                NoteListEntity.ItemsBean item = (NoteListEntity.ItemsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //编辑
                    case R.id.tv_edit:
                        // Editing opens the detail screen as "pic_detail" when files exist and as
                        // "bom_detail" otherwise, with `isEdit` true in both cases. Factory fields
                        // are added only when `factoryId` is non-empty.
                        Bundle bundle = new Bundle();
                        if (item.noteBookFiles != null && item.noteBookFiles.size() > 0) {
                            bundle.putString("type", "pic_detail");
                            bundle.putBoolean("isEdit", true);
                        } else {
                            bundle.putString("type", "bom_detail");
                            bundle.putBoolean("isEdit", true);
                        }
                        if (!TextUtils.isEmpty(item.factoryId)) {
                            bundle.putBoolean("isFactory", true);
                            bundle.putString("factoryId", item.factoryId);
                        }
                        bundle.putSerializable("data", item);
                        bundle.putString("noteId", item.id);
                        startActivity(NoteDetailActivity.class, bundle);
                        break;
                    case R.id.tv_del://删除
                        // A new confirmation dialog is built on each tap and kept in the field.
                        // Only its confirm callback calls `del` with this row's id.
                        commonDialog = new CommonDialog(requireActivity());
                        commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                            @Override
                            public void onClick(View view) {
                                del(item.id);
                            }
                        });
                        commonDialog.setContent("确认删除该数据吗?");
                        commonDialog.show();
                        break;
                    case R.id.cl_root://查看
                        // Viewing uses the same type choice as editing but passes no `isEdit` flag
                        // or `noteId`.
                        Bundle bundle2 = new Bundle();
                        if (item.noteBookFiles != null && item.noteBookFiles.size() > 0) {
                            bundle2.putSerializable("type", "pic_detail");
                        } else {
                            bundle2.putSerializable("type", "bom_detail");
                        }
                        bundle2.putSerializable("data", item);
                        startActivity(NoteDetailActivity.class, bundle2);
                        break;
                    //下单
                    case R.id.tv_xp:
                        // When the file list is present but has no entries, a tip is shown and no
                        // screen is opened.
                        if ( item.noteBookFiles != null && item.noteBookFiles.size() <= 0) {
                            Tip.show("请选择图片上传下单");
                            return;
                        }
                        // The order screen receives the files, the remark and `needDelNote` true
                        // together with the note id. Factory fields are added only when
                        // `factoryId` is non-empty.
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "up_note_list");
                        bundle3.putSerializable("pics", (Serializable) item.noteBookFiles);
                        bundle3.putString("remark", item.remark);
                        bundle3.putBoolean("needDelNote", true);
                        bundle3.putString("noteId", item.id);
                        if (!TextUtils.isEmpty(item.factoryId)) {
                            bundle3.putBoolean("isFactory", true);
                            bundle3.putString("factoryId", item.factoryId);
                        }
                        Intent intent = new Intent(requireActivity(), PicOrderCommitActivity.class);
                        intent.putExtras(bundle3);
                        ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                        break;
                }
            }
        });
    }

    /**
     * Requests one page of 10 entries, including their files and items. The Authorization header
     * is the stored token type and access token joined by a space. `RxLife.toMain(this)` delivers
     * the result on the main thread and ties the subscription to this fragment's lifecycle.
     */
    public void getList() {
        RxHttp.get("https://api.example/api/Order/notebook/list")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page * 10)
                .add("MaxResultCount", 10)
                .add("IncludeNoteBookFile", true)
                .add("IncludeNoteBookItem", true)
                .asClass(NoteListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Both indicators are closed on every result because this one method serves
                    // both refresh and load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // Page 0 replaces the data, with an empty list when nothing came back. Later
                    // pages only append non-empty results. `page` advances even on an empty
                    // result; for example, an empty page 2 moves `page` to 3.
                    if (page == 0) {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.setList(entity.items);
                        } else {
                            adapter.setList(new ArrayList<>());
                        }
                    } else {
                        if (entity.items != null && entity.items.size() > 0) {
                            adapter.addData(entity.items);
                        }
                    }
                    page++;
                    // Setting the empty view here means it can appear only after a response has
                    // arrived.
                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) info -> {
                    // On failure `page` is not incremented, so the next load-more asks for the
                    // same page again.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    info.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Shows a loading indicator, then posts the note id as a form field. On success it triggers
     * `autoRefresh`, which runs `onRefresh` and reloads from page 0. Both outcomes dismiss the
     * loading indicator.
     */
    public void del(String id) {
        showLoading();
        RxHttp.postForm("https://api.example/api/Order/notebook/delete")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", id)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("删除成功");
                    binding.refreshLayout.autoRefresh();
                }, (OnError) info -> {
                    dismissLoading();
                    info.show();
                });
    }

    /**
     * Public entry point that starts the refresh animation and, through `onRefresh`, a first-page
     * reload.
     */
    public void refresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset must come before `getList` so the response takes the replace branch instead of
        // appending.
        page = 0;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is left as it is here; `getList` advances it only after a successful
        // response.
        getList();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.activity_refresh_recycleview;
    }
}
