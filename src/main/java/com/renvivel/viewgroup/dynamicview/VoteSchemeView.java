/*
 * Vertical vote panel driven by an AdGroup whose first ad carries the vote group. renderData
 * checks that nested data, attaches the view to the container given by prepareContainer when it is
 * not already visible, builds a VoteAdapter, fills the title text and images, and reports a start
 * event. Tapping an option leads to sendVote, which marks the group selected, normalises weights,
 * marks the chosen option prepared and swaps in a mode 2 adapter. Closing, by the out animation or
 * by the title image, detaches the view, reports through the tracker and notifies the event
 * listener.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.AdGroup;
import com.teltenix.model.AdGroup2;
import com.teltenix.model.BaseAdInfo;
import com.teltenix.model.WeightedAd;
import com.teltenix.report.AdEventTracker;

import java.util.List;

public class VoteSchemeView extends RelativeLayout implements CornerSchemeView {

    private ViewGroup container;
    private Animation outAnimation;
    private Animation inAnimation;
    /**
     * Cleared at the start of disappear, before any out animation, so isVisiblity is already false
     * while the animation plays.
     */
    private boolean visible = false;
    private ViewGroup.MarginLayoutParams containerParams;
    private CornerViewImp.EventAdapter eventListener;
    private AdGroup data;
    private RecyclerView recyclerView;
    private VoteAdapter adapter;
    /**
     * Field initialisers run after the View constructor returns, so getContext() is already set
     * here.
     */
    private AdEventTracker tracker = new AdEventTracker(getContext());

    @Override
    public void appear(boolean imperative) {
        // The view is added without being removed first; renderData calls this only while
        // isVisiblity is false.
        ViewUtils.addViewWithParams(container, this, containerParams);
        visible = true;
        if (imperative) { // 直接播放in动画
            if (inAnimation != null) {
                startAnimation(inAnimation);
            }
        }
    }

    @Override
    public void disappear(boolean imperative) {
        visible = false;
        if (imperative) { // 直接播放out动画
            if (outAnimation != null) {
                // On animation end, disappear(false) detaches the view, a close is reported for
                // the first ad and the listener is told; this needs data set by renderData.
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        disappear(false);
                        tracker.reportClose((BaseAdInfo) data.getAds().get(0));
                        if (eventListener != null) {
                            eventListener.onAppear();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(outAnimation);
                // Returning here leaves the removal to the animation's end.
                return;
            }
        }
        // Removal is handed to MainThreadUtils.runOnMainThread, as view hierarchy changes belong
        // on the UI thread.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.removeViewSafe(container, VoteSchemeView.this);
            }
        });
    }

    @Override
    public CornerSchemeView prepareContainer(ViewGroup container, ViewGroup.MarginLayoutParams params) {
        this.container = container;
        this.containerParams = params;
        return this;
    }

    @Override
    public CornerViewImp setInterectAnimation(Animation in, Animation out) {
        this.inAnimation = in;
        this.outAnimation = out;
        return this;
    }

    public VoteSchemeView(Context context) {
        super(context);
    }

    public VoteSchemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteSchemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initAdapter(final AdGroup2 group) {
        final List<WeightedAd> ads = group.getAds();
        // Voted groups show results (mode 2); otherwise the first option's click URL picks image
        // rows (mode 1) or text-only rows (mode 0) for every option.
        if (group.isSelected()) {
            adapter = new VoteAdapter(ads, getContext(), 2);
        } else {
            if (TextUtils.isEmpty(ads.get(0).getClickUrl())) {
                adapter = new VoteAdapter(ads, getContext(), 0);
            } else {
                adapter = new VoteAdapter(ads, getContext(), 1);
            }
        }
        // The listener is attached in result mode too, but it rechecks isSelected at tap time, so
        // taps on a voted group do nothing.
        adapter.setVoteListener(new VoteAdapter.OnVoteListener() {
            @Override
            public void onVote(WeightedAd voteOption) {
                if (!group.isSelected()) {
                    onVoteSelected(VoteSchemeView.this, group, voteOption, ads);
                }
            }
        });
    }

    private void sendVote(final AdGroup2 group, final WeightedAd selectedItem, final List<WeightedAd> ads) {
        group.setSelected(true);
        WeightedAd.normalizeWeights(ads);
        // Marking the choice prepared gives it view type 1, so the mode 2 adapter uses its
        // distinct layout for that row only.
        selectedItem.setPrepared(true);
        adapter = new VoteAdapter(ads, getContext(), 2);
        recyclerView.setAdapter(adapter);
        tracker.reportTrackingUrl(selectedItem);
    }

    public static void onVoteSelected(VoteSchemeView voteView, AdGroup2 group, WeightedAd selectedItem, List<WeightedAd> ads) {
        voteView.sendVote(group, selectedItem, ads);
    }

    @NonNull
    @Override
    public void bindData(Object data) {
        // data must be an AdGroup; any other type throws ClassCastException.
        renderData((AdGroup) data);
    }

    @Override
    public View getSchemeView() {
        return null;
    }

    @Override
    public boolean isVisiblity() {
        return visible;
    }

    @Override
    public void startTurning() {

    }

    @Override
    public void stopTurning() {

    }

    @Override
    public void setEventListener(CornerViewImp.EventAdapter eventListener) {
        this.eventListener = eventListener;
    }

    @NonNull
    public void renderData(AdGroup data) {

        // Returns without touching any state when the first ad's list is empty, or when any link
        // from data to the first ad, its vote message or that message's ads is missing.
        if (data == null || data.getAds() == null || data.getAds().size() <= 0 || data.getAds().get(0) == null
                || ((BaseAdInfo) data.getAds().get(0)).getVoteMessage() == null || ((BaseAdInfo) data.getAds().get(0))
                .getVoteMessage().getAds() == null) {
            return;
        }
        this.data = data;
        final AdGroup2 group = ((BaseAdInfo) data.getAds().get(0)).getVoteMessage();
        if (!isVisiblity()) {
            appear(false);
        }
        // A new adapter is built on every render, so a rerender reflects the group's current
        // selected state; it must exist before the list is configured below.
        initAdapter(group);
        recyclerView = (RecyclerView) findViewById(2131364106);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        TextView titleView = (TextView) findViewById(2131363501);
        if (titleView != null && !TextUtils.isEmpty(group.getGroupId())) {
            titleView.setText(group.getGroupId());
        }
        ImageView titleImg = (ImageView) findViewById(2131362010);
        // The title image URL comes from getTitle and the icon's from getUrl; each loads only when
        // non-empty.
        if (titleImg != null && !TextUtils.isEmpty(group.getTitle())) {
            ImageUtil.loadUri(titleImg, Uri.parse(group.getTitle()), ImageOptions.toBuilder(group.getTitle(), ImageOptions.DEFAULT)
                    .setPlaceholderId(0).build(), null);
        }
        // Tapping the title image, when the layout has one, closes the panel.
        if (titleImg != null) {
            titleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss(VoteSchemeView.this);
                }
            });
        }
        ImageView imgIcon = (ImageView) findViewById(2131364213);
        if (imgIcon != null && !TextUtils.isEmpty(group.getUrl())) {
            ImageUtil.loadUri(imgIcon, Uri.parse(group.getUrl()),
                    ImageOptions.toBuilder(group.getUrl(), ImageOptions.DEFAULT)
                            .setPlaceholderId(0).setCircle(true).build(), null);
        }
        // The in animation plays on every render, even though appear(false) above skipped it.
        if (inAnimation != null) {
            startAnimation(inAnimation);
        }
        tracker.reportStart((BaseAdInfo) data.getAds().get(0));
    }


    /**
     * Detaches without the out animation, reports a click for the first ad, then calls
     * onAppearDelayed(0); data must already have been set by renderData.
     */
    private void close() {
        disappear(false);
        tracker.reportClick((BaseAdInfo) data.getAds().get(0));
        if (eventListener != null) {
            eventListener.onAppearDelayed(0);
        }
    }

    /**
     * Static entry used by the title image's click listener.
     */
    public static void dismiss(VoteSchemeView voteSchemeView) {
        voteSchemeView.close();
    }

}
