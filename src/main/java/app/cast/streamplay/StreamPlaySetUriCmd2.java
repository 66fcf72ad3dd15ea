/*
 * Builds a set-URI command as public fields that Gson writes to JSON under the keys in the
 * SerializedName annotations. A caller fills a SetUriBuilder and calls build. The constructor then
 * makes a body with a fixed intent string. It puts the URI, start position and orientation into
 * params, and attaches a metadata object holding display fields and two cache lists. Each cache
 * list is an array of source and orientation pairs. The lists are either converted from CodedText
 * arrays or stored as ready-made items. The caller name and command type name go into fields
 * inherited from StreamPlayCmd.
 */
package app.cast.streamplay;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.cast4.CodedText;

public class StreamPlaySetUriCmd2 extends StreamPlayCmd {
    /**
     * Null only until the constructor body runs, which always replaces it, so a built command
     * always carries a body.
     */
    @SerializedName("cmd_body")
    public SetUriBody cmdBody = null;
    @SerializedName("cmd_type")
    public String cmdType = "action.heycast.crossscreen.EXECUTE";

    //
    // Nested Classes
    //

    public class SetUriBody {
        @SerializedName("intent")
        public String intent = null;
        @SerializedName("params")
        public SetUriParams params = null;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing command; the
     * constructor creates it with the command being built as that outer instance.
     */
    public class SetUriParams {
        @SerializedName("uri")
        @NonNull
        public String uri;
        @SerializedName("startPosition")
        public int startPosition = 0;
        @SerializedName("orientation")
        public int orientation = 0;
        @SerializedName("metaData")
        public SetUriMetaData metaData = null;
    }


    /**
     * This is a static nested class, unlike the body and params, so it can be built on its own and
     * passed to SetUriBuilder.copyMetaData. Its private fields are still serialized by Gson
     * directly.
     */
    public static class SetUriMetaData {
        @SerializedName("mediaType")
        private String mediaType;
        @SerializedName("title")
        private String title;
        @SerializedName("creator")
        private String creator;
        @SerializedName("albumArtUri")
        private String albumArtUri;
        @SerializedName("autoExit")
        private Boolean autoExit;
        @SerializedName("slideMode")
        private String slideMode;

        /**
         * Holds items in the order given. The array comes either from toCacheItems or, through
         * setPreviousCache and setNextCache, is stored as passed with no copy.
         */
        @SerializedName("previousCache")
        private SetUriCacheItem[] previousCache;
        @SerializedName("nextCache")
        private SetUriCacheItem[] nextCache;

        /**
         * Returns each item's source in order; two items with sources a and b give {a, b}. A null
         * or empty cache gives null rather than an empty array. Every element must be non-null,
         * since its source field is read.
         */
        private String[] extractSources(SetUriCacheItem[] cache) {
            String[] sources = null;
            if (cache != null && cache.length > 0) {
                sources = new String[cache.length];
                for (int i=0; i<cache.length; ++i) {
                    sources[i] = cache[i].source;
                }
            }

            return  sources;
        }

        /**
         * Makes one new item per CodedText, with the text as source and the code as orientation;
         * three CodedTexts give three items in the same order. Null or empty input gives null, not
         * an empty array.
         */
        private SetUriCacheItem[] toCacheItems(CodedText[] items)
        {
            SetUriCacheItem[] cacheItems = null;

            if (items != null && items.length > 0) {
                int count = items.length;
                cacheItems = new SetUriCacheItem[count];
                for (int i=0; i<count; ++i) {
                    cacheItems[i] = new SetUriCacheItem();
                    cacheItems[i].source = items[i].getText();
                    cacheItems[i].orientation = items[i].getCode();
                }
            }

            return cacheItems;
        }

        //
        // Constructors
        //
        public SetUriMetaData() {
        }

        /**
         * Copies the six display fields as given and converts both CodedText arrays through
         * toCacheItems, so passing null for either cache leaves it null.
         */
        public SetUriMetaData(
                String mediaType,
                String title,
                String creator,
                String albumArtUri,
                Boolean autoExit,
                String sliderMode,
                CodedText[] previousCache,
                CodedText[] nextCache)
        {
            this.mediaType = mediaType;
            this.title = title;
            this.creator = creator;
            this.albumArtUri = albumArtUri;
            this.autoExit = autoExit;
            this.slideMode = sliderMode;

            this.previousCache = toCacheItems(previousCache);
            this.nextCache = toCacheItems(nextCache);
        }

        //
        // Getters & Setters
        //
        public String getAlbumArtUri() {
            return albumArtUri;
        }

        public Boolean getAutoExit() {
            return autoExit;
        }

        public String getCreator() {
            return creator;
        }

        public String getMediaType() {
            return mediaType;
        }

        /**
         * Builds a new String array from nextCache on every call; this is null when the cache is
         * null or empty.
         */
        public String[] getNextSources()
        {
            return extractSources(nextCache);
        }

