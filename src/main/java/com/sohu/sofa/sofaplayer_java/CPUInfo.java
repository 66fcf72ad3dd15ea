package com.sohu.sofa.sofaplayer_java;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The "Processor", "Features" and "Hardware" lines of /proc/cpuinfo, read once on first use.
 * A value the file does not carry (or a file that cannot be read) stays null.
 */
public class CPUInfo {

    private static volatile CPUInfo sInstance;

    private String processor;
    private String features;
    private String hardware;

    private CPUInfo() {
        read();
    }

    public static CPUInfo getInstance() {
        if (sInstance == null) {
            synchronized (CPUInfo.class) {
                if (sInstance == null) {
                    sInstance = new CPUInfo();
                }
            }
        }
        return sInstance;
    }

    private void read() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                // the first occurrence wins (the file repeats some keys per core)
                if ("Processor".equals(key) && processor == null) {
                    processor = value;
                } else if ("Features".equals(key) && features == null) {
                    features = value;
                } else if ("Hardware".equals(key) && hardware == null) {
                    hardware = value;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public String getProcessor() {
        return processor;
    }

    public String getFeatures() {
        return features;
    }

    public String getHardware() {
        return hardware;
    }
}
