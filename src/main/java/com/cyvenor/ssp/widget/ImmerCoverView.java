/*
 * Cover overlay for an immersive video item. It shows a thumbnail, a loading indicator, a play
 * button, a retry panel and a click area, and switches among them on play-state codes from the
 * attached PlayerControl. setVideoInfo stores the item and decides whether the click area is
 * shown; refresh then loads the item's picture into the thumbnail with Glide. A highlight effect
 * animates a background view's color; stopHighlight resets it, and it runs on creation, on each
 * refresh, and whenever the window loses focus or stops being visible. Clicks go to the controller
 * (play, retry) or to listeners set by the owner (item click, auto-play).
 */
package com.cyvenor.ssp.widget;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.cyvenor.ssp.adapter.listener.OnItemClickListener;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.immersion.listener.AutoPlayClickListener;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;

public class ImmerCoverView extends FrameLayout implements ControlComponent {

    private PlayerControl controller;
    private ImageView thumb;
    private ImageView playButton;

    private FrameLayout retryLayout;
    public ProgressBar progressBar;
    public LinearLayout loadingLayout;

    private TextView tipText;
    private View clickView;

    /**
     * Item bound by setVideoInfo; it is passed to the item click listener and read by refresh.
     */
    public VideoInfoBean videoInfo;

    private FrameLayout adContainer;
    private OnItemClickListener itemClickListener;
    private AutoPlayClickListener autoPlayClickListener;

    public boolean windowVisible;//添加此View的窗口是否显示，如果窗口不显示，需要停止高亮

