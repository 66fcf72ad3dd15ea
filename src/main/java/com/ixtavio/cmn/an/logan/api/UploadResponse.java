package com.ixtavio.cmn.an.logan.api;

/**
 * An upload listener that gets every outcome as one {@link UploadResult}.
 */
public abstract class UploadResponse implements IUploaderListener {
    public abstract void onUploadResponse(UploadResult uploadResult);

    @Override
    public void onDontNeedUpload(String message) {
        onUploadResponse(new UploadResult(UploadResult.CODE_NOT_NEEDED, message));
    }

    @Override
    public void onUploaderFailed(String message) {
        onUploadResponse(new UploadResult(UploadResult.CODE_FAILED, message));
    }

    @Override
    public void onUploaderSuccess() {
        onUploadResponse(new UploadResult(UploadResult.CODE_SUCCESS, "success"));
    }
}
