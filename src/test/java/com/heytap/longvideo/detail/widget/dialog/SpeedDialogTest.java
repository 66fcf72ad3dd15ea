package com.heytap.longvideo.detail.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmSpeedDialogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedDialogTest {

    private final List<Integer> clicks = new ArrayList<>();
    // The adapter holds its listener weakly, as the player page holds it strongly.
    private final FilmSpeedDialogAdapter.OnSpeedItemClickListener listener = (adapter, position) -> clicks.add(position);

    @Test
    public void theSpeedsListFastestFirstWithTheCurrentOneMarkedAndTapsAreReported() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeedDialog dialog = SpeedDialog.newInstance(600);
        dialog.setSpeeds(new float[] {0.5f, 1.0f, 1.5f, 2.0f});
        dialog.setSpeed(1.5f);
        dialog.setItemClickListener(listener);
        dialog.showDialog(player.getSupportFragmentManager(), SpeedDialog.DIALOG_TAG);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.speed_recycler_view);
        FilmSpeedDialogAdapter adapter = (FilmSpeedDialogAdapter) list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        List<String> labels = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        List<FilmSpeedDialogAdapter.SpeedViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            FilmSpeedDialogAdapter.SpeedViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row);
            labels.add(row.binding.tvSpeed.getText().toString());
            colours.add(row.binding.tvSpeed.getCurrentTextColor());
        }
        assertEquals(List.of("2 x", "1.5 x", app.getString(R.string.string_text_normal), "0.5 x"), labels);
        assertNotEquals(colours.get(0), colours.get(1));
        assertEquals(colours.get(0), colours.get(2));

        rows.get(3).itemView.performClick();
        assertEquals(List.of(3), clicks);

        // A touch outside the panel closes the dialog.
        dialog.requireView().findViewById(R.id.canceledOnTouchOutside)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDialogThatTheSystemRecreatesCloses() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SpeedDialog dialog = SpeedDialog.newInstance(600);
        dialog.setSpeeds(new float[] {0.5f, 1.0f});
        dialog.setSpeed(1.0f);
        dialog.setItemClickListener(listener);
        dialog.showDialog(controller.get().getSupportFragmentManager(), SpeedDialog.DIALOG_TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(SpeedDialog.DIALOG_TAG));

        // Turning the phone recreates the page; the new dialog has no speeds and no listener.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(SpeedDialog.DIALOG_TAG));
    }
}
