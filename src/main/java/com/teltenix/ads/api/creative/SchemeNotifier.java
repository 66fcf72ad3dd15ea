/*
 * Process-wide singleton that updates the shared AdSwitches.seeking flag on show and dismiss
 * schemes and, when a listener is held, passes the scheme to that weakly held AdStateListener on
 * the main thread.
 */
package com.teltenix.ads.api.creative;

import com.renvivel.mgutil.MainThreadUtils;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.listener.AdStateListener;
import com.teltenix.common.AdSwitches;

import java.lang.ref.WeakReference;

public class SchemeNotifier {
    private static SchemeNotifier instance;
    private WeakReference<AdStateListener> listenerRef;

    /**
     * Creates the instance lazily; the second null check inside the class lock keeps two racing
     * callers from both constructing one.
     */
    public static SchemeNotifier getInstance() {
        if (instance == null) {
            synchronized (SchemeNotifier.class) {
                if (instance == null) {
                    instance = new SchemeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * The seeking flag changes synchronously on the caller's thread, and any other scheme leaves
     * it as is. The listener is checked again inside the Runnable because the weak reference may
     * be cleared before it runs. Failures when posting and inside the callback are printed, not
     * thrown.
     */
    public void dispatchScheme(final AdEventType scheme) {
        if(AdEventType.IS_SHOW_SCHEME.equals(scheme)){
            AdSwitches.getInstance().seeking = true;
        }else if(AdEventType.IS_DISMISS_SCHEME.equals(scheme)){
            AdSwitches.getInstance().seeking = false;
        }
        if(listenerRef != null &&  listenerRef.get() != null){
            try {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(listenerRef != null && listenerRef.get() != null){
                                listenerRef.get().onSchemeChanged(scheme);
                            }

                        }catch (Throwable throwable){
                            throwable.printStackTrace();
                        }
                    }
                });
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
    }

}
