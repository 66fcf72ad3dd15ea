package com.qualevel.statistic.bean;

/**
 * What an upload policy decides for one round: how many stored events to upload, and how many
 * go in one request.
 */
public class UploadCount {

    private int uploadAmount;
    private int uploadSize;

    public UploadCount(int uploadAmount, int uploadSize) {
        this.uploadAmount = uploadAmount;
        this.uploadSize = uploadSize;
    }

    public int getUploadAmount() {
        return uploadAmount;
    }

    public void setUploadAmount(int uploadAmount) {
        this.uploadAmount = uploadAmount;
    }

    public int getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }
}
