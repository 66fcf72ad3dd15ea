package com.sohu.sohuvideo.sdk.download;

/**
 * One segment of an m3u8 play list that M3u8DownloadTask downloads: its address, its number in
 * the list, its length in seconds (from #EXTINF) and the file it is saved to.
 */
public class M3U8Segment {

    private String url;
    private int serial;
    private float duration;
    private String saveDir;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "M3U8Segment{serial=" + serial + ", duration=" + duration + ", url=" + url
                + ", file=" + saveDir + fileName + "}";
    }
}
