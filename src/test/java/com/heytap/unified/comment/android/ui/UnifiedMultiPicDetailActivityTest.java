package com.heytap.unified.comment.android.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.heytap.unified.comment.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The comment pictures page, brought back by the system after its process was killed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedMultiPicDetailActivityTest {

    @Test
    public void recreatedPageShowsItsPictures() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Bundle bundle = new Bundle();
        bundle.putString(UnifiedMultiPicDetailActivity.PRIVATE_BUS_KEY, "bus-0");
        // the saved intent, as startActivity built it in the process that is gone
        Intent saved = new Intent(app, UnifiedMultiPicDetailActivity.class).putExtra("key_bundle", bundle);
        UnifiedMultiPicDetailActivity activity = Robolectric.buildActivity(UnifiedMultiPicDetailActivity.class, saved).setup().get();
        assertNotNull(activity.getController());
        assertNotNull(activity.findViewById(R.id.pic_viewpager));
    }
}
