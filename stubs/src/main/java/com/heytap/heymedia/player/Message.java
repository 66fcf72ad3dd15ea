/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player;

public class Message {
    public enum Id {
        PlaybackStatusChanged, BufferStarted, BufferPercentChanged, BufferFinished, SeekFinished,
        FirstSampleRendered, OutOfSync, VideoSizeChanged
    }

    public static class Data {
        private final int playerId;

        public Data(int playerId) {
            this.playerId = playerId;
        }

        public int getPlayerId() {
            return playerId;
        }
    }

    public static class PlaybackStatusChangedData extends Data {
        private final PlaybackStatus playbackStatus;
        private final PlaybackResult playbackResult;

        public PlaybackStatusChangedData(int playerId, PlaybackStatus playbackStatus, PlaybackResult playbackResult) {
            super(playerId);
            this.playbackStatus = playbackStatus;
            this.playbackResult = playbackResult;
        }

        public PlaybackStatus getPlaybackStatus() {
            return playbackStatus;
        }

        public PlaybackResult getPlaybackResult() {
            return playbackResult;
        }
    }

    public static class BufferPercentChangedData extends Data {
        private final int bufferPercent;

        public BufferPercentChangedData(int playerId, int bufferPercent) {
            super(playerId);
            this.bufferPercent = bufferPercent;
        }

        public int getBufferPercent() {
            return bufferPercent;
        }
    }

    public static class OutOfSyncData extends Data {
        private final long videoTimestampUs;
        private final long audioTimestampUs;

        public OutOfSyncData(int playerId, long videoTimestampUs, long audioTimestampUs) {
            super(playerId);
            this.videoTimestampUs = videoTimestampUs;
            this.audioTimestampUs = audioTimestampUs;
        }

        public long getVideoTimestampUs() {
            return videoTimestampUs;
        }

        public long getAudioTimestampUs() {
            return audioTimestampUs;
        }
    }

    public static class VideoSizeChangedData extends Data {
        private final int width;
        private final int height;

        public VideoSizeChangedData(int playerId, int width, int height) {
            super(playerId);
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Id id;
    private final Data data;

    public Message(Id id, Data data) {
        this.id = id;
        this.data = data;
    }

    public Id getId() {
        return id;
    }

    public Data getData() {
        return data;
    }
}
