/*
 * Reads an OAID through a platform implementation class that is found by name. The static
 * initializer loads the class, creates one instance and looks up getOAID(Context). If any of these
 * steps fails, the later fields stay null, so isSupported returns false and getOaidInfo returns an
 * OaidInfo whose oaid is null.
 */
package deviceid.oaid.provider;

import android.content.Context;

import java.lang.reflect.Method;

import debug.LogUtil2;

public final class ReflectOaidProvider implements OaidProvider {

    public static Class<?> providerClass;
    public static Object providerInstance;
    public static Method oaidMethod;

    static {
        // The steps run in order, so a failure at any step leaves that field and every later one
        // null.
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            String tag = LogConstants.TAG;
            LogUtil2.createMessage("Api#static reflect exception! ").append(e.getMessage());
        }
    }

    @Override
    public OaidInfo getOaidInfo(Context context) {
        try {
            OaidInfo oaidInfo = new OaidInfo();
            Method method = oaidMethod;
            Object object = providerInstance;

            String oaid = null;
            if (object != null && method != null) {
                try {
                    Object invoke = method.invoke(object, context);
                    // A non-String result throws ClassCastException, which the inner catch
                    // swallows, leaving oaid null.
                    oaid = invoke != null ? (String) invoke : null;
                } catch (Exception ignore) {
                }
            }

            oaidInfo.oaid = oaid;
            return oaidInfo;
        } catch (Exception e) {
            // Only an error outside the reflective call reaches this catch, and it returns null
            // instead of an empty OaidInfo.
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAvailable() {
        return providerClass != null && providerInstance != null && oaidMethod != null;
    }


    @Override
    public boolean isSupported(Context context) {
        return isAvailable();
    }
}
