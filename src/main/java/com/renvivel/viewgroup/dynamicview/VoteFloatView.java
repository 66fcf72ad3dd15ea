/*
 * Floating vote panel that attaches itself to the container and params handed to prepareContainer,
 * shows a VASTFloatAd's vote group in a horizontal list, and switches to a results list once a
 * vote is cast. prepareContainer has to run before appear or updateAd, because both re-add the
 * view using the stored container and params. An unvoted group gets a tap listener that leads to
 * sendVote, which marks the group selected, normalises the weights and installs a result-mode
 * adapter. setFullSreen chooses between the two layout variants of each state.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.model.AdGroup2;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.model.WeightedAd;
import com.teltenix.net.auth.UrlSigner;

import java.util.List;

public class VoteFloatView extends FlipFramelayout {

    /**
     * Set by appear and updateAd, cleared by disappear, and returned by isVisiblity.
     */
    private boolean visible4 = false;
    private ViewGroup container;
    private CornerViewImp.EventAdapter eventListener4;
    private ViewGroup.MarginLayoutParams containerParams3;
    /**
     * This view is the detector's listener, so onDown and the other gesture overrides below
     * receive its callbacks; dispatchTouchEvent feeds it every event.
     */
    public GestureDetector gestureDetector3 = new GestureDetector(this);
    private boolean interceptTouch;
    private RecyclerView recyclerView;
    private TextView titleView4;
    private ImageView closeButton;
    /**
     * Read only when an adapter is built, so setFullSreen must run before updateAd or a vote to
     * take effect.
     */
    private boolean fullScreen2 = false;
    private VoteAdapter adapter;


    public VoteFloatView(@NonNull Context context) {
        super(context);
        this.setOnTouchListener(this);
        init(context);
    }

    public VoteFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        init(context);
    }

    public VoteFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
        init(context);
    }

    public void setFullSreen(boolean isFullScreen) {
        this.fullScreen2 = isFullScreen;
    }

    @Override
    public void appear(boolean imperative) {
        // Removing first means a repeated appear re-adds the view instead of adding one that
        // already has this parent, which Android rejects.
        ViewUtils.removeViewSafe(container, this);
        ViewUtils.addViewWithParams(container, this, containerParams3);
        visible4 = true;
        // Only an imperative appear resets the children with hideViews and replays the entrance
        // animation.
        if (imperative) {
            hideViews();
            playAppearAnimation();
        }
    }

    @Override
    public void disappear(boolean imperative) {
        ViewUtils.removeViewSafe(container, this);
        visible4 = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch. Returning true tells the parent
        // this view consumed the event whatever its children did, so the rest of the gesture keeps
        // arriving here.
        this.gestureDetector3.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When interceptTouch is set, the detector decides whether the event is consumed;
        // otherwise the plain View handling applies.
        if (this.interceptTouch) {
            return this.gestureDetector3.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true keeps the detector tracking the rest of the gesture; clickability is
        // turned off while touches are intercepted.
        if (this.interceptTouch) {
            setClickable(false);
        } else {
            setClickable(true);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    private void init(Context context) {
    }

    @Override
    public void hideViews() {
    }

    @Override
    public void showViews() {
    }

    @Override
    public CornerSchemeView prepareContainer(ViewGroup container, ViewGroup.MarginLayoutParams params) {
        this.container = container;
        this.containerParams3 = params;
        return this;
    }

    @Override
    public CornerViewImp setInterectAnimation(Animation in, Animation out) {
        return null;
    }

    @Override
    public void bindData(Object data) {
        // data must be a VASTFloatAd; any other type throws ClassCastException here.
        VoteFloatView.this.updateAd((VASTFloatAd) data);
    }

    @Override
    public VoteFloatView getSchemeView() {
        return this;
    }

    @Override
    public void updateAd(final VASTFloatAd ad) {
        ViewUtils.removeViewSafe(container, this);
        ViewUtils.addViewWithParams(container, this, containerParams3);
        // The adapter has to exist before it is set on the list below. initAdapter only builds one
        // when none exists, so later calls keep the current adapter.
        initAdapter(ad.getVoteMessage());
        recyclerView = (RecyclerView) findViewById(2131364106);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        visible4 = true;
        closeButton = (ImageView) findViewById(2131362513);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener4 != null) {
                    eventListener4.onAppear();
                }
            }
        });
        // Only a close value of exactly 1 shows the close button; any other value hides it.
        if (ad.getClose() == 1) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        AdGroup2 voteMessage = ad.getVoteMessage();
        // The title is set only when the group id is non-empty; its background takes the colour
        // from getClickThrough at alpha 204 of 255, i.e. 80% opaque.
        if (!TextUtils.isEmpty(voteMessage.getGroupId())) {
            titleView4 = (TextView) findViewById(2131364214);
            titleView4.setText(voteMessage.getGroupId());
            GradientDrawable gd = (GradientDrawable) titleView4.getBackground();
            if (gd != null) {
                gd.setColor(StringUtils2.parseColorOrWhite(voteMessage.getClickThrough()));
                gd.setAlpha(204);
            }
        }
        // Both inherited container fields are pointed at the same frame before the entrance
        // animation plays.
        playerContainer = frameContainer = (FrameLayout) findViewById(2131364237);
        playAppearAnimation();
        if (eventListener4 != null) {
            eventListener4.onDisappear();
        }
    }

    private void initAdapter(AdGroup2 voteMessage) {
        final AdGroup2 group = voteMessage;
        final List<WeightedAd> ads = group.getAds();
        if (adapter == null) {
            // A group already voted on opens in result mode (4 fullscreen, 6 otherwise) with no
            // listener; an open vote uses mode 3 or 5 and a listener that rechecks isSelected at
            // tap time.
            if (group.isSelected()) {
                if (fullScreen2) {
                    adapter = new VoteAdapter(ads, getContext(), 4);
                } else {
                    adapter = new VoteAdapter(ads, getContext(), 6);
                }
            } else {
                if (fullScreen2) {
                    adapter = new VoteAdapter(ads, getContext(), 3);
                } else {
                    adapter = new VoteAdapter(ads, getContext(), 5);
                }
                adapter.setVoteListener(new VoteAdapter.OnVoteListener() {
                    @Override
                    public void onVote(WeightedAd voteOption) {
                        if (!group.isSelected()) {
                            onVoteSelected(VoteFloatView.this, group, voteOption, ads);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean isVisiblity() {
        return visible4;
    }

    @Override
    public void startTurning() {


    }

    @Override
    public void stopTurning() {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setEventListener(final CornerViewImp.EventAdapter eventListener) {
        this.eventListener4 = eventListener;
    }

    private void sendVote(final AdGroup2 group, final WeightedAd selectedItem, final List<WeightedAd> ads) {
        if (group != null) {
            // A null group is skipped here, but the weights are still normalised and the results
            // still shown.
            group.setSelected(true);
        }
        // The weights are normalised in the same list the new adapter displays, so the percentages
        // shown are the normalised values; recyclerView must already have been set by updateAd.
        WeightedAd.normalizeWeights(ads);
        // The result-mode adapter gets no vote listener, so its rows stop taking votes.
        if (fullScreen2) {
            adapter = new VoteAdapter(ads, getContext(), 4);
        } else {
            adapter = new VoteAdapter(ads, getContext(), 6);
        }
        recyclerView.setAdapter(adapter);
        // The request goes out only when the chosen option has a video URL, signed with source
        // type 1 and auth parameters from the context.
        if (!TextUtils.isEmpty(selectedItem.getVideoUrl())) {
            RequestFacade.sendRequest(
                    new UrlSigner().setSourceType(1).setUrl(selectedItem.getVideoUrl())
                            .addAuthParams(getContext()), new JsonCallback() {

                        @Override
                        public void onComplete(Object result) {

                        }

                        @Override
                        public void onSuccess(@NonNull Object result) {

                        }

                        @Override
                        public void onError(int retcode, int retsubcode, @Nullable String message, @Nullable Throwable throwable, String response) {

                        }


                    });
        }
    }

    /**
     * Static entry used by the adapter's listener; it forwards to the private sendVote.
     */
    public static void onVoteSelected(VoteFloatView voteFloatView, AdGroup2 group, WeightedAd selectedItem, List<WeightedAd> ads){
        voteFloatView.sendVote(group, selectedItem, ads);
    }

}
