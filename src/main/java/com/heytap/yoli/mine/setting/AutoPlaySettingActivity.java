/*
 * Settings screen for video auto-play, opened with an intent extra that picks which setting type
 * it edits. For the main-list type it shows a top list of play modes (main list, auto next, off)
 * above a network-option list. Other types show only the network-option list, with a hint. Picking
 * a play mode makes it the current type and reloads the network list's selection from
 * AutoPlaySetting. Picking a network option stores that position for the current type. Each choice
 * is reported as a statistics event.
 */
package com.heytap.yoli.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.mid_kit.common.base.BaseFlexibleActivity;
import com.heytap.mid_kit.common.bean.AutoPlaySetting;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StatusBarUtils;
import com.heytap.yoli.mine.setting.adapter.AutoPlayNetListAdapter;
import com.heytap.yoli.mine.setting.adapter.AutoPlaySettingAdapter;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityAutoPlaySettingBinding;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.danmaku.filter.DanmakuFilterOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 用于设置自动播放的页面
 */
@Route(path = "/mine_act_lib_yoli/auto_play")
public class AutoPlaySettingActivity extends BaseFlexibleActivity {
    /**
     * The value must be in the intent before onCreate, because it chooses the title, the hint and
     * which option array fills the network list.
     */
    public static final String INTENT_KEY_TYPE = "intent_key_type";
    /**
     * Titles and hints are keyed by the same type keys used in the intent extra and in
     * AutoPlaySetting; the off key has an entry in neither map.
     */
    private static final HashMap<String, Integer> TITLE_IDS = new HashMap<>();
    private static final HashMap<String, Integer> HINT_IDS = new HashMap<>();

    static {
        TITLE_IDS.put("type", R.string.yoli_mineactlib_auto_play_wifi_title);
        TITLE_IDS.put("main_list_type", R.string.yoli_mineactlib_auto_play_main_list);
        TITLE_IDS.put("auto_next_play", R.string.yoli_mineactlib_detail_auto_play_setting_title);

        HINT_IDS.put("type", R.string.yoli_mineactlib_auto_play_wifi_hint);
        HINT_IDS.put("main_list_type", R.string.yoli_mineactlib_auto_play_main_list_hint);
        HINT_IDS.put("auto_next_play", R.string.yoli_mineactlib_auto_play_detail_hint);
    }

    /**
     * Holds the play-mode options last built, so containsType can recognise play-mode keys when
     * tracking. It is filled only on the main-list screen.
     */
    private final List<DanmakuFilterOption> settingItems = new ArrayList<>();
    private String currentType;
    private YoliMineactlibActivityAutoPlaySettingBinding binding;
    private AutoPlayNetListAdapter netListAdapter;

