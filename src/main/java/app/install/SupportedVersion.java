package app.install;

import android.content.Context;

import app.util.PackageNames;

/**
 * The oaps version that the game centre declares in its manifest meta-data
 * ("oaps_version_code"); 0 when it is not installed or declares none.
 */
public class SupportedVersion {

    public static float get(Context context) {
        int version = util.BytesToString.readInt(context, OapsRequest.KEY_VERSION_CODE, PackageNames.getGcPackage());
        return version < 0 ? 0f : version;
    }
}
