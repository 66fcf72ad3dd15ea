package com.rallerel.imgo.log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the system ping command against a host for the network diagnosis and hands each line of
 * its output to the callback.
 */
public class Ping {

    public interface PingCallback {
        void onLine(String line);
    }

    private final PingCallback callback;
    private final int count;

    public Ping(PingCallback callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    /**
     * Pings host count times; large sends 1472-byte packets instead of the default size. A failure
     * to start the command is reported as one line.
     */
    public void exec(String host, boolean large) {
        StringBuilder command = new StringBuilder("ping -c ").append(count);
        if (large) {
            command.append(" -s 1472");
        }
        command.append(' ').append(host);
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command.toString());
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (callback != null) {
                        callback.onLine(line);
                    }
                }
            }
            process.waitFor();
        } catch (IOException e) {
            if (callback != null) {
                callback.onLine("ping failed: " + e.getMessage());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
