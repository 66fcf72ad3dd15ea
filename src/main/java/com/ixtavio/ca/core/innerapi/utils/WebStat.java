/*
 * Records timestamps and counters for a web page's load and activity lifecycle in one JSONObject,
 * where each on* method stores an absolute System.currentTimeMillis value under its own key.
 * getStatJson produces a report copy in which each of those times becomes an offset from
 * mBaseTime, while toString and getJSONObject expose the raw absolute values. Resource counts come
 * from two URL sets, and progress only ever rises. Parcelling carries the base time, domain, max
 * progress and the JSON text, but not the resource sets or the resume and stop arrays, so those
 * start empty in the rebuilt object.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Web预加载性能数据，支持序列化
 *
 */
public class WebStat implements Parcelable {

    private static final String BASE_TIME = "baseTime";

    private static final String CACHED_RESOURCE_COUNT = "cachedResourceCount";

    private static final String DOMAIN = "domain";

    private static final String ERROR_CODE = "errorCode";

    private static final String LAUNCH_FROM_EXTERNAL = "launchFromExternal";

    private static final String LOAD_URL = "loadUrl";

    private static final String MAX_PROGRESS = "maxProgress";

    private static final String ON_CREATE = "onCreate";

    private static final String ON_DESTROY = "onDestroy";

    private static final String ON_PAGE_FINISHED = "onPageFinished";

    private static final String ON_PAGE_STARTED = "onPageStarted";

    private static final String ON_RECEIVED_ERROR = "onReceivedError";

    private static final String ON_RESUME = "onResume";

    private static final String ON_STOP = "onStop";

    private static final String POST_CREATE_WEB_VIEW = "postCreateWebView";

    private static final String PRE_CREATE_WEB_VIEW = "preCreateWebView";

    private static final String START_ACTIVITY = "startActivity";

    private static final String TOTAL_RESOURCE_COUNT = "totalResourceCount";

    private static final String USER_CLICK = "userClick";

    private static final String VISIT_ID = "visitId";

    private static final String WEB_TYPE = "webType";

    private static final String RESOURCE_PRELOAD = "resourcePreload";

    /**
     * Reference time for every offset in getStatJson; set when the object is built, or restored
     * from a parcel.
     */
    private final long mBaseTime;

    private final JSONObject mStatJson;

    /**
     * Each onStop and onResume appends here, and the same array object is what sits in mStatJson,
     * so the JSON always sees every entry.
     */
    private final JSONArray mOnStopJson = new JSONArray();

    private final JSONArray mOnResumeJson = new JSONArray();

    /**
     * Sets count each URL once: cached a.js, uncached b.js, then cached a.js again gives a cached
     * count of 1 and a total of 2.
     */
    private final Set<String> mCachedResource = new HashSet<>();

    private final Set<String> mTotalResource = new HashSet<>();

    /**
     * Starts at -1 so that a first progress report of 0 is still recorded.
     */
    private int mMaxProgress = -1;

    /**
     * Set only by the first non-empty URL passed to attachHttpUrl; later page-start and
     * page-finish URLs are matched against it.
     */
    private String mDomain;

    public WebStat() {
        mBaseTime = System.currentTimeMillis();
        mStatJson = new JSONObject();
    }

    public static final Creator<WebStat> CREATOR = new Creator<WebStat>() {
        @Override
        public WebStat createFromParcel(Parcel parcel) {
            return new WebStat(parcel);
        }

        @Override
        public WebStat[] newArray(int i) {
            return new WebStat[i];
        }
    };

    /**
     * Parcel反序列化
     *
     */
    public WebStat(Parcel parcel) {
        // Reads must follow the exact order used by writeToParcel.
        mBaseTime = parcel.readLong();
        mDomain = parcel.readString();
        mMaxProgress = parcel.readInt();
        JSONObject statJson = null;
        try {
            // If the JSON text cannot be parsed, the stats start again from an empty object
            // instead of the constructor failing.
            statJson = new JSONObject(parcel.readString());
        } catch (Exception exception) {
            //IGNORED
        }
        mStatJson = statJson != null ? statJson : new JSONObject();
    }

    private boolean contains(String key) {
        return mStatJson.opt(key) != null;
    }

    /**
     * Any exception from JSONObject.put is swallowed, so a value that cannot be stored is silently
     * dropped.
     */
    private void put(String key, Object value) {
        try {
            mStatJson.put(key, value);
        } catch (Exception exception) {
            //IGNORED
        }
    }

    private void putTimeMillis(String key) {
        put(key, System.currentTimeMillis());
    }

