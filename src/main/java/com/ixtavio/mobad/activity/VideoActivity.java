package com.ixtavio.mobad.activity;

import android.app.Activity;

/**
 * The mob ad SDK's full-screen reward video page. The unlock helper
 * ({@code com.heytap.common.ad.mobad.MobUnlockHelper}) recognises it by type when it is created,
 * to report that the ad page is showing.
 */
public class VideoActivity extends Activity {
}
