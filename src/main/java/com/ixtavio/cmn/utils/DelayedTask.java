/*
 * Posts itself to a Handler and runs the wrapped task only when it fires at or after the most
 * recent deadline. Each schedule call moves the deadline, so runs posted earlier are skipped.
 * invalidate blocks every pending run until the next schedule.
 */
package com.ixtavio.cmn.utils;

import android.os.Handler;
import android.os.SystemClock;

import com.ixtavio.cmn.an.logan.LogTool;

public class DelayedTask implements Runnable {

    private Handler handler;

    private Runnable task;
    
    /**
     * Long.MAX_VALUE means no run may proceed until schedule sets a real deadline.
     */
    private volatile long deadline = Long.MAX_VALUE;

    public DelayedTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
    
    public void invalidate(){
        deadline = Long.MAX_VALUE;
    }
    
    /**
     * Negative delays clamp to 0. For example, schedule(1000) at t=0 followed by schedule(1000) at
     * t=500 leaves two posts; the one firing at 1000 is skipped because it is earlier than 1500.
     */
    public void schedule(long delay){
        delay = Math.max(0, delay);
        deadline = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(this, delay);
    }

    /**
     * Removes queued posts but leaves the deadline unchanged.
     */
    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long current = SystemClock.uptimeMillis();
        // Skip runs that fire before the latest scheduled deadline
        if(current < deadline){
            LogTool.d("","run but outline:" + deadline + ",current:" + current);
            return ;
        }
        if(task != null){
            task.run();
        }
    }
    
    
}
