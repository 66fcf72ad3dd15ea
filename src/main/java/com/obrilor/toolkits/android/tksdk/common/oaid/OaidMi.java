/*
 * Reads the Xiaomi OAID by reflection on a system class that the static initializer loads once for
 * all instances. If the class, its instance or its getOAID(Context) method is missing, the static
 * fields stay null and every read returns "". isVersionValid accepts only a manufacturer string
 * exactly equal to "Xiaomi" with a MIUI version of 10 or more, so a Blackshark device that OaidMgr
 * routes here gets false. initialize does nothing.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * <OAID SDK  MI >
 */
public class OaidMi implements OaidBaseLine {

    private static Object providerInstance;
    private static Class<?> idProImpl;
    private static Method getOAID;
    private Context _cxt = null;

    static {
        try {
            idProImpl = Class.forName("com.android.id.impl.IdProviderImpl");
            // newInstance needs an accessible no-argument constructor. If it fails, idProImpl is
            // still set, so getOAID is still looked up, but getID returns null because
            // providerInstance is null.
            providerInstance = idProImpl.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (idProImpl != null) {
                getOAID = idProImpl.getMethod("getOAID", Context.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OaidMi(Context cxt) {
        this._cxt = cxt;
    }

    /**
     * Returns null when the instance or method is missing, when the call throws, or when it
     * returns null. Callers turn that null into "".
     */
    private static String getID(Context cxt, Method getID) {
        if (null != providerInstance && getID != null) {
            try {
                String ret = (String) getID.invoke(providerInstance, cxt);
                if (ret != null)
                    return ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs the getprop shell command and returns the first line it prints. It returns null if the
     * command fails or prints nothing, because readLine gives null at end of stream.
     */
    public static String getSystemProperty(String property) {
        BufferedReader reader = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException ex) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
    }

    @Override
    public String getOaid() {
        String oaid = "";
        try {
            oaid = getID(_cxt, getOAID);
            if (oaid != null) {
                return oaid;
            }

        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public boolean isVersionValid() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            if (manufacturer.equals("Xiaomi")) {
                // For example, "V12" becomes "12", and 12 >= 10 gives true. A null property or
                // non-numeric text throws, the exception is caught, and the result is false.
                String miuiVersion = getSystemProperty("ro.miui.ui.version.name").substring(1);
                if (Integer.valueOf(miuiVersion) >= 10) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }


    /**
     * Same lookup as getOaid(), but with the caller's context instead of the stored one.
     */
    public String getOaid(Context cxt) {
        String oaid = getID(cxt, getOAID);
        if (oaid != null) {
            return oaid;
        }
        return "";
    }

    @Override
    public void initialize() {

    }
}