        /**
         * Returns the stored array itself, so changing its items changes this metadata too.
         */
        public SetUriCacheItem[] getNextCache()
        {
            return nextCache;
        }

        /**
         * Same as getNextSources, but reads previousCache.
         */
        public String[] getPreviousSources()
        {
            return extractSources(previousCache);
        }

        public SetUriCacheItem[] getPreviousCache() { return previousCache; }

        public String getSlideMode() {
            return slideMode;
        }

        public String getTitle() {
            return title;
        }

        public void setAlbumArtUri(String albumArtUri) {
            this.albumArtUri = albumArtUri;
        }

        public void setAutoExit(Boolean autoExit) {
            this.autoExit = autoExit;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        /**
         * Replaces nextCache with converted items; a null or empty array sets it to null.
         */
        public void setNextCacheItems(CodedText[] items)
        {
            this.nextCache = toCacheItems(items);
        }

        /**
         * Stores the given array by reference, with no conversion.
         */
        public  void setNextCache(SetUriCacheItem[] cache) { this.nextCache = cache; }

        /**
         * Replaces previousCache with converted items; a null or empty array sets it to null.
         */
        public void setPreviousCacheItems(CodedText[] items)
        {
            this.previousCache = toCacheItems(items);
        }

        public void setPreviousCache(SetUriCacheItem[] cache) { this.previousCache = cache; }

        public void setSlideMode(String slideMode) {
            this.slideMode = slideMode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class SetUriCacheItem {
        @SerializedName("src")
        public String source = null;
        @SerializedName("orientation")
        public int orientation = 0;

        public SetUriCacheItem(){}
    }

    //
    // Public Static Inner Classes
    //

    public static final class SetUriBuilder {
        /**
         * All fields are public, so callers may set the metadata fields directly; chained setters
         * exist only for the caller name, URI, start position and orientation. Unset fields stay
         * null or 0.
         */
        public String callerAppName;

        public String uri;
        public int startPosition;
        public int orientation = 0;

        public String mediaType;
        public String title;
        public String creator;
        public String albumArtUri;
        public Boolean autoExit;
        public String slideMode;

        public SetUriCacheItem[] previousCache;
        public SetUriCacheItem[] nextCache;

        public SetUriBuilder() {
        }

        /**
         * Copies every metadata field from meta, which must be non-null. The cache arrays are
         * taken by reference through the getters, so the built command shares them with meta. The
         * URI, start position, orientation and caller name are left untouched.
         */
        public SetUriBuilder copyMetaData(SetUriMetaData meta) {
            this.mediaType = meta.getMediaType();
            this.title = meta.getTitle();
            this.creator = meta.getCreator();
            this.albumArtUri = meta.getAlbumArtUri();
            this.autoExit = meta.getAutoExit();
            this.slideMode = meta.getSlideMode();
            this.previousCache = meta.getPreviousCache();
            this.nextCache = meta.getNextCache();

            return this;
        }

        public StreamPlaySetUriCmd2 build() {
            return new StreamPlaySetUriCmd2(this);
        }

        public SetUriBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }

        public SetUriBuilder setOrientation(int orientation){
            this.orientation = orientation;
            return this;
        }

        public SetUriBuilder setStartPosition(int startPosition){
            this.startPosition = startPosition;
            return this;
        }

        public SetUriBuilder setUri(@NonNull String uri){
            this.uri = uri;
            return this;
        }


    }   // class SetUriBuilder


    /**
     * Fills the body with the intent first, then params from the builder's URI fields, and finally
     * the metadata.
     */
    public StreamPlaySetUriCmd2(SetUriBuilder builder) {
        cmdBody = new SetUriBody();
        cmdBody.intent = "action.devices.commands.mediaSeturi";
        this.mCallerAppName = builder.callerAppName;
        // The type name is the simple class name, StreamPlaySetUriCmd2.
        this.mStreamPlayCmdType = StreamPlaySetUriCmd2.class.getSimpleName();

        SetUriParams params = new SetUriParams();
        params.uri = builder.uri;
        params.startPosition = builder.startPosition;
        params.orientation = builder.orientation;

        // Null caches are passed here because the builder holds finished SetUriCacheItem arrays,
        // not the CodedText arrays this constructor converts; the next two lines store the
        // builder's arrays unchanged.
        SetUriMetaData metaData = new SetUriMetaData(
                builder.mediaType,
                builder.title,
                builder.creator,
                builder.albumArtUri,
                builder.autoExit,
                builder.slideMode,
                null,
                null);
        metaData.setPreviousCache(builder.previousCache);
        metaData.setNextCache(builder.nextCache);

        params.metaData = metaData;
        this.cmdBody.params = params;
    }

    @Override
    public String toString() {
        // Prints only the caller and type names, not the URI or the metadata.
        return "StreamPlaySetUriCmd{"
                + "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

}
