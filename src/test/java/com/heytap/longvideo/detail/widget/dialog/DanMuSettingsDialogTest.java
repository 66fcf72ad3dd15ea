package com.heytap.longvideo.detail.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import danmu.listener.DanmuActionListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DanMuSettingsDialogTest {

    private final List<String> events = new ArrayList<>();
    private DanMuSettingsDialog dialog;

    @Before
    public void showDialog() {
        // What the app's Application does first (App.kt is not built yet).
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        DanMuSettingsHelper.INSTANCE.setSpeed(3);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new DanMuSettingsDialog();
        dialog.setSettingChangedListener(new DanmuActionListener() {
            @Override public void onShow(int source) { events.add("show " + source); }
            @Override public void onHide(int source) { events.add("hide " + source); }
            @Override public void onSelect(int source) { events.add("select " + source); }
            @Override public void onDismiss(int source) { events.add("dismiss " + source); }
        });
        dialog.show(host.getSupportFragmentManager(), "danmu");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    /** Ends a drag on the bar at the given position, as the user's finger would. */
    private void dragTo(int id, int progress) {
        SeekBar bar = dialog.requireView().findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void thePanelShowsTheStoredSettingsAndSavesEachDragEnd() {
        // Defaults where nothing is stored (transparency 85, region 35, font size 1), the stored speed 3.
        assertEquals("85%", text(R.id.size_text));
        assertEquals("35%", text(R.id.density_text));
        assertEquals("speed 3", text(R.id.style_text));
        assertEquals("font size 1", text(R.id.area_text));

        dragTo(R.id.style_seek_bar, 4);
        assertEquals("speed 4", text(R.id.style_text));
        assertEquals(4, DanMuSettingsHelper.INSTANCE.getSpeed());

        // The bar is offset by 20: progress 0 is 20%.
        dragTo(R.id.size_seek_bar, 0);
        assertEquals(20, DanMuSettingsHelper.INSTANCE.getTransparency());
        assertEquals(List.of("dismiss 4", "select 20"), events);
    }

    @Test
    public void theDisplayRegionIsRoundedToStepsOfFive() {
        // Progress 22 is 37%, rounded down to 35; progress 23 is 38%, rounded up to 40.
        dragTo(R.id.density_seek_bar, 22);
        assertEquals("35%", text(R.id.density_text));
        dragTo(R.id.density_seek_bar, 23);
        assertEquals("40%", text(R.id.density_text));
        assertEquals(40, DanMuSettingsHelper.INSTANCE.getShowRegion());
        assertEquals(List.of("show 35", "show 40"), events);
    }

    @Test
    public void aTouchOnTheContentClosesTheDialog() {
        View content = dialog.requireView().findViewById(R.id.layout_dm_settings);
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
