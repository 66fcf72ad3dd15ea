package com.heytap.msp.syncload.base;

/**
 * One file of an installed kit and the MD5 of its content, as reported with the kit's info.
 */
public class FileDigest {
    private String filePath;
    private String fileMD5;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    @Override
    public String toString() {
        return "FileDigest{filePath='" + filePath + "', fileMD5='" + fileMD5 + "'}";
    }
}
