/*
 * Keeps an in-memory list of ad tracking-URL sets and fires their URLs as an app moves through
 * download and install. Callers register a set with addEntry, keyed by ad id, which also registers
 * a package-added receiver once. Later, onConversionEvent on a background executor finds matching
 * entries and passes each to sendTrackingUrls. Download events match by ad id and store the
 * landing URL and package name on the entry; install events, including the receiver's, then match
 * that stored package name. Every send ends by dropping at most one expired entry.
 */
package com.teltenix.conversion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.teltenix.net.AdNetManager;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks ad conversion events for app download and install flows.
 */
public class ConversionManager {

    /**
     * Created lazily by addEntry as a CopyOnWriteArrayList, so loops over it read a snapshot and
     * are not broken by removals made during the loop. Null until the first valid addEntry, which
     * every reader checks for.
     */
    private List<TrackingUrls> entries;
    private static ConversionManager sInstance;

    /**
     * Returns the shared instance, creating it on first use; the second null check inside the lock
     * stops two racing threads from each building one.
     */
    public static ConversionManager getInstance() {
        if (sInstance == null) {
            synchronized (ConversionManager.class) {
                if (sInstance == null) {
                    sInstance = new ConversionManager();
                }

            }
        }
        return sInstance;
    }

    /**
     * Set to true before registration is attempted, so a failed registration is not retried by
     * later addEntry calls.
     */
    private boolean receiverRegistered = false;

