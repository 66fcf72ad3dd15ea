/*
 * Reaches the vendor class android.telephony.ColorOSTelephonyManager through reflection and offers
 * typed static entry points to it. The first group of getters returns the class name and vendor
 * method or result-key names as constant strings. The calling methods follow one path: they invoke
 * the bound static getDefault with a null receiver and the Context to get a manager instance, then
 * call the chosen bound method on that instance. Binding happens once, when ColorOsTelephonyRef is
 * first initialized.
 */
package app.telephony.compat;

import android.content.Context;

import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

public class ColorOsTelephony {

    public static Object getTelephonyManagerClassName() {
        return "android.telephony.ColorOSTelephonyManager";
    }

    public static Object getQcomLteCdmaImeiMethodName() {
        return "color_get_qcom_ltecdma_imei";
    }

    public static Object getCamelQcomLteCdmaImeiMethodName() {
        return "colorGetQcomLTECDMAImei";
    }

    public static Object getVolteEnabledMethodName() {
        return "colorIsVolteEnabledByPlatform";
    }

    public static Object getImsRegisteredMethodName() {
        return "colorIsImsRegistered";
    }

    public static Object getImsRegisteredResultKey() {
        return "color_is_ims_registered_result";
    }

    public static Object getQcomLteCdmaImei(Context context,
            int slotId) {
        return ColorOsTelephonyRef.getSimSerialNumberGeminiMethod().call(
                ColorOsTelephonyRef.getDefaultInstance().call(null, context), slotId);
    }

    /**
     * Hands the subscription id to the bound getSubscriberIdGemini on the manager instance, and
     * casts the untyped reflective result to String.
     */
    public static String getSubscriberId(Context context, int subId){
        return (String) ColorOsTelephonyRef.getSubscriberIdGeminiMethod().call(
                ColorOsTelephonyRef.getDefaultInstance().call(null, context), subId);
    }

    /**
     * Passes the Context again as the first argument after the receiver, ahead of phoneId, because
     * the bound vendor method takes both.
     */
    public static Object isImsRegistered(Context context, int phoneId){
        return ColorOsTelephonyRef.getImsRegisteredMethod().call(
                ColorOsTelephonyRef.getDefaultInstance().call(null, context), context, phoneId);
    }

    public static Object isVolteEnabledByPlatform(Context context, int phoneId){
        return ColorOsTelephonyRef.getVolteEnabledMethod().call(
                ColorOsTelephonyRef.getDefaultInstance().call(null, context), context, phoneId);
    }

    // Fields are bound by name to methods of the reflected class
    public static class ColorOsTelephonyRef {
        private static RefMethod<Object> getDefault;
        private static RefMethod<String[]> colorGetQcomLTECDMAImei;

        /**
         * Returns the raw RefMethod, so callers get untyped results and must cast them, as
         * getSubscriberId does.
         */
        public static RefMethod getDefaultInstance() {
            return getDefault;
        }
        private static RefMethod<Boolean> colorIsImsRegistered;

        private static RefMethod<String> getSubscriberIdGemini;

        private static RefMethod<String> getSimSerialNumberGemini;

        private static RefMethod<Boolean> colorIsVolteEnabledByPlatform;

        static {
            // Runs when the class is first accessed. Each call path reads these fields only after
            // this load has bound them.
            RefClass.load(ColorOsTelephonyRef.class, "android.telephony.ColorOSTelephonyManager");
        }

        public static RefMethod getSimSerialNumberGeminiMethod() {
            return getSimSerialNumberGemini;
        }

        public static RefMethod getImsRegisteredMethod() {
            return colorIsImsRegistered;
        }

        public static RefMethod getSubscriberIdGeminiMethod() { return getSubscriberIdGemini; }

        public static RefMethod getVolteEnabledMethod() {
            return colorIsVolteEnabledByPlatform;
        }
    }
}
