/*
 * Holds the settings a media player reads for playback, seeking, start-up, audio speed, buffering,
 * rendering and MediaCodec decoding. The constructor runs defaultInitOptions, so every field
 * already has its default before any setter runs. Callers then override single values with
 * setters, most of which return this so they can be chained, and read them back with getters. No
 * setter validates its input or checks it against other fields, so values that conflict or are out
 * of range are stored as given. Instances are mutable and have no synchronization.
 */
package com.sohu.sofa.sofaplayer_java;

public class SofaMediaPlayerOptions {
    /**
     * Named values for renderType. setRenderType does not check its argument against these, so any
     * int can end up stored.
     */
    public static final int RENDER_TYPE_NORMAL = 1;
    public static final int RENDER_TYPE_MONO = 100;
    public static final int RENDER_TYPE_ALPHA = 200;

    /**
     * disable video stream
     */
    private boolean videoDisable;

    /**
     * disable audio stream
     */
    private boolean audioDisable;

    /**
     * mute the audio
     */
    private boolean mute;


    /**
     * blind mode
     */
    private boolean blind;

    /**
     * starts playing automatically when resources are ready
     */
    private boolean startOnPrepared;

    /**
     * specify the loop count of the playback
     */
    private int loop;

    /**
     * video frame drop policy
     */
    private int frameDrop;

    /**
     * specify if we open accurate seek
     */
    private boolean enableAccurateSeek;

    /**
     * specify if we allow accurate seek optimizer
     */
    private boolean allowAccurateSeekOptimizer;

    /**
     * specify if we use soundtouch to change audio speed
     */
    private boolean enableSoundTouch;

    /**
     * specify if we use sonic to change audio speed
     */
    private boolean enableSonic;

    /**
     * specify if we use cronet
     */
    private boolean enableCronet;

    /**
     * specify if we allow the start time optimizer
     */
    private boolean allowStartTimeOptimizer;

    /**
     * specify if we keep the last video gop
     */
    private boolean keepLastVideoGop;

    /**
     * change the max buffer size of our queue data
     */
    private int maxBufferSize;


    /**
     * set render type
     */
    private int renderType;

    /**
     * set the render ratio
     */
    private float renderRatio;

    /**
     * render field of view
     */
    private float renderFov;

    /**
     * specify if we auto switch to soft decoder
     */
    private boolean autoSwitchSoftDecoder;

    /**
     * specify if we try recover from play error
     */
    private boolean autoTryRecoverPlayError;

    /**
     * whether mediacodec uses OffScreen mode
     */
    private boolean mediacodecOffScreen;

    /**
     * whether mediacodec runs in sync mode
     */
    private boolean mediacodecSync;

    /**
     * whether mediacodec handles resolution changes
     */
    private boolean mediacodecHandleResolutionChange;

    /**
     * whether to use media codec for all video,
     * otherwise, use the specified codecs
     */
    private boolean mediacodecAllVideos;

    /**
     * whether to use media codec for H264
     */
    private boolean mediacodecAVC;

    /**
     * whether to use media codec for HEVC
     */
    private boolean mediacodecHEVC;

    /**
     * whether to use media codec for MPEG2
     */
    private boolean mediacodecMPEG2;

    /**
     * whether to use media codec for MPEG4
     */
    private boolean mediacodecMPEG4;

    /**
     * auto rotate if video meta has rotate info
     */
    private boolean mediacodecAutoRotate;

    /**
     * enable kugou surround
     */
    private boolean enableKugouSurround;

    /**
     * volume factor
     */
    private float volumeFactor;

    private boolean enableAdaptiveBitrate;

    /**
     * Both this initializer and defaultInitOptions set false, so the value is false whether or not
     * the defaults have run.
     */
    private boolean enableFastSmoothChangeResolution = false;

    private boolean enableHttpPersistent;

    /**
     * Read through isFsr. Its setter returns void, so it cannot be used in the middle of a setter
     * chain.
     */
    private boolean fsr;

    /**
     * Each new instance starts from the full default set, so a caller only has to set the values
     * that differ.
     */
    public SofaMediaPlayerOptions() {
        defaultInitOptions(this);
    }

