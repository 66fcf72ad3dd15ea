/*
 * Builds the command that asks the receiving side to play a URI from a start position, with media
 * metadata. Callers fill a Builder and call build(), and the constructor copies the builder's
 * values into a nested body. The Gson names map the fields to the JSON keys cmd_type, cmd_body,
 * intent, params, uri, startPosition and metaData. The constructor also sets the caller name and
 * command type fields that StreamPlay declares.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySetUriCmd extends StreamPlay {

    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    @SerializedName("cmd_body")
    public UriCmdBody mCmdBody = null;

    /**
     * Builder values are copied as they stand, with no checks. A builder that never had a setter
     * called gives a null URI and caller, start position 0, and a MetaData holding four nulls.
     */
    public StreamPlaySetUriCmd(Builder builder) {
        mCmdBody = new UriCmdBody();
        mCmdBody.mIntent = "action.devices.commands.mediaSeturi";
        this.mCallerAppName = builder.mCallerAppName;
        // Holds the simple class name, here "StreamPlaySetUriCmd".
        this.mStreamPlayCmdType = StreamPlaySetUriCmd.class.getSimpleName();
        UriParam uriParam = new UriParam();
        uriParam.mPlayUri = builder.mPlayUri;
        uriParam.mStartPosition = builder.mPos;
        // A new MetaData is built from the four copied strings, so the command never shares the
        // MetaData object passed to the builder.
        uriParam.metaData = new MetaData(builder.mMediaType, builder.mTitle, builder.mCreator,
            builder.mAlbumArtUri);
        this.mCmdBody.mParam = uriParam;
    }

    @Override
    public String toString() {
        // Only the caller and command type are printed; the URI, position and metadata are left
        // out.
        return "StreamPlaySetUriCmd{" + "mCallerAppName='" + mCallerAppName + '\''
            + ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * Static, so callers can create it before they have a command. Its fields have no Gson names,
     * so Gson uses the field names as keys.
     */
    static public class MetaData {
        private String mediaType;
        private String title;
        private String creator;
        private String albumArtUri;

        public MetaData(String mediaType, String title, String creator, String albumArtUri) {
            this.mediaType = mediaType;
            this.title = title;
            this.creator = creator;
            this.albumArtUri = albumArtUri;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getTitle() {
            return title;
        }

        public String getCreator() {
            return creator;
        }

        public String getAlbumArtUri() {
            return albumArtUri;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setAlbumArtUri(String albumArtUri) {
            this.albumArtUri = albumArtUri;
        }
    }

    /**
     * An inner class with a private constructor, so only the enclosing command creates its body.
     */
    public class UriCmdBody {

        @SerializedName("intent")
        public String mIntent = null;

        @SerializedName("params")
        public UriParam mParam = null;

        private UriCmdBody() {
        }
    }

    public class UriParam {

        @SerializedName("uri")
        public String mPlayUri = null;

        @SerializedName("startPosition")
        public int mStartPosition = 0;
        @SerializedName("metaData")
        public MetaData metaData = null;

        private UriParam() {
        }
    }

    public static final class Builder {

        public String mCallerAppName;

        public String mPlayUri;

        public int mPos;
        public String mMediaType;
        public String mTitle;
        public String mCreator;
        public String mAlbumArtUri;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final Builder setPlayUri(String playUri) {
            this.mPlayUri = playUri;
            return this;
        }

        /**
         * Copies the four values out of data, so later changes to data do not reach the builder. A
         * null data throws NullPointerException.
         */
        public final Builder setMetaData(MetaData data) {
            this.mMediaType = data.getMediaType();
            this.mTitle = data.getTitle();
            this.mCreator = data.getCreator();
            this.mAlbumArtUri = data.getAlbumArtUri();
            return this;
        }

        public final Builder setPlayPosition(int position) {
            this.mPos = position;
            return this;
        }

        /**
         * Each call makes a new command with its own body, so one builder can produce several
         * commands.
         */
        public final StreamPlaySetUriCmd build() {
            return new StreamPlaySetUriCmd(this);
        }
    }
}
