/*
 * Process-wide registry that broadcasts a screen mode string, such as MODE_FULLSCREEN or
 * MODE_HALFSCREEN, to each registered ScreenModeListener. Listeners are held strongly by this
 * static instance, so one stays registered until removeListener is called.
 */
package com.teltenix.ads.api.creative;

import java.util.ArrayList;

public class ScreenModeManager {

    public static String MODE_FULLSCREEN = "FULLSCREEN";
    public static String MODE_HALFSCREEN = "HARLFSCREEN";
    private static ScreenModeManager instance;
    private ArrayList<ScreenModeListener> listeners;

    private ScreenModeManager(){
        listeners = new ArrayList<>();
    }

    public static ScreenModeManager getInstance() {
        if (instance == null) {
            synchronized (ScreenModeManager.class) {
                if (instance == null) {
                    instance = new ScreenModeManager();
                }
            }
        }
        return instance;
    }

    public void removeListener(ScreenModeListener listener){
        try {
            if (listeners != null && listeners.size() > 0) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ignores a listener already present by equals; any exception is printed rather than thrown.
     */
    public void addListener(ScreenModeListener listener){
        try {
            if (listeners != null & !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void notifyModeChanged(String mode){
        if(listeners != null && listeners.size() > 0){
            try {
                // Iterating over a copy lets a listener add or remove listeners inside
                // onModeChanged without a ConcurrentModificationException. An exception from one
                // listener ends the loop, so later listeners miss that change.
                for (ScreenModeListener listener : new ArrayList<>(listeners)) {
                    listener.onModeChanged(mode);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public interface ScreenModeListener{
        /**
         * 当屏幕类型发生改变
         */
        void onModeChanged(String mode);
    }
}
