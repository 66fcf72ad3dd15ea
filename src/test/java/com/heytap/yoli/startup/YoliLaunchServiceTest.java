package com.heytap.yoli.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.heytap.yoli.component.launch.OpenFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launch.LaunchParamsUtil;
import app.lifecycle.stat.LaunchManagerHolder;

/**
 * Another app opens the app through YoliLaunchService, naming it with a deep link in its extra:
 * the manifest lets other apps start it, and the service records where the launch came from.
 */
@RunWith(RobolectricTestRunner.class)
public class YoliLaunchServiceTest {

    @Test
    public void anotherAppsLinkIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        // the other app's part: the service by its name, with the link in its extra
        Intent start = new Intent().setClassName(app.getPackageName(), YoliLaunchService.class.getName())
                .putExtra("deepLink", "yoli://yoli.com/yoli/main/mine?openFrom=partner");
        ServiceInfo declared = app.getPackageManager().resolveService(start, 0).serviceInfo;
        assertTrue("another app may start it", declared.exported);
        Robolectric.buildService(YoliLaunchService.class, start).create().startCommand(0, 1);
        String from = LaunchParamsUtil.INSTANCE.getCurrentFrom();
        LaunchParamsUtil.INSTANCE.setCurrentFrom(OpenFrom.BOOT_FROM_HOME.getFrom());
        LaunchManagerHolder.INSTANCE.setDpValue("-1");
        assertEquals("deepLink_from='partner'", from);
    }
}
