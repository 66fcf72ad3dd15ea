/*
 * Builds a command that sends two cache lists of source and orientation pairs. SyncCacheBuilder
 * converts a CodedText array into SyncCacheItem objects for the previous list; the next list is
 * taken from the builder's public field. The constructor puts both arrays, as the builder holds
 * them, into a lists object inside params, under a body with a fixed intent string.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

import app.cast4.CodedText;

public class StreamPlaySyncCacheCmd extends StreamPlayCmd{
    @SerializedName("cmd_body")
    public SyncCacheBody cmdBody = null;
    @SerializedName("cmd_type")
    public String     cmdType = "action.heycast.crossscreen.EXECUTE";


    //
    // Nested Classes
    //

    public class SyncCacheBody {
        @SerializedName("intent")
        public String    intent = null;
        @SerializedName("params")
        public SyncCacheParams params = null;
    }


    public class SyncCacheParams {
        @SerializedName("metaData")
        public SyncCacheLists metaData = null;
    }

    /**
     * Serialized with the same src and orientation keys as SetUriCacheItem.
     */
    public static class SyncCacheItem {
        @SerializedName("src")
        public String source = null;
        @SerializedName("orientation")
        public int orientation = 0;
    }

    public static class SyncCacheLists {
        @SerializedName("previousCache")
        public SyncCacheItem[] previousCache;
        @SerializedName("nextCache")
        public SyncCacheItem[] nextCache;
    }


    //
    // Public Static Inner Classes
    //

    public static final class SyncCacheBuilder {
        public String callerAppName;

        public SyncCacheItem[] previousCache = null;
        /**
         * This is set only by assigning the public field directly; otherwise it stays null and the
         * command carries a null next list.
         */
        public SyncCacheItem[] nextCache = null;

        public SyncCacheBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }

        /**
         * A null or empty array leaves previousCache as it was rather than clearing it. Otherwise
         * each CodedText becomes one item, with its text as source and its code as orientation.
         */
        public SyncCacheBuilder setPreviousCache(CodedText[] previousCache) {
            if (previousCache != null && previousCache.length > 0) {
                this.previousCache = new SyncCacheItem[previousCache.length];
                for (int i = 0; i < previousCache.length; ++i) {
                    this.previousCache[i] = new SyncCacheItem();
                    this.previousCache[i].source = previousCache[i].getText();
                    this.previousCache[i].orientation = previousCache[i].getCode();
                }
            }

            return this;
        }

        /**
         * Does the same conversion as setPreviousCache, and likewise keeps the old array on null
         * or empty input.
         */
        public SyncCacheBuilder setPreviousCacheItems(CodedText[] items) {
            if (items != null && items.length > 0) {
                previousCache = new SyncCacheItem[items.length];
                for (int i=0; i<items.length; ++i) {
                    previousCache[i] = new SyncCacheItem();
                    previousCache[i].source = items[i].getText();
                    previousCache[i].orientation = items[i].getCode();
                }
            }

            return this;
        }

        public StreamPlaySyncCacheCmd build() {
            return new StreamPlaySyncCacheCmd(this);
        }
    }

    public StreamPlaySyncCacheCmd(SyncCacheBuilder builder) {
        cmdBody = new SyncCacheBody();
        cmdBody.intent = "action.devices.commands.mediaSyncCache";
        this.mCallerAppName = builder.callerAppName;
        this.mStreamPlayCmdType = StreamPlaySyncCacheCmd.class.getSimpleName();

        SyncCacheParams params = new SyncCacheParams();
        SyncCacheLists  meta = new SyncCacheLists();

        // Both arrays are taken by reference, so later changes to their items show in the built
        // command.
        meta.previousCache = builder.previousCache;
        meta.nextCache = builder.nextCache;

        params.metaData = meta;

        cmdBody.params = params;
    }

    /**
     * Turns each string into an item with that source and leaves orientation at 0; for example,
     * two strings give two items. Null or empty input gives null.
     */
    private SyncCacheItem[] toCacheItems(String[] items)
    {
        SyncCacheItem[] cacheItems = null;

        if (items != null && items.length > 0) {
            int count = items.length;
            cacheItems = new SyncCacheItem[count];
            for (int i=0; i<count; ++i) {
                cacheItems[i] = new SyncCacheItem();
                cacheItems[i].source = items[i];
            }
        }

        return cacheItems;
    }

    @Override
    public String toString() {
        return "StreamPlaySyncCacheCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

}
