package com.ixtavio.feed.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.api.params.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Feed ad loader class
 * Loading advertisements through the load interface of this class
 * Use the loaded advertisement object and the method of this class to generate requests, submit advertisements, release advertisements and other operations.
 */
public abstract class FeedAdNative {

    /**
     * @param request ad request info
     * @param listener Non null. The listener invoked after the advertisement loaded;
     *                 It will notify the invocation result and the specific advertisement information
     */
    public abstract void loadFeedAd(@NonNull AdRequest request, @NonNull IFeedAdListener listener);

    /**
     * @param request ad request info
     * @param listener Non null. The listener invoked after the advertisement loaded;
     *                 It will notify the invocation result and the specific advertisement information
     * @param timeoutMillis timeout limit
     */
    public abstract void loadFeedAd(@NonNull AdRequest request, @NonNull IFeedAdListener listener, int timeoutMillis);

    /**
     * Generate ad request byte[]
     * @param adInfo ad info
     * @return byte[]
     */
    @NonNull
    public abstract byte[] createRequest(@NonNull BaseRequest adInfo);

    /**
     * Generate a single ad object from the response data.
     * @param adInfo ad request
     * @param adInfo2 ad info
     * @param respData advertising material byte[]
     * @return UniqueAd object
     */
    @Nullable
    public abstract UniqueAd addFeedAd(@NonNull BaseRequest adInfo, @NonNull AdInfo adInfo2, @NonNull byte[] respData);

    /**
     * Generate a group of advertising objects from the response data list.
     * @param adInfo ad request
     * @param adInfo2 ad info
     * @param respDataList multiple advertising material byte[]
     * @return UniqueAd object
     */
    @Nullable
    public abstract UniqueAd addGroupFeedAd(@NonNull BaseRequest adInfo, @NonNull AdInfo adInfo2, @NonNull List<byte[]> respDataList);

    /**
     * Add an ad object.
     * @param adInfo ad object
     */
    public abstract void addFeedAd(UniqueAd adInfo);

    /**
     * Find the corresponding advertising management entity through adUid.
     * @param adUid {@link UniqueAd#getAdUid()}
     */
    @Nullable
    public abstract UniqueAd findFeedAd(String adUid);

    /**
     * Find the advertising management entities for several adUids.
     */
    @Nullable
    public abstract Map<String, UniqueAd> findFeedAds(List<String> adUidList, boolean updateContainer);

    /**
     * Find corresponding AD Management entity through adUid
     * @param adUid {@link UniqueAd#getAdUid()}
     */
    @Nullable
    public abstract UniqueAd findFeedAd(String adUid, boolean updateOnHit);

    /**
     * Release the corresponding ad
     * @param adUid {@link UniqueAd#getAdUid()}
     * @return whether Release success
     */
    public abstract boolean freeFeedAd(String adUid);

    /**
     * Releases ads by a list of adUids; the returned int is a count, and what it counts is left to
     * the implementation.
     */
    public abstract int freeFeedAdExclude(ArrayList<String> adUidList);

    /**
     * Same release call as the overload above, but keyed by ad objects rather than by adUid
     * strings.
     */
    public abstract int freeFeedAdExclude(List<UniqueAd> list);


    /**
     * Load callback: onFeedAdLoad on success, onError on failure, with the error code and message
     * passed as given by the implementation.
     */
    public interface IFeedAdListener {

        /**
         * @param list UniqueAd object list
         */
        void onFeedAdLoad(@NonNull List<UniqueAd> list);

        void onError(int errCode, String errMsg);
    }

    /**
     * Immutable description of an ad slot; every field is copied from a Builder at construction.
     */
    public static class AdInfo {

        public final String posId;
        /**
         * The target business module id.
         */
        public final String moduleId;
        /**
         * Position of Ads
         */
        public final int posIndex;
        /**
         * Statistics data.
         */
        @Nullable
        public final Map<String, String> statMap;

        /**
         * request id
         */
        public final String requestId;


        /**
         * requestId may be null when the builder never called setRequestId.
         */
        public AdInfo(Builder builder) {
            this.posId = builder.posId;
            this.moduleId = builder.moduleId;
            this.posIndex = builder.posIndex;
            this.statMap = builder.statMap;
            this.requestId = builder.requestId;
        }


        /**
         * requestId is left out of this string, so two AdInfo values that differ only by request
         * id print the same.
         */
        @Override
        public String toString() {
            return "AdInfo{" +
                    "posId='" + posId + '\'' +
                    ", moduleId='" + moduleId + '\'' +
                    ", posIndex=" + posIndex +
                    ", statMap=" + statMap +
                    '}';
        }

        /**
         * Slot fields are fixed in the constructor; only requestId can be set afterwards.
         */
        public static final class Builder {

            public final String posId;
            public final String moduleId;
            public final int posIndex;
            /**
             * Statistics data.
             */
            public final Map<String, String> statMap;

            public String requestId;


            /**
             * statMap is stored as the reference passed in, so later changes by the caller show
             * through in the built AdInfo.
             */
            public Builder(String posId, String moduleId, int posIndex, @Nullable Map<String, String> statMap) {
                this.posId = posId;
                this.moduleId = moduleId;
                this.posIndex = posIndex;
                this.statMap = statMap;
            }


            /**
             * Each call creates a new AdInfo, so a builder can be reused with a different
             * requestId.
             */
            public AdInfo build() {
                return new AdInfo(this);
            }

            public Builder setRequestId(String requestId) {
                this.requestId = requestId;
                return this;
            }

        }
    }

    /**
     * Config
     */
    public static class Config {

        /**
         * Value of the builder flag when build() ran; it defaults to false if never set.
         */
        public final boolean persistentStorage;

        public Config(Builder builder) {
            persistentStorage = builder.persistentStorage;
        }


        @Override
        public String toString() {
            return "Config{" +
                    "persistentStorage=" + persistentStorage +
                    '}';
        }


        public static final class Builder {

            public boolean persistentStorage;


            public Config build() {
                return new Config(this);
            }

            public Builder setPersistentStorage(boolean persistentStorage) {
                this.persistentStorage = persistentStorage;
                return this;
            }

        }
    }
}
