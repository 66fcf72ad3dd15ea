/*
 * Runs CBCS license acquisition through a CbcsCoreDrmSession and reports the outcome to listeners
 * and to CbcsDrmStrategy. realProvision builds the core session under mSessionLocker, binds the
 * player and the Wasabi manager, picks a DRM solution and starts licensing. Its callbacks record
 * stage, elapsed time and license values, then publish success or error. setDrmLicensePrepared
 * later hands the selected scheme to the player, and close tears everything down. The reporting
 * getters read the fields that those callbacks fill in.
 */
package com.rallerel.media.drm.cbcs;

import app.model.Joiner;

import android.media.MediaCrypto;

import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.IDrmProxy;
import com.rallerel.media.drm.MgtvDrmConstans;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm.MgtvDrmSession;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.utils.NumericUtil;

import java.util.Map;
import java.util.UUID;

public class CbcsDrmSession extends MgtvDrmSession {
    private IDrmManager wasabiDrmManager;
    public CbcsCoreDrmSession coreSession;

    /**
     * Stays 0 until onSuccess stores the value from the core session; it is reported by getDrmdi
     * and sent as the third field of the success report.
     */
    private int lic = 0;
    /**
     * Elapsed milliseconds, as text, from the start of realProvision to its outcome; it stays "n"
     * until then.
     */
    private String dpt = "n";//drm阶段打点
    /**
     * Overwritten by each getDrmt call; a solution or UUID it does not match keeps whatever value
     * was set before.
     */
    private int drmType = 3;//drm类型

    public CbcsDrmSession(IDrmManager.SessionConfig mSessionConfig) {
        this.mSessionConfig = mSessionConfig;
    }

    public void bindWasabiDrmManager(IDrmManager mgr) {
        this.wasabiDrmManager = mgr;
    }

    /**
     * 许可证请求由 realProvision 发起，此处直接返回成功
     */
    @Override
    public boolean provision() {
        // Does no work here; licensing only happens when realProvision is called with the
        // extracted PSSH data.
        return true;
    }

    @Override
    public void provisionAsync() {
        return;
    }

    /**
     * 销毁所有会话和DRM相关对象
     *
     * @return 0
     */
    @Override
    public int close() {
        // Listeners are cleared under mListenerLocker and the core session under mSessionLocker;
        // this method never holds both locks at once.
        synchronized (mListenerLocker) {
            mRequestClose = true;
            mOnProvisionSuccessListenerSet.clear();
            mOnProvisionErrorListenerSet.clear();
            mOnInfoListenerSet.clear();
        }
        synchronized (mSessionLocker) {
            // The null check makes close repeatable, so the extra call from finalize after an
            // explicit close only clears empty sets.
            if (coreSession != null) {
                coreSession.close();
                coreSession = null;
            }
            return 0;
        }
    }

    /**
     * 获取当前DRM引擎内获取当前session的状态
     *
     * @return 当前状态
     */
    @Override
    public int getCurrentStatus() {
        return mStatus;
    }


    /**
     * DRM代理创建工厂
     *
     * @return 无代理，返回null
     */
    @Override
    public IDrmProxy createProxy() {
        return null;
    }


    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * 开始请求许可证
     *
     * @param psshData 前一步挖出的pssh
     */
    public void realProvision(Map<UUID, MgtvDrmUtils.PSSH> psshData) {
        synchronized (mSessionLocker) {
            // sf marks the stage: 1 started, 2 core session built, 3 license succeeded, 4 license
            // failed. getDrmdi reports it.
            sf = 1;
            // Captured so that each exit path, including the callbacks, can compute dpt from the
            // same start time.
            final long st = System.currentTimeMillis();

            // step 1. create decryptor
            if (mSessionConfig == null || mSessionConfig.drmInfoList == null || mSessionConfig.drmInfoList.size() <= 0) {
                dpt = (System.currentTimeMillis() - st) + "";
                publishProvisionError(100);
                sendDrmExReport(100 + "", "error config null", "3", getFirm());
                return;
            }
            // The callbacks do not take mSessionLocker themselves; they only update the reporting
            // fields and publish the result.
            coreSession = new CbcsCoreDrmSession(psshData, mSessionConfig.drmInfoList, new CbcsCoreDrmSession.OnDoLicenseListener() {
                @Override
                public void onFailed(int ec, String ec_msg) {
                    sf = 4;
                    dpt = (System.currentTimeMillis() - st) + "";
                    CbcsDrmSession.this.ec_msg = ec_msg;
                    publishProvisionError(ec);
                    sendDrmExReport(ec + "", "error request license", "3", getFirm());
                }

                @Override
                public void onSuccess(int lic) {
                    sf = 3;
                    CbcsDrmSession.this.lic = lic;
                    dpt = (System.currentTimeMillis() - st) + "";
                    sendDrmExReport("0", "", lic + "", getFirm());
                    publishProvisionSuccess();
                }
            });
            sf = 2;

            // need to bind necessary object before doLicense
            coreSession.bindMediaPlayer(mPlayer);
            coreSession.bindWasabiDrmManager(wasabiDrmManager);


            // step 2. do license
            coreSession.autoSelectDrmSolution();
            coreSession.doLicense();
        }
    }


