package com.heytap.longvideo.detail.widget.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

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
public class LegibilityDialogTest {

    @Test
    public void aDialogThatTheSystemRecreatesCloses() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoDetailBean detail = new VideoDetailBean();
        detail.setMetadata(new VideoDetailBean.MetadataBean());
        VideoDetailBean.VideosBean video = new VideoDetailBean.VideosBean();
        video.setMetadata(new VideoDetailBean.VideosBean.MetadataBeanX());
        detail.setVideos(List.of(video));
        LegibilityDialog dialog = LegibilityDialog.newInstance(600);
        dialog.setVideoDetail(new MutableLiveData<>(detail));
        dialog.setDefinitions(new ArrayList<>());
        dialog.show(controller.get().getSupportFragmentManager(), LegibilityDialog.DIALOG_TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(LegibilityDialog.DIALOG_TAG));

        // Turning the phone recreates the page; the new dialog has no video detail.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(LegibilityDialog.DIALOG_TAG));
    }
}
