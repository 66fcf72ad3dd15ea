package com.heytap.yoli.splash;

/**
 * Splash广告页
 */
public class SplashAdActivity extends SplashActivity {
}
