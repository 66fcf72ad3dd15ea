/*
 * Java side of a native P2P proxy library: it loads the library once, starts the native service,
 * reads the local web server port and then forwards play-URL, remote-binding, logging and request
 * calls to native methods. All state lives in public static fields shared through the one static
 * instance, and every forwarding call checks m_bInitialized first, returning an error value or
 * doing nothing before initialization.
 */
package com.obrilor.proxy;

public class FsProxyUtil {
    /**
     * Set from the native service during initialization and 0 until then.
     */
    static public short m_nLocalPort = 0;
    static public boolean m_bInitialized = false;
    /**
     * Kept apart from m_bInitialized so that a release followed by a new initialization does not
     * load the library again.
     */
    static public boolean m_bLoadLibStatus = false;
    static public FsProxyUtil m_Instance = new FsProxyUtil();
    static public boolean m_bPrintLogStatus = true;

    private native short p2pGetWebPort();
    private native void p2pSetLog(int bPrint, int iLevel);
    private native String p2pPostWebRequest(String s);
    private native int p2pInitializeObrilorService(String appid,String appkey, String channel, String deviceId, String uid, String sdkver,
                                                    String filedir, int vipfd, int bostvdownloadnumber, int b3rdpearteclose, int bp2psourceclose);

    private native int p2pReleaseObrilorService();
    private native int p2pResetObrilorService(int vipfd);
    private native int p2pBindRemoteIp(String sip);
    private native void p2pClearRemoteListen();
    private native String p2pGetRemotePlayUrl(String vid, String definition);
    private native String p2pGetLocalPlayUrl(String vid, String opt1, String definition, int iForce);
    private native void p2pUpdateRunningMode(int bDisableP2P);
    private native int p2pCheckWebServer();

    private void _printJniLog(String strLog) {
        if (m_bPrintLogStatus)
            System.out.println("P2PJNI: " + strLog);
    }

    public short getWebServerPort() {
        return m_nLocalPort;
    }

    /**
     * The port is stored even when the server check fails, so getWebServerPort can return a port
     * whose server did not answer.
     */
    private boolean _resetServerPort() {

        m_nLocalPort = p2pGetWebPort();

        int iStatus = p2pCheckWebServer();
        return (iStatus > 0);
    }

    /**
     * strPath picks the library: null or empty loads fsp2p by name, anything else is loaded as a
     * full file path. Both close flags are passed as true here.
     */
    public int initialProxyAndService(String appid,String appkey, String channel, String deviceId, String uid, String sdkver,
                                      String filedir, int vipfd, String strPath, boolean bPostTVDownloadnumber) {

        return _initialProxyAndService(appid, appkey, channel, strPath, deviceId, uid, sdkver, filedir, vipfd,
                true, true, bPostTVDownloadnumber);
    }

    /**
     * Always loads fsp2p by name and passes 0 for the post-TV flag.
     */
    public int initialProxyAndServiceTV(String appid,String appkey, String channel, String deviceId, String uid, String sdkver,
                                      String filedir, boolean b3rdPeartClose, boolean bp2pSourceClose, int vipfd) {
        return _initialProxyAndService(appid, appkey, channel, "", deviceId, uid, sdkver, filedir, vipfd,
                b3rdPeartClose, bp2pSourceClose, false);
    }

    private int _initialProxyAndService(String appid,String appkey, String channel, String strPath, String deviceId, String uid, String sdkver,
                                        String filedir, int vipfd, boolean b3rdpearteclose, boolean bp2psourceclose, boolean bStartPostTV) {

        // A repeat call returns 0 without comparing its arguments with those of the earlier call.
        if (m_bInitialized) {
            _printJniLog("Reinitialize is ok.");
            return 0;
        }

        if (!m_bLoadLibStatus) {
            try {
                if (strPath == null || strPath.isEmpty())
                    System.loadLibrary("fsp2p");
                else
                    System.load(strPath);

                m_bLoadLibStatus = true;
            } catch (UnsatisfiedLinkError e) {
                _printJniLog("initialProxyAndService UnsatisfiedLinkError error:" + e.toString());
                e.printStackTrace();
                return -2;
            } catch (NoClassDefFoundError e) {
                _printJniLog("initialProxyAndService NoClassDefFoundError error:" + e.toString());
                e.printStackTrace();
                return -3;
            } catch (Exception e) {
                _printJniLog("initialProxyAndService Exception error:" + e.toString());
                e.printStackTrace();
                return -4;
            }
        }

        int iStatus = p2pInitializeObrilorService(appid,appkey, channel, deviceId, uid, sdkver, filedir,
                vipfd, (bStartPostTV) ? 1 : 0, (b3rdpearteclose) ? 1 : 0, (bp2psourceclose) ? 1 : 0);

        if (iStatus != 0) {
            _printJniLog("Initialize false");
            return iStatus;
        }
        // The flag is set before the port check, so a -1 return still leaves the proxy initialized
        // and usable by the other calls; a non-zero native status returns earlier and leaves it
        // uninitialized.
        m_bInitialized = true;
        _printJniLog("Initialize true");

        if (_resetServerPort() == false) {
            _printJniLog("checkProxy lost port=" + m_nLocalPort);
            return -1;
        } else {
            _printJniLog("checkProxy ok port=" + m_nLocalPort);
        }

        return 0;
    }

    public int releaseProxyAndService() {
        // 100 only marks in the log that no service was running; the method returns 0 whatever the
        // native release reports.
        int iStatus = 100;
        if (m_bInitialized) {
            m_bInitialized = false;
            iStatus = this.p2pReleaseObrilorService();
        }
        _printJniLog("releaseProxyAndService " + iStatus);
        return 0;
    }

    public int setPrintKernelLog(boolean bPrint) {
        if (m_bInitialized) {
            this.p2pSetLog((bPrint) ? 1 : 0, 0);
            return 0;
        }
        return -1;
    }

    public int bindRemoteIP(String strRemoteIP) {
        if (m_bInitialized) {
            return this.p2pBindRemoteIp(strRemoteIP);
        }
        return -1;
    }

    public void clearRemoteListen() {
        if (m_bInitialized) {
            this.p2pClearRemoteListen();
        }
    }

    public String getRemotePlayUrl(String vid, String definition) {
        if (m_bInitialized)
            return this.p2pGetRemotePlayUrl(vid, definition);
        // When uninitialized the result is the string "ERROR-0", since 0x00 is appended as the int
        // 0.
        return "ERROR-" + 0x00;
    }

    public String getLocalPlayUrl(String vid, String optional, String definition, int iForce) {
        if (m_bInitialized)
            return this.p2pGetLocalPlayUrl(vid, optional, definition, iForce);
        return "ERROR-" + 0x00;
    }

    public String syncSendRequest(String strRequest) {
        if (m_bInitialized) {
            _printJniLog("req="+ strRequest);
            String strRespond = this.p2pPostWebRequest(strRequest);
            _printJniLog("res="+strRespond);
            // The native reply is URL-decoded as UTF-8; a reply that cannot be decoded becomes the
            // status-3 JSON string.
            return FsProxyCommon.urlDecode2(strRespond);
        }
        return FsProxyCommon.proxyUninitial;
    }

    public void updateRunningMode(int bDisableP2P) {
        if (m_bInitialized)
            p2pUpdateRunningMode(bDisableP2P);
    }

    public static FsProxyUtil getInstance() {
        return m_Instance;
    }

    public void setJniLog(boolean bOpen) {
        m_bPrintLogStatus = bOpen;
    }
}