    /**
     * Assigns a default to every field on the given instance and overwrites whatever was there
     * before. Both the constructor and defaultOptions call it.
     */
    private static void defaultInitOptions(SofaMediaPlayerOptions options) {
        SofaMediaPlayerOptions def = options;

        def.videoDisable = false;
        def.audioDisable = false;
        def.mute = false;
        def.blind = false;
        def.startOnPrepared = true;
        def.loop = 0;
        def.frameDrop = 2;

        def.enableAccurateSeek = true;
        def.allowAccurateSeekOptimizer = false;

        // Of the two audio speed processors, only Sonic is on by default. The two flags are
        // independent, and nothing here stops both from being set true.
        def.enableSoundTouch = false;
        def.enableSonic = true;
        def.enableCronet = false;

        def.allowStartTimeOptimizer = true;
        def.keepLastVideoGop = true;
        // 15 * 1024 * 1024 = 15,728,640, which fits well within an int.
        def.maxBufferSize = 15 * 1024 * 1024;
        // 1 is the value of RENDER_TYPE_NORMAL, written here as a literal instead of through the
        // constant.
        def.renderType = 1;
        def.renderRatio = 1;
        def.renderFov = 1.571f;

        def.autoSwitchSoftDecoder = true;
        def.autoTryRecoverPlayError = false;

        /* OffScreen and Sync---two rendering methods of MediaCodec */
        def.mediacodecOffScreen = false;
        def.mediacodecSync = false;
        def.mediacodecHandleResolutionChange = false;
        /**
         * avc: Advanced Video Coding, is now more commonly referred to
         * as H.264 or MPEG-4 Part 10
         * hevc: a next-generation video compression standard that promises twice
         * the compression efficiency of AVC (also known as H.264)
         */
        def.mediacodecAllVideos = true;

        // All four per-codec switches start off, while mediacodecAllVideos just above starts on.
        def.mediacodecAVC = false;
        def.mediacodecHEVC = false;
        def.mediacodecMPEG2 = false;
        def.mediacodecMPEG4 = false;

        def.mediacodecAutoRotate = false;

        def.enableKugouSurround = false;

        def.volumeFactor = 0;

        def.enableAdaptiveBitrate = false;
        def.enableFastSmoothChangeResolution = false;

        def.fsr = false;
        // http 长连接默认设置是开启
        def.enableHttpPersistent = true;
    }

    /**
     * The constructor has already applied the defaults, so the second defaultInitOptions call
     * writes the same values again. The result matches new SofaMediaPlayerOptions().
     */
    public static SofaMediaPlayerOptions defaultOptions() {
        SofaMediaPlayerOptions options = new SofaMediaPlayerOptions();
        defaultInitOptions(options);
        return options;
    }

    public int getFrameDrop() {
        return frameDrop;
    }

    public int getLoop() {
        return loop;
    }

    /**
     * Returns the value as stored. setMaxBufferSize accepts any int, including zero or a negative
     * number.
     */
    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    public float getRenderFov() {
        return renderFov;
    }

    public float getRenderRatio() {
        return renderRatio;
    }

    /**
     * May hold any int, not only the RENDER_TYPE_* constants.
     */
    public int getRenderType() {
        return renderType;
    }

    public float getVolumeFactor() {
        return volumeFactor;
    }

    public boolean isAllowAccurateSeekOptimizer() {
        return allowAccurateSeekOptimizer;
    }

    public boolean isAllowStartTimeOptimizer() {
        return allowStartTimeOptimizer;
    }

    public boolean isAudioDisable() {
        return audioDisable;
    }

    public boolean isAutoSwitchSoftDecoder() {
        return autoSwitchSoftDecoder;
    }

    public boolean isAutoTryRecoverPlayError() {
        return autoTryRecoverPlayError;
    }

    public boolean isBlind() {
        return blind;
    }

    public boolean isEnableAccurateSeek() {
        return enableAccurateSeek;
    }

    public boolean isEnableAdaptiveBitrate() {
        return enableAdaptiveBitrate;
    }

    public boolean isEnableCronet() {
        return enableCronet;
    }

    public boolean isEnableFastSmoothChangeResolution() {
        return enableFastSmoothChangeResolution;
    }

    public boolean isEnableHttpPersistent() {
        return enableHttpPersistent;
    }

    public boolean isEnableKugouSurround() {
        return enableKugouSurround;
    }

    public boolean isEnableSonic() {
        return enableSonic;
    }

    public boolean isEnableSoundTouch() {
        return enableSoundTouch;
    }

    public boolean isFsr() {
        return fsr;
    }

    public boolean isKeepLastVideoGop() {
        return keepLastVideoGop;
    }

    public boolean isMediacodecAVC() {
        return mediacodecAVC;
    }

