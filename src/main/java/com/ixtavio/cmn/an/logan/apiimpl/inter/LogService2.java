package com.ixtavio.cmn.an.logan.apiimpl.inter;

import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;
import com.ixtavio.cmn.an.logan.apiimpl.msg.LogMessage;

/**
 * A log back end: receives the init params and level settings, prints messages and uploads logs.
 */
public interface LogService2 {
    void init(LogInitParams init);

    void setLevel(int level);

    void setMaxLevel(int maxLevel);

    void setEnabled(boolean enabled);

    void print(LogMessage msg);

    void upload(UploadParams params, IUploaderListener listener);

    void flush();
}
