package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.sysvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

/** The local player's speed picker: the offered speeds, newest first, the current one marked, a tap picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SysSpeedDialogTest {

    private final List<Float> picked = new ArrayList<>();
    private int dismissed;

    @Test
    public void listsTheSpeedsInReverseAndReportsThePickedOne() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SysSpeedDialog dialog = new SysSpeedDialog();
        dialog.setSpeeds(new float[] {0.5f, 1.0f, 2.0f});
        dialog.setCurrentSpeed(1.0f);
        dialog.setOnItemClickListener(picked::add);
        dialog.setOnDismissListener(d -> dismissed++);
        dialog.show(player.getSupportFragmentManager(), "speed");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        RecyclerView list = root.findViewById(R.id.sys_video_speed_rv);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertEquals(3, list.getAdapter().getItemCount());
        String[] labels = new String[3];
        for (int i = 0; i < 3; i++) {
            labels[i] = label(list, i).getText().toString();
        }
        assertEquals("2.0 x", labels[0]);
        assertEquals("1.0 x", labels[1]);
        assertEquals("0.5 x", labels[2]);
        int marked = player.getColor(com.support.appcompat.R.color.coui_color_primary_start);
        int plain = player.getColor(com.support.appcompat.R.color.coui_color_description_on_dark);
        assertEquals(marked, label(list, 1).getCurrentTextColor());
        assertEquals(plain, label(list, 2).getCurrentTextColor());

        list.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(List.of(0.5f), picked);
        assertEquals(marked, label(list, 2).getCurrentTextColor());
        assertEquals(plain, label(list, 1).getCurrentTextColor());

        // A tap outside the rows closes the picker and tells the player.
        root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(1, dismissed);
    }

    private static TextView label(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.sys_speed_tv);
    }
}
