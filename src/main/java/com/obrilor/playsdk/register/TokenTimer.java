/*
 * Re-runs registration every hour. start schedules a task whose first run comes one hour after the
 * call, and each run calls register with null, which clears the shared callback, so results are
 * only logged. Each start call adds another schedule to the same Timer.
 */
package com.obrilor.playsdk.register;

import java.util.Timer;
import java.util.TimerTask;

public class TokenTimer {
    public static final long INTERVAL = 60 * 60 * 1000;
    public Timer timer;
    public static TokenTimer mInstance = new TokenTimer();

    public TokenTimer(){
        timer = new Timer();
    }

    public void start(){
        if(null != timer){
            timer.schedule(new TokenGetTask(), INTERVAL, INTERVAL);
        }
    }

    public static TokenTimer getInstance(){
        return mInstance;
    }

    public static class TokenGetTask extends TimerTask {
        @Override
        public void run() {
            SDKRegister.register(null);
        }
    }
}
