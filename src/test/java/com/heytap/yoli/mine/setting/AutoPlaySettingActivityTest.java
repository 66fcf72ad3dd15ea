package com.heytap.yoli.mine.setting;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.shown;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mid_kit.common.bean.AutoPlaySetting;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/**
 * The page's title bar reads the title of the entry that opened it; choosing "close" for the
 * list's auto play stores it and hides the network choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoPlaySettingActivityTest {

    @Test
    public void closingListAutoPlayHidesTheNetworkChoices() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent intent = new Intent(app, AutoPlaySettingActivity.class)
                .putExtra(AutoPlaySettingActivity.INTENT_KEY_TYPE, "main_list_type");
        AutoPlaySettingActivity page = Robolectric.buildActivity(AutoPlaySettingActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.yoli_mineactlib_auto_play_main_list),
                page.getSupportActionBar().getTitle().toString());
        RecyclerView rows = page.findViewById(R.id.setting_recycler);
        RecyclerView.Adapter adapter = rows.getAdapter();
        assertEquals(3, adapter.getItemCount());

        RecyclerView.ViewHolder close = adapter.createViewHolder(rows, adapter.getItemViewType(2));
        adapter.bindViewHolder(close, 2);
        close.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("auto_play_default_close", AutoPlaySetting.getInstance().getListPlayUsingType());
        assertEquals(View.GONE, page.findViewById(R.id.setting_net_list).getVisibility());
    }

    /**
     * Turning off "auto-play the next video" on its own page leaves the main list playing by its
     * own setting: the main list's page then checks the main list's row.
     */
    @Test
    public void nextVideoOffHandsTheListToItsOwnSetting() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AutoPlaySettingActivity nextVideo = Robolectric.buildActivity(AutoPlaySettingActivity.class,
                new Intent(app, AutoPlaySettingActivity.class)
                        .putExtra(AutoPlaySettingActivity.INTENT_KEY_TYPE, "auto_next_play")).setup().get();
        tap(nextVideo, app.getString(R.string.videocom_auto_play_close));

        AutoPlaySettingActivity list = Robolectric.buildActivity(AutoPlaySettingActivity.class,
                new Intent(app, AutoPlaySettingActivity.class)
                        .putExtra(AutoPlaySettingActivity.INTENT_KEY_TYPE, "main_list_type")).setup().get();
        String listRow = app.getString(R.string.yoli_mineactlib_auto_play_main_list).substring(5);
        assertTrue(waitFor(list, listRow));
        View row = (View) shown(list.getWindow().getDecorView(), listRow).getParent();
        assertTrue(((RadioButton) row.findViewById(R.id.auto_item_radio)).isChecked());
    }
}
