package app.compat.os;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.g_2;

import app.compat.OsVersion;

/**
 * Version-checked access to hidden {@code android.os.Build} members.
 */
public class BuildCompat {

    private static final String BUILD_CLASS_NAME = "android.os.Build";

    private BuildCompat() {
    }

    /**
     * Reads {@code Build.getSerial()} through a remote call.
     *
     * @return 序列号, or null if the call was not successful
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static String getSerial() throws UnSupportedApiVersionException {
        // Below R the method throws rather than returning null, so a null result means only that
        // the remote call failed.
        if (OsVersion.isAtLeastR()) {
            Request request = new Request.b_2()
                    .c(BUILD_CLASS_NAME)
                    .b("getSerial")
                    .a();
            // The serial is read through a remote request to the Build class rather than directly;
            // only a successful response is read.
            Response response = g_2.r(request).execute();
            if (response.isSuccessful()) {
                Bundle bundle = response.getBundle();
                // The value sits under the "result" key and may itself be null if the bundle lacks
                // it.
                return bundle.getString("result");
            }
        } else {
            throw new UnSupportedApiVersionException();
        }
        return null;
    }
}
