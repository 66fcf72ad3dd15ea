/*
 * Fetches device decoder capabilities once on a background task and publishes them as public
 * static decoder-type fields. Each int field stays -1 until a request returns data. A null
 * response leaves every field unset, so the next updateBackList call tries again.
 */
package com.sohu.sohuvideo.sdk.config;

import com.sohu.sohuvideo.sdk.api.SohuPlayerDecoderType;
import com.sohu.valsaro.sdk.net.entity.BlackList;
import com.sohu.sohuvideo.sdk.net.protocol.BlackListProtocol;
import com.sohu.valsaro.sdk.util.TaskExecutor;

public class BlackListManager {

    public static int mSohu265DecodeType = -1;
    public static int mSohuDecodeType = -1;
    public static int sValue265_level = -1;

    public static int mSohuVrDecodeType = -1;
    public static boolean mIsSupportVr;

    public static void updateBackList() {
        // Runs only while nothing has been set yet; once any field holds a value, further calls
        // return without making a request.
        if (mSohuDecodeType == -1 && mSohu265DecodeType == -1 && !mIsSupportVr && mSohuVrDecodeType == -1) {
            TaskExecutor.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    BlackList blackList = new BlackListProtocol().request(ContextManager.getAppContext());
                    if (blackList != null) {
                        // 127 表示支持硬解
                        mSohuDecodeType = blackList.getValue() == 127 ? SohuPlayerDecoderType.DECODER_TYPE_HARDWARE : SohuPlayerDecoderType.DECODER_TYPE_NORMAL;
                        mSohu265DecodeType = blackList.getValue265() == 127 ? SohuPlayerDecoderType.DECODER_TYPE_HARDWARE : SohuPlayerDecoderType.DECODER_TYPE_NORMAL;

                        mIsSupportVr = blackList.isSupportVR();
                        sValue265_level = blackList.getValue265_level();

                        // mediaCodec values 1, 2 and 4 map to software, hardware and VR 265
                        // hardware. Any other value keeps the VR type at -1.
                        int mediaCodec = blackList.getMediaCodec();
                        if (mediaCodec == 1) {
                            mSohuVrDecodeType = SohuPlayerDecoderType.DECODER_TYPE_NORMAL;
                        } else if (mediaCodec == 2) {
                            mSohuVrDecodeType = SohuPlayerDecoderType.DECODER_TYPE_HARDWARE;
                        } else if (mediaCodec == 4) {
                            mSohuVrDecodeType = SohuPlayerDecoderType.DECODER_TYPE_VR_265_HARDWARE;
                        }
                    }
                }
            });
        }
    }
}