    public boolean isMediacodecAllVideos() {
        return mediacodecAllVideos;
    }

    public boolean isMediacodecAutoRotate() {
        return mediacodecAutoRotate;
    }

    public boolean isMediacodecHEVC() {
        return mediacodecHEVC;
    }

    public boolean isMediacodecHandleResolutionChange() {
        return mediacodecHandleResolutionChange;
    }

    public boolean isMediacodecMPEG2() {
        return mediacodecMPEG2;
    }

    public boolean isMediacodecMPEG4() {
        return mediacodecMPEG4;
    }

    public boolean isMediacodecOffScreen() {
        return mediacodecOffScreen;
    }

    public boolean isMediacodecSync() {
        return mediacodecSync;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isStartOnPrepared() {
        return startOnPrepared;
    }

    public boolean isVideoDisable() {
        return videoDisable;
    }

    /**
     * Unlike most setters here, this returns void. It has to be a separate statement and cannot be
     * part of a chain.
     */
    public void setAllowAccurateSeekOptimizer(boolean allowAccurateSeekOptimizer) {
        this.allowAccurateSeekOptimizer = allowAccurateSeekOptimizer;
    }

    public SofaMediaPlayerOptions setAllowStartTimeOptimizer(boolean allowStartTimeOptimizer) {
        this.allowStartTimeOptimizer = allowStartTimeOptimizer;
        return this;
    }

    public SofaMediaPlayerOptions setAudioDisable(boolean audioDisable) {
        this.audioDisable = audioDisable;
        return this;
    }

    public SofaMediaPlayerOptions setAutoSwitchSoftDecoder(boolean autoSwitchSoftDecoder) {
        this.autoSwitchSoftDecoder = autoSwitchSoftDecoder;
        return this;
    }

    public SofaMediaPlayerOptions setAutoTryRecoverPlayError(boolean autoTryRecoverPlayError) {
        this.autoTryRecoverPlayError = autoTryRecoverPlayError;
        return this;
    }

    public SofaMediaPlayerOptions setBlind(boolean blind) {
        this.blind = blind;
        return this;
    }

    public SofaMediaPlayerOptions setEnableAccurateSeek(boolean enableAccurateSeek) {
        this.enableAccurateSeek = enableAccurateSeek;
        return this;
    }

    public SofaMediaPlayerOptions setEnableAdaptiveBitrate(boolean enableAdaptiveBitrate) {
        this.enableAdaptiveBitrate = enableAdaptiveBitrate;
        return this;
    }

    public SofaMediaPlayerOptions setEnableCronet(boolean enableCronet) {
        this.enableCronet = enableCronet;
        return this;
    }

    public SofaMediaPlayerOptions setEnableFastSmoothChangeResolution(boolean enableFastSmoothChangeResolution) {
        this.enableFastSmoothChangeResolution = enableFastSmoothChangeResolution;
        return this;
    }

    public SofaMediaPlayerOptions setEnableHttpPersistent(boolean enableHttpPersistent) {
        this.enableHttpPersistent = enableHttpPersistent;
        return this;
    }

    public SofaMediaPlayerOptions setEnableKugouSurround(boolean enableKugouSurround) {
        this.enableKugouSurround = enableKugouSurround;
        return this;
    }

    public SofaMediaPlayerOptions setEnableSonic(boolean enableSonic) {
        this.enableSonic = enableSonic;
        return this;
    }

    public SofaMediaPlayerOptions setEnableSoundTouch(boolean enableSoundTouch) {
        this.enableSoundTouch = enableSoundTouch;
        return this;
    }

    public SofaMediaPlayerOptions setFrameDrop(int frameDrop) {
        this.frameDrop = frameDrop;
        return this;
    }

    /**
     * Returns void like setAllowAccurateSeekOptimizer, so it cannot continue a chain of setters.
     */
    public void setFsr(boolean fsr) {
        this.fsr = fsr;
    }

    public SofaMediaPlayerOptions setKeepLastVideoGop(boolean keepLastVideoGop) {
        this.keepLastVideoGop = keepLastVideoGop;
        return this;
    }

    /**
     * Stores any int without a range check. The default of 0 comes from defaultInitOptions.
     */
    public SofaMediaPlayerOptions setLoop(int loop) {
        this.loop = loop;
        return this;
    }

    /**
     * There is no bounds check, so zero, negative or very large values are kept exactly as passed.
     * The default is 15,728,640.
     */
    public SofaMediaPlayerOptions setMaxBufferSize(int maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecAVC(boolean mediacodecAVC) {
        this.mediacodecAVC = mediacodecAVC;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecAllVideos(boolean mediacodecAllVideos) {
        this.mediacodecAllVideos = mediacodecAllVideos;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecAutoRotate(boolean mediacodecAutoRotate) {
        this.mediacodecAutoRotate = mediacodecAutoRotate;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecHEVC(boolean mediacodecHEVC) {
        this.mediacodecHEVC = mediacodecHEVC;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecHandleResolutionChange(boolean mediacodecHandleResolutionChange) {
        this.mediacodecHandleResolutionChange = mediacodecHandleResolutionChange;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecMPEG2(boolean mediacodecMPEG2) {
        this.mediacodecMPEG2 = mediacodecMPEG2;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecMPEG4(boolean mediacodecMPEG4) {
        this.mediacodecMPEG4 = mediacodecMPEG4;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecOffScreen(boolean mediacodecOffScreen) {
        this.mediacodecOffScreen = mediacodecOffScreen;
        return this;
    }

    public SofaMediaPlayerOptions setMediacodecSync(boolean mediacodecSync) {
        this.mediacodecSync = mediacodecSync;
        return this;
    }

    public SofaMediaPlayerOptions setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public SofaMediaPlayerOptions setRenderFov(float renderFov) {
        this.renderFov = renderFov;
        return this;
    }

    public SofaMediaPlayerOptions setRenderRatio(float renderRatio) {
        this.renderRatio = renderRatio;
        return this;
    }

    /**
     * Any int is stored. The class does not limit it to the RENDER_TYPE_* constants.
     */
    public SofaMediaPlayerOptions setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public SofaMediaPlayerOptions setStartOnPrepared(boolean startOnPrepared) {
        this.startOnPrepared = startOnPrepared;
        return this;
    }

    public SofaMediaPlayerOptions setVideoDisable(boolean videoDisable) {
        this.videoDisable = videoDisable;
        return this;
    }

    /**
     * Replaces the default of 0 with no range enforced.
     */
    public SofaMediaPlayerOptions setVolumeFactor(float volumeFactor) {
        this.volumeFactor = volumeFactor;
        return this;
    }

    @Override
    public String toString() {
        // Builds one line of name=value pairs wrapped in SofaMediaPlayerOptions{...}. A newly
        // added field shows up here only if it is appended to this concatenation by hand.
        return "SofaMediaPlayerOptions{" +
                "videoDisable=" + videoDisable +
                ", audioDisable=" + audioDisable +
                ", mute=" + mute +
                ", blind=" + blind +
                ", startOnPrepared=" + startOnPrepared +
                ", loop=" + loop +
                ", frameDrop=" + frameDrop +
                ", enableAccurateSeek=" + enableAccurateSeek +
                ", allowAccurateSeekOptimizer= " + allowAccurateSeekOptimizer +
                ", enableSoundTouch=" + enableSoundTouch +
                ", enableSonic=" + enableSonic +
                ", enableCronet=" + enableCronet +
                ", allowStartTimeOptimizer=" + allowStartTimeOptimizer +
                ", keepLastVideoGop=" + keepLastVideoGop +
                ", maxBufferSize=" + maxBufferSize +
                ", renderType=" + renderType +
                ", renderRatio=" + renderRatio +
                ", renderFov=" + renderFov +

                ", mediacodecOffScreen=" + mediacodecOffScreen +
                ", mediacodecSync=" + mediacodecSync +
                ", mediacodecHandleResolutionChange=" + mediacodecHandleResolutionChange +
                ", mediacodecAllVideos=" + mediacodecAllVideos +
                ", mediacodecAVC=" + mediacodecAVC +
                ", mediacodecHEVC=" + mediacodecHEVC +
                ", mediacodecMPEG2=" + mediacodecMPEG2 +
                ", mediacodecMPEG4=" + mediacodecMPEG4 +
                ", mediacodecAutoRotate=" + mediacodecAutoRotate +
                ", enableKugouSurround=" + enableKugouSurround +
                ", volumeFactor=" + volumeFactor +
                ", enableAdaptiveBitrate=" + enableAdaptiveBitrate +
                ", enableFastSmoothChangeResolution=" + enableFastSmoothChangeResolution +
                ", enableHttpPersistent=" + enableHttpPersistent +
                ", fsr=" + fsr +
                '}';
    }
}
