/*
 * Starts, at most once per process, a background thread that gathers device playback information.
 * The thread logs config values, probes the H.265, H.264 and AV1 decoders, and then refreshes and
 * logs the DRM support message. The initialized flag is set only when the AV1 probe returns a
 * non-empty string. Both flags are volatile, so other threads see updates.
 */
package app.preinit;

import com.rallerel.media.config.NetPlayConfigHelper;
import com.rallerel.media.drm.MgtvDrmHelper;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.StringUtil;

public class PreInfoInitializer {

    public static volatile boolean started = false;
    public static volatile boolean initialized = false;

    public static void start() {
        // Once started is set, later calls return without starting another thread.
        if (started) {
            return;
        }
        started = true;
        Thread asyncThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DebugLog.i("mgtvc_init_PreInfoInitHelper", "DeviceInfo======" + "\nCputy:" + NetPlayConfigHelper.getCputy()
                        + "\nOmxcn:" + NetPlayConfigHelper.getOmxcn()
                        + "\nMod:" + NetPlayConfigHelper.getMod() + "\n======DeviceInfo");
                DebugLog.d("mgtvc_init_PreInfoInitHelper", "async getH265Decoder & getH264Decoder in");
                MediaCodecHelp.getH265Decoder(true);
                MediaCodecHelp.getH264Decoder(true);
                // Only this result decides initialized. An empty or null string leaves the flag
                // unchanged.
                String result = MediaCodecHelp.getALLAV1Decoder(true);
                if (!StringUtil.isEmpty(result)) {
                    setInitialized(true);
                }
                DebugLog.d("mgtvc_init_PreInfoInitHelper", "async getH265Decoder & getH264Decoder out");
                MgtvDrmHelper.updateWidevineSupportMsg();
                DebugLog.i("mgtvc_init_PreInfoInitHelper", "async updateWidevineSupportMsg " + MgtvDrmHelper.getWidevineSupportMsg());
            }
        });
        asyncThread.setName("mgtvmp_jPreInfo");
        asyncThread.start();
    }

    /**
     * Returns its argument, so a caller can set and test the flag in one expression.
     */
    public static boolean setInitialized(boolean flag) {
        initialized = flag;
        return flag;
    }
}
