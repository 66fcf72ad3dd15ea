/*
 * Java front end for a native audio processor that works in one of two modes, capture analysis or
 * post enhancement, chosen by the factory used. The factories check that the native library is
 * available. init validates the audio configuration and creates the native instance, whose handle
 * is kept in nativeInstance. The remaining native methods then work on that instance. Camera
 * facing is cached on the Java side, so it can be set before or after init.
 */
package com.oplus.tblplayer.ext.bcap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public final class BcapProcessor {
    private static final int BCAP_MODE_CAPTURE_ANALYSIS = 2;
    private static final int BCAP_MODE_POST_ENHANCEMENT = 3;
    /**
     * Both dump flags stay false in the shown code and are only passed through to nativeInit.
     */
    private boolean dumpAudio;
    private boolean dumpMetadata;
    private boolean isSelfieCamera;
    private final int mode;
    /**
     * Stays zero until init runs; setCameraFacing checks it to tell whether the native side exists
     * yet.
     */
    private long nativeInstance;

    private BcapProcessor(int mode) {
        this.nativeInstance = 0L;
        this.dumpAudio = false;
        this.dumpMetadata = false;
        this.mode = mode;
    }

    @NonNull
    public static BcapProcessor createAnalyzer() {
        if (BcapLibrary.isAvailable()) {
            // Literal 2 matches BCAP_MODE_CAPTURE_ANALYSIS; createPostProcessor likewise uses 3
            // for BCAP_MODE_POST_ENHANCEMENT.
            return new BcapProcessor(2);
        }
        throw new IllegalStateException("Failed to load native bcap libraries.");
    }

    @NonNull
    public static BcapProcessor createPostProcessor() {
        if (BcapLibrary.isAvailable()) {
            return new BcapProcessor(3);
        }
        throw new IllegalStateException("Failed to load native bcap libraries.");
    }

    // Only stereo audio at 48 kHz or 44.1 kHz is supported.
    public void init(int sampleRate, int channelCount) {
        if ((sampleRate != 48000 && sampleRate != 44100) || channelCount != 2) {
            throw new IllegalStateException("Unsupported audio config: rate " + sampleRate + " channel " + channelCount);
        }
        this.nativeInstance = nativeInit(this.mode, sampleRate, channelCount, this.dumpMetadata, this.dumpAudio);
        // Pushes any facing that was set before init, so the order of setCameraFacing and init
        // does not matter.
        setSelfie(this.isSelfieCamera);
    }

    public void setCameraFacing(boolean isSelfieCamera) {
        this.isSelfieCamera = isSelfieCamera;
        if (this.nativeInstance != 0L) {
            setSelfie(isSelfieCamera);
        }
    }

    private int getBcapFrameLatency(int mode) {
        return getFrameLatency(mode);
    }

    private native long nativeInit(int mode, int sampleRate, int channelCount, boolean dumpMetadata, boolean dumpAudio);

    private native void setSelfie(boolean isSelfie);

    public native void enableMetaLog(boolean enable);

    public native void enablePostEnhance(boolean enable);

    public native int estimateSummaryLen();

    @Override
    public void finalize() {
        // Releases the native instance when the object is garbage collected.
        nativeDestroy();
    }

    public native int getFrameLatency(int mode);

    public int getMode() {
        return this.mode;
    }

    public native void nativeDestroy();

    public native int postEnhancePrepare(@NonNull ByteBuffer buffer, int position, int remaining, long samplePlayOffsetUs);

    public native int postEnhanceProcess(long sampleTimeUs, @NonNull ByteBuffer pcmBuffer, int pcmOffset, int pcmRemaining, @Nullable ByteBuffer effectBuffer, int effectOffset, int effectRemaining);

    public int postProcessLatencyFrames() {
        // Queries the latency for post-enhancement mode regardless of this object's own mode.
        // preAnalyzeLatencyFrames does the same for analysis mode.
        return getBcapFrameLatency(3);
    }

    public native int preAnalyze(long sampleTimeUs, @NonNull ByteBuffer input, int inputOffset, int inputRemaining, @NonNull ByteBuffer output, int outputOffset);

    public int preAnalyzeLatencyFrames() {
        return getBcapFrameLatency(2);
    }

    public native int preSummarize(@NonNull ByteBuffer output, int outputOffset);

    public native void reset();

    public native void setEncodeDelayFrames(int frames);

    public void setProcessEncodeDelayFrames(int frames) {
        setEncodeDelayFrames(frames);
    }
}
