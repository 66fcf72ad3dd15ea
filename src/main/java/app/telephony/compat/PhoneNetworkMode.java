/*
 * Returns the wrapper's preferred network mode constant boxed as an Object. PreferredNetworkMode
 * uses it as its last fallback.
 */
package app.telephony.compat;

import com.color.inner.telephony.PhoneWrapper;

public class PhoneNetworkMode {
    public static Object getPhoneNetworkMode(){
        return PhoneWrapper.PREFERRED_NT_MODE;
    }
}