    public void attachHttpUrl(String url) {
        if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(mDomain)) {
            mDomain = FeedUtilities.getHost(url);
            put(DOMAIN, mDomain);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public JSONObject getJSONObject() {
        return mStatJson;
    }

    @NonNull
    public String getStatJson() {
        // Builds a new object so the report's conversions never change the absolute times kept in
        // mStatJson.
        JSONObject statJson = new JSONObject();
        try {
            Iterator<String> iterator = mStatJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key == null) {
                    continue;
                }
                Object value = mStatJson.opt(key);
                if (value instanceof Long) {
                    long time = (long) value;
                    // Only a Long at or after the base time counts as a timestamp: with base 1000,
                    // an onCreate at 1250 is reported as 250. Integer counts, booleans and earlier
                    // Longs pass through unchanged.
                    if (time >= mBaseTime) {
                        value = time - mBaseTime;
                    }
                } else if (value instanceof JSONArray) {
                    // Array entries are converted into a copy, so mStatJson keeps absolute times.
                    JSONArray jsonArray = (JSONArray) value;
                    JSONArray copyArray = new JSONArray();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object obj = jsonArray.opt(i);
                        if (obj instanceof Long) {
                            long time = (long) obj;
                            if (time >= mBaseTime) {
                                obj = time - mBaseTime;
                            }
                        }
                        copyArray.put(i, obj);
                    }
                    value = copyArray;
                }

                statJson.put(key, value);
            }
            // Written last, so these two keys override any same-named values copied from
            // mStatJson; max progress is reported even if it is still -1.
            statJson.put(BASE_TIME, mBaseTime);
            statJson.put(MAX_PROGRESS, mMaxProgress);
        } catch (Exception exception) {
            //IGNORED
        }
        // If an exception interrupts the loop, whatever keys were already copied are still
        // returned.
        return statJson.toString();
    }

    public void onCreate() {
        putTimeMillis(ON_CREATE);
    }

    public void onDestroy() {
        putTimeMillis(ON_DESTROY);
    }

    public void onInterceptRequest(String url, boolean cached) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (cached) {
            mCachedResource.add(url);
        }

        // Both counts are rewritten on every call, so the JSON always matches the current set
        // sizes.
        mTotalResource.add(url);

        put(CACHED_RESOURCE_COUNT, mCachedResource.size());
        put(TOTAL_RESOURCE_COUNT, mTotalResource.size());
    }

    public void onLoadUrl(String url) {
        // Overwrites the earlier value each time, so only the most recent load time is kept.
        putTimeMillis(LOAD_URL);
    }

    public void onPageFinished(String url) {
        if (!TextUtils.isEmpty(url) && !contains(ON_PAGE_FINISHED)) {
            // Records only the first matching call. Before a domain is attached any URL matches;
            // after that the URL only needs to contain the domain as a substring.
            if (mDomain == null || url.contains(mDomain)) {
                putTimeMillis(ON_PAGE_FINISHED);
            }
        }
    }

    public void onPageStarted(String url) {
        if (!TextUtils.isEmpty(url) && !contains(ON_PAGE_STARTED)) {
            if (mDomain == null || url.contains(mDomain)) {
                putTimeMillis(ON_PAGE_STARTED);
            }
        }
    }

    public void onPostCreateWebView() {
        putTimeMillis(POST_CREATE_WEB_VIEW);
    }

    public void onPreCreateWebView() {
        putTimeMillis(PRE_CREATE_WEB_VIEW);
    }

    public void onProgressChanged(int progress) {
        // Ignores repeated or lower values, so MAX_PROGRESS holds the highest progress seen.
        if (progress <= mMaxProgress) {
            return;
        }
        mMaxProgress = progress;
        put(MAX_PROGRESS, progress);
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // A later error replaces both the time and the code of an earlier one.
        putTimeMillis(ON_RECEIVED_ERROR);
        put(ERROR_CODE, errorCode);
    }

    public void onResume() {
        mOnResumeJson.put(System.currentTimeMillis());
        // Putting the same array again only relinks it under the key; the new time was already
        // added to the array above.
        put(ON_RESUME, mOnResumeJson);
    }

    public void onStartActivity() {
        putTimeMillis(START_ACTIVITY);
    }

    public void onStop() {
        mOnStopJson.put(System.currentTimeMillis());
        put(ON_STOP, mOnStopJson);
    }

    public void onUserClick() {
        putTimeMillis(USER_CLICK);
    }

    /**
     * Copies every key of the other object into this one, overwriting duplicates and sharing array
     * values by reference. The other's base time, domain, progress field and resource sets are not
     * merged, so its absolute times are later converted against this object's base time.
     */
    public void put(WebStat webStat) {
        if (webStat == null) {
            return;
        }
        Iterator<String> iterator = webStat.mStatJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key != null) {
                put(key, webStat.mStatJson.opt(key));
            }
        }
    }

    public void setLaunchFromExternal(boolean launchFromExternal) {
        put(LAUNCH_FROM_EXTERNAL, launchFromExternal);
    }

    public void setResourcePreload(boolean resourcePreload) {
        put(RESOURCE_PRELOAD, resourcePreload);
    }

    public void setVisitId(String visitId) {
        put(VISIT_ID, visitId);
    }

    public void setWebType(int webType) {
        put(WEB_TYPE, webType);
    }

    @Override
    public String toString() {
        // Shows absolute times, unlike getStatJson.
        return getJSONObject().toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor's read order.
        parcel.writeLong(mBaseTime);
        parcel.writeString(mDomain);
        parcel.writeInt(mMaxProgress);
        parcel.writeString(mStatJson.toString());
    }
}
