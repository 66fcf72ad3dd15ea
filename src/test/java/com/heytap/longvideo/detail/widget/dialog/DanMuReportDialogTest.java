package com.heytap.longvideo.detail.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DanMuReportDialogTest {

    private final List<String> reported = new ArrayList<>();
    private final List<String> checked = new ArrayList<>();
    private DanMuReportDialog dialog;

    private View show(boolean valid) {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = DanMuReportDialog.Factory.newInstance("so boring", 600);
        dialog.setReportHandler(content -> { reported.add(content); return Unit.INSTANCE; });
        dialog.setReportValidator(content -> { checked.add(content); return valid; });
        dialog.show(player.getSupportFragmentManager(), "report");
        shadowOf(Looper.getMainLooper()).idle();
        return layOut();
    }

    private View layOut() {
        View root = dialog.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    @Test
    public void theChosenReasonIsReportedForTheShownLineAndOnlyOneReasonStaysChecked() {
        View root = show(true);
        assertEquals("so boring", ((TextView) root.findViewById(R.id.danmu_text)).getText().toString());
        RecyclerView reasons = root.findViewById(R.id.danmu_report_list);
        String[] expected = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.arr_dan_mu_report);
        assertEquals(expected.length, reasons.getAdapter().getItemCount());

        reasons.getChildAt(0).performClick();
        reasons.getChildAt(1).performClick();
        layOut();
        assertFalse(((RadioButton) reasons.getChildAt(0).findViewById(R.id.radio_button)).isChecked());
        root.findViewById(R.id.danmu_report_submit_button).performClick();
        assertEquals(List.of(expected[1]), reported);
    }

    @Test
    public void aRefusedReportIsNotSentAndATouchOnTheOverlayCloses() {
        View root = show(false);
        ((RecyclerView) root.findViewById(R.id.danmu_report_list)).getChildAt(0).performClick();
        root.findViewById(R.id.danmu_report_submit_button).performClick();
        assertEquals(1, checked.size());
        assertEquals(List.of(), reported);

        root.findViewById(R.id.view_overlay)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
