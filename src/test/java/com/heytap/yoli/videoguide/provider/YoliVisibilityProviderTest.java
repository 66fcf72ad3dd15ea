package com.heytap.yoli.videoguide.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoliVisibilityProviderTest {

    private static final Uri AUTHORITY = Uri.parse("content://" + YoliVisibilityProvider.VISIBILITY_AUTHORITY);

    @Test
    public void settingsAskingThroughTheManifestAuthoritySeeTheEntryShownAndNothingElse() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle shown = app.getContentResolver().call(AUTHORITY, YoliVisibilityProvider.GET_VISIBILITY_ATTR_METHOD, null, null);
        assertEquals(1, shown.getInt(YoliVisibilityProvider.ITEM_VISIBLE_KEY, -1));

        Bundle other = app.getContentResolver().call(AUTHORITY, "somethingElse", null, null);
        assertFalse(other.containsKey(YoliVisibilityProvider.ITEM_VISIBLE_KEY));
    }
}
