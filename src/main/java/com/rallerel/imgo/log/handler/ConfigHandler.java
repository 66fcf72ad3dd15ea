/*
 * Handles config requests on the service side: it parses a LogConfig from the request body and,
 * when the config is valid, installs it in LogSettings.config and writes it to config.conf under
 * LogSettings.reportUrl. loadConfig reads that same file back into LogSettings.config. The reply
 * is always header cmd 20 with body "OK", whether or not the config was accepted.
 */
package com.rallerel.imgo.log.handler;

import android.text.TextUtils;

import com.rallerel.imgo.log.LogConfig;
import com.rallerel.imgo.log.LogSettings;
import com.rallerel.imgo.log.entity.CmdHeader;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;
import com.rallerel.imgo.util.LogUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * config request handler
 */
public class ConfigHandler implements RequestHandler {

    public static ConfigHandler instance = null;

    /**
     * Lazily creates one shared handler; ConnectionThread registers this instance for cmd 12 on
     * every connection.
     */
    public static ConfigHandler getInstance() {

        if (instance == null) {
            synchronized (ConfigHandler.class) {
                if (instance == null) {
                    instance = new ConfigHandler();
                }
            }
        }

        return instance;
    }

    private ConfigHandler() { }

    /**
     * Appends "/config.conf" to LogSettings.reportUrl, for example "/data/x" becomes
     * "/data/x/config.conf", and returns null when reportUrl is empty.
     */
    private String getConfigPath() {

        String localPath = LogSettings.reportUrl;

        if (!TextUtils.isEmpty(localPath)) {
            localPath = localPath + "/config.conf";
        } else {
            localPath = null;
        }

        return localPath;
    }

    /**
     * Always leaves an empty file at the path by deleting and recreating any existing one, so the
     * old contents are gone before saveConfig writes. Returns null when the path is empty or any
     * step throws.
     */
    private File getConfigFile() {

        String localPath = getConfigPath();
        File configFile = null;

        if (!TextUtils.isEmpty(localPath)) {

            try {
                File file = new File(localPath);

                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                configFile = file;

            } catch (Exception e) { }
        }

        return configFile;
    }

    /**
     * Does nothing when there is no path, no file or only a directory; an invalid parse or any
     * exception leaves LogSettings.config unchanged.
     */
    public void loadConfig() {

        String configPath = getConfigPath();

        if (TextUtils.isEmpty(configPath)) {
            return;
        }

        File file = new File(configPath);
        if (!file.exists() || file.isDirectory()) {
            return;
        }

        FileInputStream inputStream = null;
        try {

            byte[] buffer = new byte[4096];
            inputStream = new FileInputStream(file);

            // A single read of at most 4096 bytes, so only that much of the file is ever parsed.
            LogConfig config = LogConfig.fromBytes(buffer, inputStream.read(buffer));

            if (config != null && config.isValid()) {
                LogSettings.config = config;
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public CmdResponse handleRequest(CmdRequest request){

        LogUtil2.debug("ConfigRequestHandler", "handleRequest start");

        try {

            byte[] data = request.data;

            if (data != null) {
                LogConfig config = LogConfig.fromBytes(data, data.length);
                if (config != null && config.isValid()) {
                    LogSettings.config = config;
                    saveConfig(config);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        byte[] data = "OK".getBytes();
        CmdHeader header = new CmdHeader((byte) 20, data.length);

        return new CmdResponse(header, data);
    }

    /**
     * Writes config.toBytes() into the freshly emptied file and skips silently when the file
     * cannot be created or written.
     */
    private void saveConfig(LogConfig config) {

        if (config == null || !config.isValid()) {
            return;
        }

        File configFile = getConfigFile();
        if (configFile == null || !configFile.exists() || !configFile.canWrite()) {
            return;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(configFile);
            outputStream.write(config.toBytes());
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
