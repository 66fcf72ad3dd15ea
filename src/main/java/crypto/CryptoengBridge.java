/*
 * Copies a byte array into a list of boxed bytes, gets a service object by reflectively calling
 * the static getService of the vendor ICryptoeng interface, and invokes that interface's command
 * method through a RefMethod bound when its holder class loads. The returned list is unboxed back
 * into a byte array. Any exception along the way is logged and yields null, as does a null or
 * empty reply.
 */
package crypto;

import android.util.Log;

import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

import java.util.ArrayList;

public class CryptoengBridge {

    private static final String logTag = "CryptoengNativeOplusCom";

    /**
     * Nesting the binding in a holder class delays the reflective RefClass.load until
     * getInvokeCommand is first called.
     */
    public static class InvokeCommandHolder {

        private static RefMethod<ArrayList<Byte>> cryptoeng_invoke_command;

        static {
            // Binds the field above to the ICryptoeng method of the same name
            RefClass.load(InvokeCommandHolder.class, "vendor.oppo.hardware.cryptoeng.V1_0.ICryptoeng");
        }

        public static RefMethod getInvokeCommand() {
            return cryptoeng_invoke_command;
        }
    }

    public static Object sendCommand(byte[] requestBytes) {
        byte[] commonResult = null;
        try {
            ArrayList<Byte> reqTmp = new ArrayList<Byte>();
            for (byte b : requestBytes) {
                reqTmp.add(b);
            }
            Object obj = getCryptoengService();
            ArrayList<Byte> temp = null;
            if (obj != null) {
                // The invoked method takes and returns lists of boxed bytes, which is why the
                // request is copied into reqTmp above.
                temp = (ArrayList<Byte>) InvokeCommandHolder.getInvokeCommand().callWithException(obj, reqTmp);
            }
            if (temp != null) {
                int tempByteCount = temp.size();
                // A zero-length reply is treated like no reply, so the caller gets null rather
                // than an empty array.
                if (tempByteCount > 0) {
                    commonResult = new byte[tempByteCount];
                    for (int i = 0; i < tempByteCount; i++) {
                        commonResult[i] = temp.get(i);
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(logTag, t.toString());
        }
        return commonResult;
    }

    private static Object getCryptoengService() {
        Object obj = null;
        try {
            Class<?> cls = Class.forName("vendor.oppo.hardware.cryptoeng.V1_0.ICryptoeng");
            // getService is static, so the receiver passed to invoke is ignored.
            obj = cls.getMethod("getService").invoke(cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static Object getProviderName() {
        return "com.heytap.appplatform.CryptoengProvider";
    }
}
