/*
 * Wraps one post-enhancement BcapProcessor for an audio pipeline. It creates the processor from
 * the audio format and a metadata frame, then feeds it decoded frames. Callers may set the enable
 * flag at any time. They call initBcapProcessorIfNecessary once the format and metadata are known,
 * then pass each buffer through one of the two feed methods, which do nothing before
 * initialization. A dropped-frame counter is stored for callers and cleared on each successful
 * initialization.
 */
package com.oplus.tblplayer.ext.bcap;

import com.oplus.tbl.exoplayer2.Format;
import com.oplus.tblplayer.utils.LogUtil;
import com.oplus.tblplayer.utils.MetadataFrameEntry;

import java.nio.ByteBuffer;

public final class BcapAudioFrameProcessor {
    private boolean bcapProcessorEnabled;
    private BcapProcessor bcapProcessor;
    public static final String TAG = "BcapAudioFrameProcessor";
    private int droppedFramesAfterBcapReset = 0;

    public BcapAudioFrameProcessor(boolean bcapProcessorEnabled) {
        this.bcapProcessorEnabled = bcapProcessorEnabled;
        this.bcapProcessor = null;
    }

    public void enablePostEnhance(boolean bcapProcessorEnabled) {
        LogUtil.d(TAG, "enablePostEnhance: " + bcapProcessorEnabled);
        BcapProcessor bcapProcessor = this.bcapProcessor;
        if (bcapProcessor != null) {
            bcapProcessor.enablePostEnhance(bcapProcessorEnabled);
        }
        // The flag is stored even when no processor exists yet, so that initialization can apply
        // it later.
        this.bcapProcessorEnabled = bcapProcessorEnabled;
    }

    public void feedProcessorWithAudioOnly(ByteBuffer encodedBuffer, long sampleTimeUs, long firstSampleTimeUs) {
        // Timestamps are made relative to the first sample: a sample at 1,020,000 µs with the
        // first sample at 1,000,000 µs is sent as 20,000. No effect data is passed, so the effect
        // buffer is null with zero offset and length.
        if (this.bcapProcessor != null) {
            this.bcapProcessor.postEnhanceProcess(sampleTimeUs - firstSampleTimeUs, encodedBuffer, encodedBuffer.position(), encodedBuffer.limit(), null, 0, 0);
        }
    }

    public void feedProcessorWithBcapAudio(ByteBuffer encodedBuffer, long sampleTimeUs, MetadataFrameEntry frameEntry, long firstSampleTimeUs) {
        if (this.bcapProcessor != null) {
            // Passes the metadata buffer's position and limit alongside the audio buffer's, so
            // both are read from their current windows.
            this.bcapProcessor.postEnhanceProcess(sampleTimeUs - firstSampleTimeUs, encodedBuffer, encodedBuffer.position(), encodedBuffer.limit(), frameEntry.getData(), frameEntry.getData().position(), frameEntry.getData().limit());
        }
    }

    public void initBcapProcessorIfNecessary(Format mediaFormat, MetadataFrameEntry metadataFrameEntry) {
        // An existing instance is only logged. Execution continues, and a successful
        // initialization replaces it.
        if (this.bcapProcessor != null) {
            LogUtil.e(TAG, "bcap instance already initialized, try to call reset() instead!");
        }
        if (mediaFormat == null) {
            throw new IllegalStateException("Audio format is unknown while trying to init BCAP!");
        }
        BcapProcessor postProcessor = BcapProcessor.createPostProcessor();
        if (metadataFrameEntry == null) {
            throw new IllegalStateException("BCP2 frame is not available!");
        }
        // init throws unless the audio is stereo at 48 or 44.1 kHz. In that case the field keeps
        // its previous value, because the assignment below is never reached.
        postProcessor.init(mediaFormat.sampleRate, mediaFormat.channelCount);
        postProcessor.postEnhancePrepare(metadataFrameEntry.getData(), metadataFrameEntry.getData().position(), metadataFrameEntry.getData().limit(), mediaFormat.firstSampleOffsetUs);
        LogUtil.d(TAG, "postEnhancePrepare bcp2 position: " + metadataFrameEntry.getData().position());
        postProcessor.enablePostEnhance(this.bcapProcessorEnabled);
        this.bcapProcessor = postProcessor;
        this.droppedFramesAfterBcapReset = 0;
    }

    public BcapProcessor getBcapProcessor() {
        return this.bcapProcessor;
    }

    public boolean getBcapProcessorEabled() {
        return this.bcapProcessorEnabled;
    }

    public int getDroppedFramesAfterBcapReset() {
        return this.droppedFramesAfterBcapReset;
    }

    /**
     * Dereferences the processor directly, so it must follow a successful initialization. The same
     * holds for resetBcapProcessor.
     */
    public int postProcessLatencyFrames() {
        return this.bcapProcessor.postProcessLatencyFrames();
    }

    public void resetBcapProcessor() {
        this.bcapProcessor.reset();
    }

    public void setDroppedFramesAfterBcapReset(int droppedFramesAfterBcapReset) {
        this.droppedFramesAfterBcapReset = droppedFramesAfterBcapReset;
    }
}
