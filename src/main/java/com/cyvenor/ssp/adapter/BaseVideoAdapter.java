/*
 * RecyclerView adapter for a list of VideoBean rows. Rows of type 2 show native express ads, and
 * all other rows are handed to a subclass. Binding an ad row either moves the ad view cached for
 * that position into the row, or calls loadAd. loadAd creates a NativeExpressAD, keeps a weak
 * reference to it keyed by position, and caches its view once loaded. Callbacks from the ad update
 * the same position-keyed maps. Close and render failure drop entries and remove rows, countdown
 * ticks rebind with a payload, and start/finish events go to the playback listener. Pause, resume
 * and screen-mode calls reach the ad through the weak references and skip any position whose ad
 * has been collected.
 */
package com.cyvenor.ssp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.adview.AdTopBar;
import com.rallerel.imgo.data.MgtvPlayerConstants;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.AppOpener;
import com.teltenix.ssp.ADSize;
import com.teltenix.ssp.AdError;
import com.teltenix.ssp.NativeExpressAD;
import com.teltenix.ssp.NativeExpressADListener;
import com.teltenix.ssp.NativeExpressADView;
import com.teltenix.ssp.NativeInnerListener;
import com.teltenix.ssp.TParams;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;
import com.cyvenor.thirdsdk.playcore.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoAdapter extends RecyclerView.Adapter {

    /**
     * Payload for notifyItemChanged that makes binding only refresh the countdown text, without
     * touching the ad view.
     */
    public static String countDownPayload = "update_countDown";

    /**
     * Backing rows. A row's index here is the key used in every ad map below.
     */
    public List<VideoBean> videos;

    /**
     * Loaded ad view per position. A key mapped to null means the SDK answered with no ad, and
     * binding treats that like a missing key by calling loadAd.
     */
    public HashMap<Integer, NativeExpressADView> nativeAdViews;

    /**
     * Held weakly, so this map does not keep the ad object alive. Every reader checks get() for
     * null before use.
     */
    public HashMap<Integer, WeakReference<NativeExpressAD>> nativeAdRefs;

    /**
     * Appended on every loadAd that passes its early returns, so a position can appear more than
     * once. updateVisibleAds and setFullScreenAll iterate over it.
     */
    public List<Integer> loadedPositions;

    /***当前播放的位置***/
    public int currentPosition;

    public boolean isPaused = false;

    /**
     * Sent to the SDK as the "from" parameter. The value "immersion" switches setAdVisible to the
     * neighbour-aware path.
     */
    private String mode = "";

    public RecyclerView recyclerView;

    /**
     * Last remaining ad time from onUpdateAdTime. One value is shared by all ad rows, and
     * countdown rebinds show it only when it is zero or more.
     */
    private int adCountDown;

    public abstract void bindContentHolder(BaseHolder holder, final int position);

    public abstract BaseHolder createContentHolder(ViewGroup parent, int viewType);

    /**
     * Layout inflated for ad rows. It must contain the ids that AdHolder looks up.
     */
    public abstract int getLayoutResId();

    public AdPlaybackListener playbackListener;

    public AdActionListener adActionListener;

    public void setAdActionListener(AdActionListener adActionListener) {
        this.adActionListener = adActionListener;
    }

    /**
     * Gets video-ad start and finish for a position, forwarded from the SDK's inner listener.
     */
    public interface AdPlaybackListener {
        void onAdStarted(int position);

        void onAdFinished(int position);
    }

    /**
     * Host hooks. The SDK polls isFullScreen, and binding also reads it when an ad view is put
     * back into a row.
     */
    public interface AdActionListener {
        void onFullScreenClicked(int position);

        void onBackClicked(int position);

        boolean isFullScreen();

        void onAdClosed(int position, View view);
    }

    public void setPlaybackListener(AdPlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public BaseVideoAdapter(List<VideoBean> videos) {
        nativeAdViews = new HashMap<>();
        nativeAdRefs = new HashMap<>();
        loadedPositions = new ArrayList<>();
        this.videos = videos;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSource(String mode) {
        this.mode = mode;
    }

    /**
     * In immersion mode this acts on a loaded ad next to the current row. Otherwise showing
     * resumes only the current position's ad, and hiding does nothing.
     */
    public void setAdVisible(boolean show) {
        if ("immersion".equals(mode)) {
            updateVisibleAds(show);
        } else if (show) {
            resumeAd(currentPosition);
        }
    }

    /**
     * Walks loadedPositions in insertion order and picks the first position within one row of
     * currentPosition whose cached view exists and is not reported as shown. It resumes or pauses
     * that ad, then stops. Example: with currentPosition 5 and loaded [2, 4, 6], 2 is skipped, and
     * if 4 qualifies, 6 is never checked.
     */
    public void updateVisibleAds(boolean show) {
        try {
            int count = loadedPositions.size();
            for (int i = 0; i < count; i++) {
                Integer pos = loadedPositions.get(i);
                if (pos != null && Math.abs(pos - currentPosition) <= 1) {
                    NativeExpressADView adView = nativeAdViews.get(pos);
                    if (adView != null && adView.getView() != null && !PlayViewUtils.isShown(adView.getView())) {
                        if (show) {
                            resumeAd(pos);
                            break;
                        } else {
                            pauseAd(pos);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses every ad whose weak reference is still live. Collected entries are skipped.
     */
    public void pauseAllAds() {
        try {
            for (Map.Entry<Integer, WeakReference<NativeExpressAD>> entry : nativeAdRefs.entrySet()) {
                WeakReference<NativeExpressAD> refAd = entry.getValue();
                if (refAd == null || refAd.get() == null) {
                    continue;
                }
                refAd.get().paused();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the position has no reference or its ad was collected.
     */
    public void pauseAd(int postion) {
        try {
            WeakReference<NativeExpressAD> refAd = nativeAdRefs.get(postion);
            if (refAd == null || refAd.get() == null) {
                return;
            }
            new StringBuilder().append("pause@ postion =").append(postion);
            refAd.get().paused();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeAd(int postion) {
        try {
            WeakReference<NativeExpressAD> refAd = nativeAdRefs.get(postion);
            if (refAd == null || refAd.get() == null) {
                return;
            }
            new StringBuilder().append("resume@ postion =").append(postion);
            refAd.get().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the row has no ad or the index is out of range; the exception is
     * swallowed.
     */
    public boolean isAdClosed(int postion) {
        try {
            if (videos.get(postion).getAd() != null) {
                return videos.get(postion).getAd().isClosed;
            }
        } catch (Throwable ex) {
        }
        return false;
    }

    public HashMap<Integer, NativeExpressADView> getNativeAdViews() {
        return nativeAdViews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 are passed through as they are. Any other type falls back to
        // RecyclerView's default view type.
        int type = videos.get(position).getType();
        if (1 == type) {
            return 1;
        }
        if (2 == type) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The payload and non-payload bind paths both end in bindHolderWithPayloads.
        bindHolderWithPayloads((BaseHolder) holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    public void onRecyclerViewAttach(RecyclerView recyclerView, int visibleCount) {
    }

    @NonNull
    public BaseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 2 gets an AdHolder. Type 1 and every other type are created by the
        // subclass.
        if (2 == viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
            return new AdHolder(listItem);
        } else {
            return createContentHolder(parent, viewType);
        }
    }

    public void bindHolder(BaseHolder holder, int position) {
        // An empty payload list selects the full bind path.
        bindHolderWithPayloads(holder, position, new ArrayList());
    }

    @Override
    public int getItemCount() {
        return null == videos ? 0 : videos.size();
    }

    /**
     * For ad rows, a non-empty payload list only refreshes the countdown. An empty list rebuilds
     * the ad container, either from the cached view or through a new load. Content rows go to the
     * subclass.
     */
    public void bindHolderWithPayloads(@NonNull BaseHolder holder, int position, @NonNull List<Object> payloads) {
        final VideoBean vb = videos.get(position);
        if (holder instanceof AdHolder) {
            AdHolder h = (AdHolder) holder;
            h.position = position;
            AdTopBar topBar = h.topBar;
            if (payloads != null && payloads.size() != 0) {
                // Only the first payload is checked, and nothing but the top bar text changes.
                if (countDownPayload.equals(payloads.get(0)) && null != topBar) {
                    if (adCountDown >= 0) {
                        topBar.setTvAdCountDownText(adCountDown);//设置更新的时间
                        topBar.setTvAdSkipText("广告剩余");
                    }
                }
            } else {
                // A recycled holder may still contain another position's ad, so the container is
                // cleared first.
                h.adContainer.removeAllViews();
                if (nativeAdViews.containsKey(position)) {
                    NativeExpressADView adView = nativeAdViews.get(position);
                    if (adView != null) {
                        h.adContainer.removeAllViews();

                        View view = adView.getView();
                        // An ad view can have only one parent. It is detached from its previous
                        // container, which may be another recycled row, because addView would
                        // throw otherwise.
                        ViewGroup parent = (ViewGroup) view.getParent();
                        PlayViewUtils.removeFromParent(parent, view);
                        if (adActionListener != null) {
                            // Matches the ad's full/half-screen mode to the host's current state
                            // before the view is shown.
                            updateScreenAt(position, adActionListener.isFullScreen());
                        }
                        // Restores the margin, which a close may have cleared on this recycled
                        // holder.
                        h.setBottomMargin(false);
                        h.adContainer.addView(view);
                    } else {
                        // A cached null means no ad was returned earlier. If that row was marked
                        // closed, this call returns at once.
                        loadAd(vb, position, h);
                    }
                } else {
                    loadAd(vb, position, h);
                }

            }
        } else {
            System.out.println("eeee onBindViewHolder position = " + position);
            bindContentHolder(holder, position);
        }
    }

    /**
     * Set when an ad loads. notifyScreenChanged uses it once, so only its first call after each
     * load reaches the ad.
     */
    private boolean screenChangePending;

    /**
     * 广告 view 是/否可见回调
     */
    public void onAdVisibilityChanged(boolean isVisible, int position) {

    }

    public ADSize adSize = new ADSize(-1, -2);

    /**
     * Returns early when the holder has no view or context, or when the row's ad is already
     * closed. vb.getAd() must be non-null, because its aid is read before the closed check. Every
     * callback below captures this call's position.
     */
    public void loadAd(final VideoBean vb, int position, final BaseHolder holder) {
        if (holder == null || holder.rootView == null || holder.rootView.getContext() == null) {
            return;
        }
        System.out.println("eeee loadAd " + position);
        TParams tParams = new TParams();
        tParams.setNid(AppInfo2.getNid());
        tParams.setPosition(position);
        tParams.setFrom(mode);
        final String pid = MgtvPlayerConstants.MGSDK_PPID;
        final String aid = vb.getAd().aid;

        if (vb.getAd().isClosed) {
            return;
        }

        Activity activity = AppOpener.getActivity(holder.rootView.getContext());
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, pid, aid, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                System.out.println("eeee onADLoaded ");
                if (adList != null && adList.size() > 0) {
                    // Only the first returned ad view is used.
                    screenChangePending = true;
                    NativeExpressADView adView = adList.get(0);
                    nativeAdViews.put(position, adView);
                    // Rebinding the row lets bindHolderWithPayloads find the cached view and
                    // attach it. For one position with a recycler set, the notification is posted.
                    notifyRangeChanged(position, position);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                Logger2.debug("lyzzzz", "onRenderSuccess", true);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                Logger2.debug("lyzzzz", "onRenderFail", true);
                // Removes the row after a short delay and reports the ad as no longer visible.
                removeAdAsync(position);
                onAdVisibilityChanged(false, position);
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Logger2.debug("lyzzzz", "onADExposure", true);
                onAdVisibilityChanged(true, position);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {

            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                try {
                    if (nativeAdViews.containsKey(position)) {
                        markAdClosed(position);
                        if (holder instanceof AdHolder) {
                            AdHolder h = (AdHolder) holder;
                            h.setBottomMargin(true);
                        }
                        NativeExpressADView adView1 = nativeAdViews.remove(position);
                        nativeAdRefs.remove(position);
                        notifyItemRemoved(position);
                        AdActionListener adActionListener = BaseVideoAdapter.this.adActionListener;
                        if (adActionListener != null && adView1 != null) {
                            adActionListener.onAdClosed(position, adView1.getView());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNoAd(@NonNull AdError error) {
                Logger2.debug("lyzzzz", "adError:", true);
                // Stores null for the position, so the key exists. closeAdAsync then marks the row
                // closed, so a rebind goes to loadAd and returns at the closed check.
                nativeAdViews.put(position, null);
                closeAdAsync(position);
            }
        }, 5, tParams);
        nativeExpressAD.loadAd(1);
        // Second listener for player-level events: screen mode, start/finish, countdown, and the
        // back and full-screen buttons.
        nativeExpressAD.setADListenerPro(new NativeInnerListener() {
            @Override
            public boolean isFullScreen() {
                AdActionListener adActionListener = BaseVideoAdapter.this.adActionListener;
                if (adActionListener != null) {
                    return adActionListener.isFullScreen();
                }
                return false;
            }

            @Override
            public void onVideoADStart() {
                notifyAdStarted(position);
            }

            @Override
            public void onADFinish() {
                notifyAdFinished(position);
                Logger2.debug("BaseVideoAdapter", "onADFinish", true);
            }

            @Override
            public void onUpdateAdTime(int time) {
                // Posted through the RecyclerView so the change notification runs on its UI
                // thread. It carries countDownPayload, so only the top bar text is updated.
                adCountDown = time;
                if (recyclerView != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position, countDownPayload);
                        }
                    });
                }
            }

            @Override
            public void onClickBackButton() {
                if (adActionListener != null) {
                    adActionListener.onBackClicked(position);
                }
            }

            @Override
            public void onClickFullScreenButton() {
                if (adActionListener != null) {
                    adActionListener.onFullScreenClicked(position);
                }
            }
        });
        Logger2.debug("lyzzzz", "nativeAd:position " + position + "@@nativeAd", true);
        // The ad is only reachable through this weak reference, and the position is recorded for
        // the bulk operations.
        nativeAdRefs.put(position, new WeakReference<>(nativeExpressAD));
        loadedPositions.add(position);
    }

    /**
     * After 10 ms, and only if the position is still cached, the row is marked closed while its
     * index still points to the ad row. Then the caches are dropped, the row is removed from
     * videos, and the removal is notified. Errors are ignored.
     */
    public void removeAdAsync(final int position) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (nativeAdViews.containsKey(position)) {
                        markAdClosed(position);
                        nativeAdViews.remove(position);
                        nativeAdRefs.remove(position);
                        videos.remove(position);
                        notifyItemRemoved(position);
                    }
                } catch (Throwable ex) {
                }
            }
        }, 10L);
    }

    /**
     * Sets the ad's closed flag. Out-of-range indexes and rows without an ad are ignored.
     */
    private void markAdClosed(int postion) {
        try {
            if (videos.get(postion).getAd() != null) {
                videos.get(postion).getAd().isClosed = true;
            }
        } catch (Throwable ex) {
        }
    }

    /**
     * Only marks the row closed after 10 ms. Nothing is removed from the list.
     */
    public void closeAdAsync(final int postion) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != videos) {
                        markAdClosed(postion);
                    }
                } catch (Throwable ex) {
                }
            }
        }, 10L);
    }

    /**
     * An inverted or negative range triggers a full refresh. One position with a recycler is
     * posted as a single change. Otherwise the range is inclusive, so start 3 and end 5 give
     * notifyItemRangeChanged(3, 3).
     */
    public void notifyRangeChanged(int start, int end) {
        System.out.println("eeee updateRange " + start + " " + end);
        if (start < 0 || end < 0 || start > end) {
            notifyDataSetChanged();
            return;
        }
        if (start == end && recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(start);
                }
            });
            return;
        }
        notifyItemRangeChanged(start, end - start + 1);
    }

    /**
     * true calls noticeFullScreen and false calls noticeHarlfScreen on every loaded position with
     * a live ad. A position listed twice gets the call twice.
     */
    public void setFullScreenAll(boolean fullScreen) {
        try {
            int size = loadedPositions.size();
            for (int i = 0; i < size; i++) {
                Integer pos = loadedPositions.get(i);
                if (pos == null) {
                    continue;
                }
                WeakReference<NativeExpressAD> refAd = nativeAdRefs.get(pos);
                if (refAd == null || refAd.get() == null) {
                    continue;
                }
                if (fullScreen) {
                    refAd.get().noticeFullScreen();
                } else {
                    refAd.get().noticeHarlfScreen();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The pending flag is cleared before the lookup, so it is used up even when no live ad exists
     * at that position.
     */
    public void notifyScreenChanged(int postion, boolean isVideoPortrait) {
        if (screenChangePending) {
            screenChangePending = false;
            try {
                WeakReference<NativeExpressAD> refAd = nativeAdRefs.get(postion);
                if (refAd == null || refAd.get() == null) {
                    return;
                }
                System.out.println("eeee noticeScreenChanged@ i =" + postion + " isLand = " + isVideoPortrait);

                if (isVideoPortrait) {
                    refAd.get().noticeFullScreen();
                } else {
                    refAd.get().noticeHarlfScreen();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same mapping as notifyScreenChanged, but it does not depend on the pending flag.
     */
    public void updateScreenAt(int postion, boolean isVideoPortrait) {
        try {
            WeakReference<NativeExpressAD> refAd = nativeAdRefs.get(postion);
            if (refAd == null || refAd.get() == null) {
                return;
            }
            System.out.println("eeee noticeScreenChanged@ postion =" + postion + " isLand = " + isVideoPortrait);

            if (isVideoPortrait) {
                refAd.get().noticeFullScreen();
            } else {
                refAd.get().noticeHarlfScreen();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void notifyAdFinished(int postion) {
        if (playbackListener != null) {
            playbackListener.onAdFinished(postion);
        }
    }

    public void notifyAdStarted(int postion) {
        if (playbackListener != null) {
            playbackListener.onAdStarted(postion);
        }
    }

    /**
     * Returns null when the list is null or the position is at or past its end.
     */
    public VideoBean getVideo(int position) {
        if (null == videos) {
            return null;
        }
        if (position < videos.size()) {
            return videos.get(position);
        } else {
            return null;
        }
    }

    /**
     * Clears the ad caches and the rows. No change notification is issued here.
     */
    public void clearAll() {
        nativeAdViews.clear();
        nativeAdRefs.clear();
        videos.clear();
    }

}
