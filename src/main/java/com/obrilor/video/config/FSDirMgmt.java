package com.obrilor.video.config;

import android.content.Context;

import java.io.File;

import app.AppContextHolder;

/**
 * Working directories of the video SDK, under the app's private files directory
 * ("obrilor/<dir>"); a directory is created when first asked for.
 */
public class FSDirMgmt {

    public enum WorkDir {
        /** Where the p2p engine writes its dumps. */
        DUMP_P2P("dump_p2p");

        private final String dirName;

        WorkDir(String dirName) {
            this.dirName = dirName;
        }

        public String getDirName() {
            return dirName;
        }
    }

    private static final String ROOT = "obrilor";
    private static volatile FSDirMgmt sInstance;
    private volatile Context context;

    public static FSDirMgmt getInstance() {
        if (sInstance == null) {
            synchronized (FSDirMgmt.class) {
                if (sInstance == null) {
                    sInstance = new FSDirMgmt();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /** Absolute path of the directory, or "" when no context is known yet. */
    public String getPath(WorkDir dir) {
        Context ctx = context;
        if (ctx == null) {
            ctx = AppContextHolder.getInstance().getAppContext();
        }
        if (ctx == null || dir == null) {
            return "";
        }
        File f = new File(new File(ctx.getFilesDir(), ROOT), dir.getDirName());
        if (!f.exists() && !f.mkdirs() && !f.exists()) {
            return "";
        }
        return f.getAbsolutePath();
    }
}
