package com.ixtavio.cmn.an.logan.api;

/**
 * Result of LogTool.tryUpload.
 */
public interface IUploaderListener {
    void onDontNeedUpload(String message);

    void onUploaderFailed(String message);

    void onUploaderSuccess();
}
