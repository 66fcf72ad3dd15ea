package com.rallerel.imgo.log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The route part of the network diagnosis: pings the host once with a growing TTL through the
 * system ping command, reporting for each hop the router that answered (or "*") until the host
 * itself answers or the hop limit is reached.
 */
public class TraceRoute {

    public interface TraceCallback {
        void onText(String portion);

        void onLineEnd();
    }

    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^\\s:]+)");
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+ ?ms)");

    private static volatile TraceRoute instance;
    private TraceCallback callback;

    private TraceRoute() {
    }

    public static TraceRoute getInstance() {
        if (instance == null) {
            synchronized (TraceRoute.class) {
                if (instance == null) {
                    instance = new TraceRoute();
                }
            }
        }
        return instance;
    }

    public void setCallback(TraceCallback callback) {
        this.callback = callback;
    }

    public void startTrace(String host) {
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            String output = pingWithTtl(host, ttl);
            if (output == null) {
                text(ttl + "\ttraceroute failed");
                lineEnd();
                return;
            }
            Matcher from = FROM.matcher(output);
            Matcher time = TIME.matcher(output);
            if (time.find()) {
                // an echo reply: the host itself answered
                text(ttl + "\t" + (from.find() ? from.group(1) : host) + "\t" + time.group(1));
                lineEnd();
                return;
            }
            text(ttl + "\t" + (from.find() ? from.group(1) : "*"));
            lineEnd();
        }
    }

    private String pingWithTtl(String host, int ttl) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 1 -W 1 -t " + ttl + " " + host);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            process.waitFor();
            return output.toString();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private void text(String portion) {
        if (callback != null) {
            callback.onText(portion);
        }
    }

    private void lineEnd() {
        if (callback != null) {
            callback.onLineEnd();
        }
    }
}