    private View backgroundView;
    /**
     * Last window focus value seen, so that only real changes are acted on.
     */
    public boolean hasWindowFocus;
    /**
     * Running color animation, cancelled by stopHighlight.
     */
    public ValueAnimator highlightAnimator;
    /**
     * Runs startHighlight on the main thread for any message it gets; stopHighlight removes
     * pending messages whose what is 1.
     */
    private Handler highlightHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            startHighlight();
        }
    };

    public ImmerCoverView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ImmerCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImmerCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void attach(@NonNull PlayerControl controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The selected flag marks that this method showed the play button. Hiding acts only when
        // the flag is set, so a button shown by play state 9, which clears the flag, stays visible
        // when the controller hides its controls.
        if (isVisible) {
            playButton.setSelected(true);
            playButton.setVisibility(VISIBLE);
        } else {
            if (!playButton.isSelected()) return;
            playButton.setSelected(false);
            playButton.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each state sets only the children listed, and anything untouched keeps its last
        // visibility, so the result depends on the order in which states arrive. States 2, 3 and 4
        // leave the cover's own visibility alone; state 13 also shows a toast from a string
        // resource; unlisted states are ignored.
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                break;
            case 1:
            case 7:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
            case 3:
            case 4:
                loadingLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                retryLayout.setVisibility(GONE);
                break;
            case 5:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                retryLayout.setVisibility(GONE);
                break;
            case 8:
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                retryLayout.setVisibility(GONE);
                break;
            case 9:
                setVisibility(VISIBLE);
                thumb.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                playButton.setSelected(false);
                progressBar.setVisibility(GONE);
                retryLayout.setVisibility(GONE);
                break;
            case 13:
                progressBar.setVisibility(GONE);
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                Toast.makeText(getContext(), 2131887366, Toast.LENGTH_SHORT).show();
                break;
            case 14:
                setVisibility(VISIBLE);
                retryLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                // Raises the retry panel above its siblings so it is drawn on top and receives the
                // clicks.
                retryLayout.bringToFront();
                playButton.setVisibility(GONE);
                thumb.setVisibility(VISIBLE);
                break;
            case 16:
                progressBar.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Repeated callbacks with the same value are ignored; gaining focus does not restart the
        // highlight, only losing it stops it.
        if (hasWindowFocus==this.hasWindowFocus) return;
        this.hasWindowFocus=hasWindowFocus;
        if (!hasWindowFocus){
            stopHighlight();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Same pattern for window visibility: windowVisible keeps the last value, and any value
        // other than VISIBLE (INVISIBLE or GONE) stops the highlight.
        if (visibility==View.VISIBLE){
            if (windowVisible) return;
            windowVisible=true;
        }
        else{
            if (!windowVisible) return;
            windowVisible=false;
            stopHighlight();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_imme_cover, this, true);
        thumb = findViewById(R.id.thumb);
        //播放按钮
        playButton = findViewById(R.id.iv_cover_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked for null because the button can be clicked before attach.
                if (controller!=null) controller.togglePlay();
            }
        });

        progressBar = findViewById(R.id.loading);
        progressBar.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);

        loadingLayout = findViewById(R.id.loading_tip_ll);
        loadingLayout.setVisibility(VISIBLE);


        //重试
        retryLayout = findViewById(R.id.retry);
        tipText = findViewById(R.id.tip_tv);
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The auto-play listener runs before controller.start(); unlike the play button,
                // this path needs attach to have happened.
                retryLayout.setVisibility(GONE);
                if (autoPlayClickListener != null) {
                    autoPlayClickListener.onAutoPlayClick();
                }
                controller.start();
            }
        });

        clickView = findViewById(R.id.click_view);

        backgroundView=(View)findViewById(R.id.background_view);
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes videoInfo as it is bound, which is null until setVideoInfo is called.
                    itemClickListener.onItemClick(videoInfo);
                }
            }
        });

        adContainer = findViewById(R.id.ad_container);
        // Puts the background view in its base color from the start.
        stopHighlight();
    }

    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
        // videoInfo must not be null here. The click area is shown only when both the schema and
        // the vcode are non-empty; otherwise it is set to GONE.
        if (TextUtils.isEmpty(videoInfo.getIntactSchema()) || TextUtils.isEmpty(videoInfo.getIntactVcode())) {
            PlayViewUtils.setVisibility(clickView, GONE);
        } else {
            PlayViewUtils.setVisibility(clickView, VISIBLE);
        }
    }

    /** Shows the current video's picture (imgX, else imgY) with the plain background, for a new bind. */
    public void refresh() {
        stopHighlight();
        if (videoInfo == null || thumb == null) {
            return;
        }
        // imgX is used when it is non-empty; e.g. an empty imgX with a non-empty imgY loads imgY.
        String img = !TextUtils.isEmpty(videoInfo.getImgX()) ? videoInfo.getImgX() : videoInfo.getImgY();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getContext()).load(img).into(thumb);
        } else {
            // Clearing the Glide target cancels any load still pending from an earlier bind, so an
            // old picture cannot land on this thumbnail later.
            Glide.with(getContext()).clear(thumb);
            thumb.setImageDrawable(null);
        }
    }

    private void startHighlight(){
        if (backgroundView!=null){
            // Sets the first color before the animator starts, so the previous background does not
            // flash.
            backgroundView.setBackgroundColor(Color.parseColor("#10FF4500"));
            // ArgbEvaluator makes the five packed ARGB ints blend per channel; plain int
            // interpolation would give unrelated colors between the steps. A repeat count of 0
            // plays it once over 1500 ms, and it stays on the last color until stopHighlight.
            highlightAnimator= ObjectAnimator.ofInt(backgroundView,"backgroundColor",new int[]{0x10FF4500,0x80FF4500,0xccFF4500,0xe6FF4500,0xffFF4500});
            highlightAnimator.setDuration(1500);
            highlightAnimator.setEvaluator(new ArgbEvaluator());
            highlightAnimator.setRepeatCount(0);
            highlightAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            highlightAnimator.start();
        }
    }

    public void stopHighlight(){
        if (backgroundView!=null){
            // Restores the base color, cancels any animation and drops queued highlight messages;
            // the view and the animator are each null-checked, so it can run before either exists.
            backgroundView.setBackgroundColor(Color.parseColor("#191A1B"));
        }
        if (highlightAnimator!=null) highlightAnimator.cancel();
        highlightHandler.removeMessages(1);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAutoPlayClickListener(AutoPlayClickListener autoPlayClickListener) {
        this.autoPlayClickListener = autoPlayClickListener;
    }

}
