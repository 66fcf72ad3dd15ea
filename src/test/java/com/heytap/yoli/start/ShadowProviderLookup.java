package com.heytap.yoli.start;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host's package manager: Android 13 added resolveContentProvider(name, ComponentInfoFlags),
 * which the login SDK calls to ask whether the account app's provider is installed; Robolectric
 * answers only the older (name, int) form and throws on this one. Here it answers as the older
 * form does, from the providers the device has.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class ShadowProviderLookup extends ShadowApplicationPackageManager {

    @Implementation(minSdk = 33)
    protected ProviderInfo resolveContentProvider(String name, PackageManager.ComponentInfoFlags flags) {
        return resolveContentProvider(name, (int) flags.getValue());
    }
}
