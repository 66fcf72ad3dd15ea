package com.cyvenor.thirdsdk.playcore.utils;

import android.os.Process;
import android.os.SystemClock;

/**
 * Measures the CPU time the app's process spends while a player plays: start when playing,
 * pause when paused, stop at the end. getCpuRatio is the share of one core, in percent, over the
 * playing time so far.
 */
public class CpuMonitor {
    private boolean running;
    private long startCpuMs;
    private long startWallMs;
    private long totalCpuMs;
    private long totalWallMs;

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        startCpuMs = Process.getElapsedCpuTime();
        startWallMs = SystemClock.elapsedRealtime();
    }

    public synchronized void pause() {
        if (!running) {
            return;
        }
        running = false;
        totalCpuMs += Process.getElapsedCpuTime() - startCpuMs;
        totalWallMs += SystemClock.elapsedRealtime() - startWallMs;
    }

    /** Ends the measuring and forgets it. */
    public synchronized void stop() {
        running = false;
        totalCpuMs = 0;
        totalWallMs = 0;
    }

    public synchronized int getCpuRatio() {
        long cpu = totalCpuMs + (running ? Process.getElapsedCpuTime() - startCpuMs : 0);
        long wall = totalWallMs + (running ? SystemClock.elapsedRealtime() - startWallMs : 0);
        return wall > 0 ? (int) (cpu * 100 / wall) : 0;
    }
}