    /**
     * Reports every newly added package as an install-complete event, with empty ad id and URL,
     * because install events match entries by package name alone.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // The "package" data scheme on the filter means the data URI carries the package
                // name as its scheme-specific part.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (!TextUtils.isEmpty(packageName)) {
                    onConversionEvent(context,"",ConversionType.CONVERTION_TYPE_INSTALL_COMPLETE,packageName,"");

                }
            }
        }
    };

    /**
     * Needs the data scheme as well as the action; a filter with only the action would not match
     * these broadcasts, which carry a package URI.
     */
    private void registerPackageReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(packageReceiver, filter);
    }

    /**
     * Does nothing; the receiver is instead registered lazily by addEntry.
     */
    @Deprecated
    public void initialize(Context context) {
    }

    /**
     * Stores the given value as the entry's click URL only when the ad id matches; a null ad id
     * never matches. onConversionEvent passes a package name here, and the install branches later
     * compare against it.
     */
    private void applyIfIdMatches(TrackingUrls bean,String clickUrl, String adId) {
        if (adId != null && adId.equals(bean.getAdId())) {
            bean.setClickUrl(clickUrl);
        }
    }
    /**
     * Same ad id test as above, but writes the landing URL.
     */
    private void updateIfIdMatches(TrackingUrls bean,String landingUrl, String adId) {
        if (adId != null && adId.equals(bean.getAdId())) {
            bean.setLandingUrl(landingUrl);
        }
    }
    // Removes the first expired entry found, if any.
    public void removeExpired() {
        if (entries != null && !entries.isEmpty()) {
            long currentTime = System.currentTimeMillis();
            Iterator<TrackingUrls> iterator = entries.iterator();
            while (iterator.hasNext()) {
                TrackingUrls entry = iterator.next();
                // An entry counts as expired once the current time passes its stored timestamp,
                // which addEntry sets one hour ahead: added at t=0 ms, it is removed by a call at
                // t=3,600,001 ms but not at 3,600,000.
                if (entry != null && currentTime > entry.getTimestamp()) {
                    // Removing from the list during this loop is allowed because the copy-on-write
                    // iterator walks a snapshot; returning right away limits each call to one
                    // removal.
                    entries.remove(entry);
                    return;
                }
            }
        }
    }
    /**
     * Ignored entirely when the context is null or the ad id is empty, so no receiver is
     * registered and nothing is stored.
     */
    public void addEntry(Context context,@NonNull String landingUrl, String adId, List<String> muteUrls,
                         List<String> exposeUrls, List<String> interactUrls, List<String> skipUrls,
                         List<String> pauseUrls, List<String> completeUrls, List<String> clickUrls,
                         List<String> closeUrls, List<String> videoUrls, List<String> resumeUrls) {
        if (context != null && !TextUtils.isEmpty(adId)) {
            if (!receiverRegistered) {
                receiverRegistered = true;
                try {
                    // The application context is used so the receiver is not bound to a
                    // short-lived caller such as an activity; any exception is swallowed and
                    // entries are still added.
                    registerPackageReceiver(context.getApplicationContext());
                } catch (Exception ignored) {
                }
            }
            TrackingUrls bean = new TrackingUrls(adId);
            // The landing URL is stored as the deep link; the landing URL field itself is filled
            // later by a download-start event.
            bean.setDeepLink(landingUrl);
            bean.setMuteUrls(muteUrls);
            bean.setInteractUrls(interactUrls);
            bean.setSkipUrls(skipUrls);
            bean.setExposeUrls(exposeUrls);
            bean.setPauseUrls(pauseUrls);
            bean.setCompleteUrls(completeUrls);
            bean.setCloseUrls(closeUrls);
            bean.setVideoUrls(videoUrls);
            bean.setClickUrls(clickUrls);
            bean.setResumeUrls(resumeUrls);
            // Entries expire one hour after being added
            bean.setTimestamp(System.currentTimeMillis() + 60 * 60 * 1000L);
            // Only the list creation is locked, so two first callers cannot each create a list and
            // lose one entry; the add itself relies on the list's own thread safety.
            synchronized (this) {
                if (entries == null) {
                    entries = new CopyOnWriteArrayList<>();
                }
            }
            // Duplicate ad ids are not merged, so adding the same id twice fires both entries'
            // URLs on each later event.
            entries.add(bean);
        }
    }

    /**
     * Returns at once and does the matching on a background thread. The deeplink argument is
     * compared with entries' ad ids, url is stored as the landing URL on download start, and
     * packageName is stored as the click URL on download completion. Types other than the four
     * handled here are ignored.
     */
    public void onConversionEvent(Context context,String deeplink,ConversionType type,String packageName,String url) {
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Those two exception types are swallowed, so a failing lookup ends the task
                // without reporting.
                try {
                    if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_START) {
                        if (entries != null && !entries.isEmpty()) {
                            for (TrackingUrls bean : entries) {
                                // The landing URL is written to every entry with this ad id before
                                // the send, so duplicates all receive it.
                                updateIfIdMatches(bean, url, deeplink);
                                if (deeplink != null && deeplink.equals(bean.getAdId())) {
                                    sendTrackingUrls(bean, type);
                                }
                            }
                        }
                    } else if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_COMPLETE) {
                        if (entries != null && !entries.isEmpty()) {
                            for (TrackingUrls bean : entries) {
                                // Recording the package name on the entry here is what lets the
                                // later install events, which carry only a package name, find this
                                // entry.
                                applyIfIdMatches(bean, packageName, deeplink);
                                if (deeplink != null && deeplink.equals(bean.getAdId())) {
                                    sendTrackingUrls(bean, type);
                                }
                            }
                        }
                    } else if (type == ConversionType.CONVERTION_TYPE_START_INSTALL) {
                        // Entries whose ad never reached download completion have no stored
                        // package name and are skipped.
                        if (!TextUtils.isEmpty(packageName) && entries != null && !entries.isEmpty()) {
                            for (TrackingUrls bean : entries) {
                                if (bean.getClickUrl()!= null && packageName.equals(bean.getClickUrl()) ) {
                                    sendTrackingUrls(bean, type);
                                }
                            }
                        }
                    } else if (type == ConversionType.CONVERTION_TYPE_INSTALL_COMPLETE) {
                        if (!TextUtils.isEmpty(packageName) && entries != null && !entries.isEmpty()) {
                            for (TrackingUrls bean : entries) {
                                if (bean.getClickUrl() != null && bean.getClickUrl().equals(packageName)) {
                                    sendTrackingUrls(bean,type);
                                }
                            }
                        }
                    }
                } catch (ConcurrentModificationException | UnsupportedOperationException ignored) {

                }
            }
        });

    }

    /**
     * Fills the [CLICK_STATUS] placeholder with a code chosen by event type, for example
     * "a?s=[CLICK_STATUS]" with download complete gives "a?s=3". A non-empty URL without the
     * placeholder yields null.
     */
    private String replaceClickStatus(String originalUrl, ConversionType type) {
        if (!TextUtils.isEmpty(originalUrl)) {
            String replacedUrl = null;
            if (!originalUrl.contains("[CLICK_STATUS]")) {
                return replacedUrl;
            }
            if (type == ConversionType.CONVERTION_TYPE_USER_CANCEL_DOWNLOAD) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "2");
            } else if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_START) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "1");
            } else if (type == ConversionType.CONVERTION_TYPE_USER_PAUSE_DOWNLOAD) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "6");
            } else if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_COMPLETE) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "3");
            } else if (type == ConversionType.CONVERTION_TYPE_INSTALL_COMPLETE) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "5");
            } else if (type == ConversionType.CONVERTION_TYPE_START_INSTALL) {
                replacedUrl = originalUrl.replace("[CLICK_STATUS]", "4");
            } else {
                // Types with no code keep the URL unchanged, placeholder included.
                replacedUrl = originalUrl;
            }
            return replacedUrl;
        } else {
            // Null or empty input is returned as given.
            return originalUrl;
        }
    }

    /**
     * Each of the four handled types sends four of the entry's lists: the mute and complete lists
     * with the status placeholder filled in, and two type-specific lists sent as is. Download
     * start sends expose and click, download complete sends interact and close, start install
     * sends skip and video, install complete sends pause and resume. Null or empty lists are
     * skipped.
     */
    private void sendTrackingUrls(TrackingUrls bean, ConversionType type) {

        if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_START) {
            List<String> muteUrls = bean.getMuteUrls();
            if (muteUrls != null && muteUrls.size() > 0) {
                for (String url : muteUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }

            List<String> exposeUrls = bean.getExposeUrls();
            if (exposeUrls != null && exposeUrls.size() > 0) {
                for (String url : exposeUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            List<String> completeUrls = bean.getCompleteUrls();
            if (completeUrls != null && completeUrls.size() > 0) {
                for (String url : completeUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> clickUrls = bean.getClickUrls();
            if (clickUrls != null && clickUrls.size() > 0) {
                for (String url : clickUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
        } else if (type == ConversionType.CONVERTION_TYPE_DOWNLOAD_COMPLETE) {
            List<String> muteUrls = bean.getMuteUrls();
            if (muteUrls != null && muteUrls.size() > 0) {
                for (String url : muteUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> interactUrls = bean.getInteractUrls();
            if (interactUrls != null && interactUrls.size() > 0) {
                for (String url : interactUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            List<String> completeUrls = bean.getCompleteUrls();
            if (completeUrls != null && completeUrls.size() > 0) {
                for (String url : completeUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> closeUrls = bean.getCloseUrls();
            if (closeUrls != null && closeUrls.size() > 0) {
                for (String url : closeUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
        } else if (type == ConversionType.CONVERTION_TYPE_START_INSTALL) {
            List<String> muteUrls = bean.getMuteUrls();
            if (muteUrls != null && muteUrls.size() > 0) {
                for (String url : muteUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> skipUrls = bean.getSkipUrls();
            if (skipUrls != null && skipUrls.size() > 0) {
                for (String url : skipUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            List<String> completeUrls = bean.getCompleteUrls();
            if (completeUrls != null && completeUrls.size() > 0) {
                for (String url : completeUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> videoUrls = bean.getVideoUrls();
            if (videoUrls != null && videoUrls.size() > 0) {
                for (String url : videoUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }

        } else if (type == ConversionType.CONVERTION_TYPE_INSTALL_COMPLETE) {
            List<String> muteUrls = bean.getMuteUrls();
            if (muteUrls != null && muteUrls.size() > 0) {
                for (String url : muteUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> pauseUrls = bean.getPauseUrls();
            if (pauseUrls != null && pauseUrls.size() > 0) {
                for (String url : pauseUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            List<String> completeUrls = bean.getCompleteUrls();
            if (completeUrls != null && completeUrls.size() > 0) {
                for (String url : completeUrls) {
                    String replacedUrl = replaceClickStatus(url,type);
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(replacedUrl);
                }
            }
            List<String> resumeUrls = bean.getResumeUrls();
            if (resumeUrls != null && resumeUrls.size() > 0) {
                for (String url : resumeUrls) {
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
        }
        // Runs after every send, even for types that matched no branch, and removes at most one
        // expired entry, which may not be the one just sent.
        removeExpired();
    }


}