    /**
     * 将 DRM session设置到播放器内给解码器使用
     */
    @Override
    public void setDrmLicensePrepared() {
        synchronized (mSessionLocker) {
            if (coreSession != null) {
                try {
                    if (mPlayer != null) {

                        // The Marlin UUID gets config 2, solution "6" gets config 3, and any other
                        // scheme gets a MediaCrypto built from the selected UUID and session id.
                        // Any exception is only printed, which leaves the player without DRM
                        // setup.
                        if (MgtvDrmConstans.MARLIN_UUID.equals(coreSession.getSelectedUUID())) {
                            mPlayer.setCencDrmConfig(2);
                        } else if (coreSession.getSelectedDrmInfo() != null && "6".equals(coreSession.getSelectedDrmInfo().drmSolution)) {
                            // chinadrm
                            mPlayer.setCencDrmConfig(3);
                        } else {
                            mPlayer.setMediaCrypto(new MediaCrypto(coreSession.getSelectedUUID(), coreSession.getDrmSessionId()));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return;
    }

    /**
     * ---------------------下面代码为统计上报部分------------
     **/

    @Override
    public String getDrmdi() {
        // Joins lic, sf, ec, dpt and msg in that order with "__" as the separator; msg may still
        // hold the message from a previous failure.
        Joiner joiner = new Joiner("__");
        joiner.append("lic", lic + "");
        joiner.append("sf", sf + "");
        joiner.append("ec", ec + "");
        joiner.append("dpt", dpt);
        joiner.append("msg", ec_msg);
        return joiner.toString();
    }

    /**
     * 上报用的DRM类型，由所选方案或首选DRM UUID得出
     *
     * @return DRM类型
     */
    @Override
    public String getDrmt() {
        // Maps the selected solution "0"→1, "2"→4, "5"→3, "4"→2, "6"→10. Without a core session,
        // it uses the first UUID of the static multi-DRM order instead: Widevine→4, Marlin→3,
        // ChinaDRM→10.
        if (coreSession != null) {
            MgtvDrmParams.DrmInfo info = coreSession.getSelectedDrmInfo();
            if (info != null) {
                switch (info.drmSolution) {
                    case "0":
                        drmType = 1;
                        break;
                    case "2":
                        drmType = 4;
                        break;
                    case "5":
                        drmType = 3;
                        break;
                    case "4":
                        drmType = 2;
                        break;
                    case "6":
                        drmType = 10;
                        break;
                    default:
                        break;
                }
            }
        } else {
            UUID[] drmUuid = CbcsCoreDrmSession.getMultiDrmOrder();
            if (drmUuid != null && drmUuid.length > 0) {
                UUID uuid = drmUuid[0];
                if (MgtvDrmConstans.WIDEVINE_UUID.equals(uuid)) {
                    drmType = 4;
                } else if (MgtvDrmConstans.MARLIN_UUID.equals(uuid)) {
                    drmType = 3;
                } else if (MgtvDrmConstans.CHINADRM_UUID.equals(uuid)) {
                    drmType = 10;
                }
            }
        }
        return drmType + "";
    }

    /**
     * 错误码
     *
     * @return 错误码
     */
    @Override
    public String getErrorCode() {
        return ec + "";
    }

    /**
     * DRM厂商编号
     *
     * @return 所选方案的厂商编号，无则为0
     */
    public int getFirm() {
        // The firm string of the selected solution is parsed with NumericUtil. The result is 0
        // when there is no core session or no solution has been selected.
        if (coreSession != null && coreSession.getSelectedDrmInfo() != null) {
            return NumericUtil.parseInt(coreSession.getSelectedDrmInfo().drmFirm);
        }
        return 0;
    }

    /**
     * DRM报错，通知drm失败
     *
     * @param errorCode 错误码
     */
    @Override
    public synchronized void publishProvisionError(int errorCode) {
        // The shared strategy is notified before the base class publishes the error code to
        // listeners.
        CbcsDrmStrategy.notifyError();
        super.publishProvisionError(errorCode);
    }

    /**
     * DRM成功，通知drm成功
     */
    @Override
    public synchronized void publishProvisionSuccess() {
        // The strategy is notified of success first, then the base class notifies listeners.
        CbcsDrmStrategy.notifySuccess();
        super.publishProvisionSuccess();
    }
}