    /**
     * Builds the three play-mode options and marks as selected the one whose key equals the stored
     * list play type. The first five characters of each of the two titles are cut off. The same
     * items also replace the contents of settingItems.
     */
    private ArrayList<DanmakuFilterOption> buildSettingItems() {
        ArrayList<DanmakuFilterOption> items = new ArrayList<>();
        String listPlayUsingType = AutoPlaySetting.getInstance().getListPlayUsingType();
        items.add(new DanmakuFilterOption("main_list_type",
                ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_auto_play_main_list).substring(5),
                ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_auto_play_main_list_hint),
                listPlayUsingType.equals("main_list_type")));
        items.add(new DanmakuFilterOption("auto_next_play",
                ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_detail_auto_play_setting_title).substring(5),
                ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_auto_play_detail_hint),
                listPlayUsingType.equals("auto_next_play")));
        items.add(new DanmakuFilterOption("auto_play_default_close",
                ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactiblib_auto_play_setting_close ),
                "",
                listPlayUsingType.equals("auto_play_default_close")));
        settingItems.clear();
        settingItems.addAll(items);
        return items;
    }

    /**
     * A network option was tapped. After the position is stored for currentType, initData reads
     * the stored value back, so the highlight follows what AutoPlaySetting actually kept.
     */
    private void onTypeSelected(int position) {
        trackSetting(currentType, position);
        AutoPlaySetting.getInstance().onTypeChange(position, currentType);
        initData();
    }

    /**
     * A play mode was tapped. Choosing off hides the network heading and list and leaves
     * currentType unchanged. Any other mode becomes currentType, and the network list reloads its
     * selection for that mode.
     */
    private void onListPlayTypeSelected(int position, String selectType) {
        AutoPlaySetting.getInstance().onListPlayTypeChange(selectType);
        trackSetting(selectType, position);
        boolean isNeedHide = "auto_play_default_close".equals(selectType);
        if (!isNeedHide) {
            currentType = selectType;
            initData();
        }
        binding.settingTextNet.setVisibility(isNeedHide ? View.GONE : View.VISIBLE);
        binding.settingNetList.setVisibility(!isNeedHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a type and position to the isOpen and type fields of a statistics event. For the "type"
     * key, the tapped network label is compared with the WiFi, close and WiFi-plus-mobile strings.
     * A label equal to the WiFi string gives "WiFi", and a label matching none gives null.
     * Play-mode keys found in settingItems give "open", or "close" for the off key. Because
     * settingItems is filled only on the main-list screen, elsewhere any key other than "type" is
     * logged as unknown and not reported.
     */
    private void trackSetting(String type, int position) {
        Context context = AppContextHolder.getInstance().getContext();
        String isOpen = null;
        String typeId = null;
        if ("type".equals(type)) {
            String item = netListAdapter.getItem(position);
            // A null label is replaced by an empty string so the equals checks below can run.
            if (item == null) {
                item = "";
            }
            isOpen = "close";
            String wifi = ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_auto_play_setting_wifi);
            String close = ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactiblib_auto_play_setting_close );
            String mixed = ResourceUtils.INSTANCE.getString4(R.string.yoli_mineactlib_auto_play_setting_wifi_mobile);
            if (wifi.equals(item)) {
                isOpen = "WiFi";
            } else if (!close.equals(item)) {
                isOpen = mixed.equals(item) ? "mobile/WiFi" : null;
            }
            typeId = "detail_auto_play";
        } else if (containsType(type)) {
            isOpen = "open";
            if (type.equals("auto_play_default_close")) {
                isOpen = "close";
            }
            typeId = "sv_auto_play";
        }
        if (TextUtils.isEmpty(typeId)) {
            YoliLog.error("AutoSetting", "unknown type:" + type);
            return;
        }
        ModelStat.create(context)
                .setEventGroup("10005")
                .setEventId("20180102")
                .put("isOpen", isOpen)
                .put("type", typeId)
                .report();
    }

    /**
     * Used only on the main-list screen. It resets currentType to the stored list play type, so
     * the network list then shows settings for that mode rather than for the intent's key. When
     * that mode is off, the network heading and list are hidden.
     */
    private void setupRecycler() {
        currentType = AutoPlaySetting.getInstance().getListPlayUsingType();

        if (currentType.equals("auto_play_default_close")) {
            binding.settingTextNet.setVisibility(View.GONE);
            binding.settingNetList.setVisibility(View.GONE);
        }

        // Vertical scrolling is turned off for this list.
        binding.settingRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        AutoPlaySettingAdapter adapter = new AutoPlaySettingAdapter(this::onListPlayTypeSelected);
        adapter.setData(buildSettingItems());
        binding.settingRecycler.setAdapter(adapter);
    }


    /**
     * Linear search over the play-mode options; a null type returns false.
     */
    private boolean containsType(String type) {
        for (DanmakuFilterOption item : settingItems) {
            if (type != null && type.equals(item.getSelectType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the stored position for currentType and highlights it. It uses netListAdapter, so
     * it must run after initView has created the adapter.
     */
    private void initData() {
        int position = AutoPlaySetting.getInstance().getStateValue(currentType);
        netListAdapter.setSelectedPosition(position);
    }

    /**
     * The toolbar title is taken from the intent's currentType before setupRecycler can replace
     * it. On the main-list screen the play-mode card is shown and setupRecycler runs; other
     * screens show the hint for their type instead.
     */
    private void initView() {
        binding = YoliMineactlibActivityAutoPlaySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.INSTANCE.setupToolbar(this, binding.contentScrollView, TITLE_IDS.get(currentType));
        netListAdapter = new AutoPlayNetListAdapter();

        if ("main_list_type".equals(currentType)) {
            netListAdapter.setItems(Arrays.asList(AutoPlaySetting.getInstance().getTypeDescArr2()));
            binding.settingHint.setVisibility(View.GONE);
            binding.settingTextNet.setVisibility(View.VISIBLE);
            binding.settingRecyclerCard.setVisibility(View.VISIBLE);
            setupRecycler();
        } else {
            netListAdapter.setItems(Arrays.asList(AutoPlaySetting.getInstance().getTypeDescArr()));
            binding.settingTextHint.setText(HINT_IDS.get(currentType));
        }
        binding.listView.setOverScrollEnable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        netListAdapter.setListener(this::onTypeSelected);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(netListAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The type is read before super.onCreate, so currentType is set before any base-class
        // creation code runs.
        currentType = getIntent().getStringExtra(INTENT_KEY_TYPE);
        super.onCreate(savedInstanceState);
        ImmersiveUtils.applyImmersiveDefault(this);
        initView();
        initData();
    }

    @Override
    public @NonNull
    String trackPageID() {
        // On the main-list screen currentType has already been replaced by the stored play mode.
        // So a stored "auto_next_play" or off key falls through to the base page ID, and only a
        // stored "main_list_type" returns sv_auto_play.
        if ("main_list_type".equals(currentType)) {
            return "sv_auto_play";
        }
        if ("type".equals(currentType)) {
            return "detail_auto_play";
        }
        return super.trackPageID();
    }
}
