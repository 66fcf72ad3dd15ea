/*
 * Declares static native entry points whose bodies live in a native library that this class loads
 * once, when the class is first initialized. Every Java call here goes straight to native code.
 * The methods never call each other from Java, so their order and any shared state are set on the
 * native side.
 */
package app.bridge;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

/**
 * The androidx Keep annotation stops code shrinkers from removing or renaming this class, because
 * native code binds to these methods by class and method name.
 */
@Keep
public class NativeBridge {

    public native static void a(Context ctx);

    public native static String b(Context ctx, String id);

    public native static boolean c(Context ctx);

    public native static boolean d(Context ctx);

    public native static boolean e(Context ctx);

    public native static long f(String arg0, String arg1);

    public native static String g(String arg0, String arg1);

    public native static long h(String arg0, String arg1);

    public native static String i(Context ctx, String keyName, String arg0, String arg1);

    public native static String j(String arg0, String arg1);

    public native static String k(String arg0, String arg1);

    public native static String l(String arg0, String arg1);

    public native static String m(String arg0, String arg1);

    public native static String n(String arg0, String arg1);

    public native static String o(String arg0, String arg1);

    public native static String p(String arg0, String arg1);

    public native static String q(String arg0, String arg1);

    public native static void r(Context c, String id);

    static {
        try {
            // The library name is decoded from Base64 at runtime. Any Throwable from loading is
            // swallowed, so class initialization still succeeds, but a later call to any native
            // method here would then throw UnsatisfiedLinkError.
            System.loadLibrary(new String(Base64.decode("bWdhc24=", Base64.DEFAULT)));
        } catch (final Throwable ignored) {
        }
    }

}
