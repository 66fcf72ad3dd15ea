/*
 * Holds the parameters for one P2P download built from a request URL. The constructor derives the
 * host path from the URL, fixes the referer, allocates a 40-byte hash buffer and picks dnsPro from
 * the device type. A status can be saved and later resumed once, and setKeyParams returns the task
 * so its call can be chained to attach host, video and definition data.
 */
package com.cyvenor.downloader.p2p;

import com.rallerel.imgo.util.LogUtil2;

import java.net.URL;

public class ImgoP2pTask {
    // 状态
    final static public int STATUS_NONE = -1;
    final static public int STATUS_PAUSE = 1;
    final static public int STATUS_RUNNING = 0;
    /**
     * STATUS_DELETE has the same value as STATUS_NONE, so getStatus cannot tell the two apart.
     */
    final static public int STATUS_DELETE = -1;

    private final int MAX_SIZE = 40;

    public byte[] mHash;
    /**
     * hls http url 去参
     */
    public String mHostPath;

    public String mKeyUrl ;

    // 原始请求url
    public String mOrgUrl ;

    public String mReferer;

    public int dnsPro;

    public String attachedUrlPara;

    public String mIsOtherCdn; // M3u8_host
    public String mVideoId;
    public String mDefinition;

    private int mStatus;
    private int mSaveStatus;

    private String mStrHash;

    // referer取值
    private static final String NORMAL_REF = "";
    private static final String HUNAN_REF = "video-portal.example";

    public ImgoP2pTask(String url, int type) {
        mOrgUrl = url;

        mHash = null;
        mHostPath = null;
        mKeyUrl = null;
        mReferer = null;
        dnsPro = 3;
        attachedUrlPara = null;

        mIsOtherCdn = null;
        mVideoId = null;
        mDefinition = null;
        mStatus = STATUS_NONE;
        mSaveStatus = STATUS_NONE;
        mStrHash = null;
        // Runs before mReferer and mHash are set; if parsing fails, mHostPath stays null.
        parseOrgUrl(mOrgUrl);
        mReferer = HUNAN_REF;// 公网需要这一项
        mHash = new byte[MAX_SIZE];

        // TYPE_PAD gives 3, while TYPE_PHONE and any other value give 1, so the 3 assigned above
        // is always replaced here.
        if (type == ImgoP2pMgr.TYPE_PHONE) {
            dnsPro = 1;
        } else if (type == ImgoP2pMgr.TYPE_PAD) {
            dnsPro = 3;
        } else {
            dnsPro = 1;
        }

        attachedUrlPara = "";
    }

    private void parseOrgUrl(String url) {
        if (url != null) {
            URL aURL;
            try {
                aURL = new URL(url);
                LogUtil2.debug("txy","parseOrgUrl orgUrl:"+url);
                LogUtil2.debug("txy","parseOrgUrl getPath():" + aURL.getPath());
                LogUtil2.debug("txy","parseOrgUrl getFile():" + aURL.getFile());
                LogUtil2.debug("txy","parseOrgUrl getQuery():" + aURL.getQuery());

                // url去参
                String newUrl = url.replace("?" + aURL.getQuery(), "");

                // 拼装新url
                String path = aURL.getPath();
                String[] pathArray = path.split("/");
                String videoName = pathArray[pathArray.length - 1];
                mHostPath = newUrl.substring(0, newUrl.lastIndexOf(videoName));

                LogUtil2.debug("txy","parseOrgUrl mHostPath:" + mHostPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void saveStatus() {
        mSaveStatus = getStatus();
    }

    /**
     * Returns the saved status and resets the saved value to STATUS_NONE, so a second call without
     * another saveStatus returns -1; mStatus itself is not changed.
     */
    public int resumeStatus() {
        int status = mSaveStatus;
        mSaveStatus = STATUS_NONE;
        return status;
    }

    public String getStrHash() {
        return mStrHash;
    }

    public void setStrHash(String strHash) {
        this.mStrHash = strHash;
    }

    public ImgoP2pTask setKeyParams(String m3u8Host, String videoId, String definition) {
        mIsOtherCdn = m3u8Host;
        mVideoId = videoId;
        mDefinition = definition;

        return this;
    }

    public String getHostPath() {
        return mHostPath;
    }

    public void setHostPath(String hostPath) {
        mHostPath = hostPath;
    }
}
