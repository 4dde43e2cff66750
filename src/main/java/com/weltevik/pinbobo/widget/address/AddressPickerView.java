/*
 * Reads the whole region list once from the JSON asset and filters it by parentId for each level.
 * Level 0 lists regions with parent 0; levels 1 and 2 list the children of the region picked one
 * level up. The picked array holds one region per level; a pick clears every deeper level and
 * moves on, and the tabs both show the picks and let the user jump back. shown and the adapter are
 * refilled together, so a list position indexes shown directly.
 */
package com.weltevik.pinbobo.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district picker over assets/address.json. A row of three tabs shows what is
 * picked; the list below offers the regions of the current level. Picking a region moves on to the
 * next level, a tab goes back to its level. "确定" hands the three regions and their names joined
 * by spaces to the listener once all three are picked; "取消" only tells the listener.
 */
public class AddressPickerView extends LinearLayout {
    private static final String[] TAB_HINTS = {"省份", "城市", "区县"};
    private final List<AddressBean> regions = new ArrayList<>();
    /**
     * Index 0 is the province, 1 the city, 2 the district; a null entry means nothing is picked at
     * that level.
     */
    private final AddressBean[] picked = new AddressBean[3];
    private final TextView[] tabs = new TextView[3];
    private final List<AddressBean> shown = new ArrayList<>();
    private final ArrayAdapter<String> listAdapter;
    /**
     * The level whose regions the list shows; pick writes into picked at this index.
     */
    private int level;
    private OnAddressPickerSureListener listener;

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, AddressBean province, AddressBean city, AddressBean district);

        void onCancelClick();
    }

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12dp in pixels, e.g. 36 on a density-3 screen.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, "取消", Gravity.START, padding);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        TextView sure = barButton(context, "确定", Gravity.END, padding);
        sure.setOnClickListener(v -> sure());
        bar.addView(cancel);
        bar.addView(sure);
        addView(bar);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            tabs[i] = barButton(context, TAB_HINTS[i], Gravity.CENTER, padding);
            tabs[i].setOnClickListener(v -> {
                // A tab opens only when the level above it is picked, because showLevel reads that
                // region's id; the province tab is always open.
                if (tabLevel == 0 || picked[tabLevel - 1] != null) {
                    showLevel(tabLevel);
                }
            });
            tabRow.addView(tabs[i]);
        }
        addView(tabRow);

        ListView list = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        // Zero height with weight 1 lets the list take the space left under the two rows.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        loadRegions(context);
        showLevel(0);
    }

    private TextView barButton(Context context, String text, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private void loadRegions(Context context) {
        StringBuilder json = new StringBuilder();
        // On a read error the stack trace is printed, and whatever text was read so far is still
        // parsed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("address.json")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<AddressBean> all = JSON.parseArray(json.toString(), AddressBean.class);
        // A null result leaves regions empty, so every level then shows an empty list.
        if (all != null) {
            regions.addAll(all);
        }
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    /** Lists the regions of the level whose parent is the region picked one level up. */
    private void showLevel(int level) {
        this.level = level;
        // Reads picked[level - 1] for levels 1 and 2, so callers pass those levels only after the
        // level above is picked.
        int parentId = level == 0 ? 0 : picked[level - 1].id;
        shown.clear();
        List<String> names = new ArrayList<>();
        // Scans all regions on every level change, adding matching entries to names and shown in
        // the same order.
        for (AddressBean region : regions) {
            if (region.parentId == parentId) {
                shown.add(region);
                names.add(region.regionName);
            }
        }
        listAdapter.clear();
        listAdapter.addAll(names);
        for (int i = 0; i < 3; i++) {
            tabs[i].setText(picked[i] != null ? picked[i].regionName : TAB_HINTS[i]);
            tabs[i].setTextColor(Color.parseColor(i == level ? "#448EF6" : "#FF666666"));
        }
    }

    private void pick(AddressBean region) {
        picked[level] = region;
        // Clears deeper picks: choosing another province, for example, empties city and district,
        // so no city of the old province stays picked.
        for (int i = level + 1; i < 3; i++) {
            picked[i] = null;
        }
        // Capped at 2, so picking a district keeps the district list open and only updates its
        // tab.
        showLevel(Math.min(level + 1, 2));
    }

    private void sure() {
        // All three levels must be picked; otherwise a toast asks for a full pick and the listener
        // is not called.
        if (picked[0] == null || picked[1] == null || picked[2] == null) {
            Toast.makeText(getContext(), "请选择完整的省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onSureClick(picked[0].regionName + " " + picked[1].regionName + " " + picked[2].regionName,
                    picked[0], picked[1], picked[2]);
        }
    }
}
