/*
 * Builds and drives a fixed-size video ad card: a rounded container holds a 74dp video strip with
 * a content layer below it. The content layer holds a countdown, a title, a small corner badge, an
 * end view, and either a PlayControlBar (type 2) or a TiltView (type 3). The constructor builds
 * everything in one fixed sequence and leaves the containers hidden until render binds an AdItem.
 * The listener given to setTemplateListener is forwarded to every child view. Window-visibility
 * changes resume or stop the countdown, and that in turn starts or cancels countdownTask, a
 * self-reposting 500 ms report to the listener, until destroy sets the destroyed flag.
 */
package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.core.model.AdInfo;
import com.ixtavio.mobad.base.view.ExposureView;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.PlayControlBar;
import com.ixtavio.mobad.template.cmn.RootLayout;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.tilt.TiltView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.data.AdData;
import com.ixtavio.mobad.template.data.AdItem;

public class BlockBigImageVideo2 implements Template {
    private static final String TAG = "BlockBigImageVideo2";

    private RootLayout rootView;
    private RoundedView videoContainer;
    private RelativeLayout contentLayout;
    private CornerView cornerView;
    private CountdownView countdownView;
    private VideoView videoView;


    private PlayControlBar adLogoView;
    private TiltView tiltView;
    private Context context;
    private Handler mainHandler;

    /**
     * The initializers 328/258/184 are raw dp figures; initDimensions overwrites all of these with
     * pixel values before any view is built.
     */
    private int containerHeight;
    private int viewWidth = 328;
    private int viewHeight = 258;
    private int videoWidth;
    private int minHeight = 184;
    private Template.TemplateListener listener;
    private int type;
    private EndView endView;
    private int adPosition;
    /**
     * Handed unchanged to the video view, the end view and each bindData call; this class never
     * calls it itself.
     */
    private AdConfig interactListener;
    private TextView titleView;
    private AdItem adData;
    /**
     * Set once in destroy and never cleared; countdownTask, start and pause check it so that work
     * stops after teardown, and the volatile keyword makes the write visible to other threads.
     */
    private volatile boolean destroyed = false;
    /**
     * Makes onExposure fire at most once per instance, on the first visible window change after
     * data is bound.
     */
    private boolean shown = false;

    // Reports countdown progress to the listener every 500 ms until removed.
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Ends the repost chain even if a run was already queued when destroy removed the
            // callbacks.
            if (destroyed) {
                return;
            }
            int elapsed = countdownView.getElapsed();
            int duration = countdownView.getDuration();
            if (null != listener) {
                listener.onCountdown(elapsed, duration);
            }
            countdownView.update();
            // Reposting itself keeps exactly one chain alive; the countdown listener removes any
            // pending copy before it posts, so resumes never stack.
            mainHandler.postDelayed(this, 500);
        }
    };


    /**
     * The four factories differ only in type: 0 and 2 show the video logo, 2 also adds the
     * PlayControlBar, and 3 adds the TiltView.
     */
    public static BlockBigImageVideo2 create(Context context, AdParams adParams, int adPosition,
               AdInfo adInfo, AdConfig interactListener) {
        return new BlockBigImageVideo2(context, adParams, 0, adPosition, adInfo, interactListener);
    }

    public static BlockBigImageVideo2 createMode1(Context context, AdParams adParams, int adPosition,
               AdInfo adInfo, AdConfig interactListener) {
        return new BlockBigImageVideo2(context, adParams, 1, adPosition, adInfo, interactListener);
    }

    public static BlockBigImageVideo2 createMode2(Context context, AdParams adParams, int adPosition,
               AdInfo adInfo, AdConfig interactListener) {
        return new BlockBigImageVideo2(context, adParams, 2, adPosition, adInfo, interactListener);
    }

    public static BlockBigImageVideo2 createMode3(Context context, AdParams adParams, int adPosition,
               AdInfo adInfo, AdConfig interactListener) {
        return new BlockBigImageVideo2(context, adParams, 3, adPosition, adInfo, interactListener);
    }

    /**
     * The call order matters: the dimensions must exist before any view is sized. initContainer
     * creates videoView before initContent, whose BELOW rule needs the video's id. showViews and
     * initWindowListener both expect contentLayout and videoContainer to exist.
     */
    private BlockBigImageVideo2(Context context, AdParams adParams, int type, int adPosition,
               AdInfo adInfo, AdConfig interactListener) {
        super();
        this.context = context;
        this.adPosition = adPosition;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.interactListener = interactListener;
        this.type = type;
        initDimensions();
        initContainer(adParams, adInfo);
        showViews();
        initWindowListener();
    }

    @Override
    public void setTemplateListener(Template.TemplateListener listener) {
        this.listener = listener;
        this.videoView.setListener(listener);
        this.countdownView.setListener(listener);
        this.cornerView.setListener(listener);
        this.cornerView.setProgressListener(new ProgressBarView.Listener() {
            @Override
            public void onProgress(int progress) {
                BlockBigImageVideo2.this.countdownView.seekTo(progress);
            }
        });
        if (this.adLogoView != null) {
            this.adLogoView.setListener(listener);
        }
        if (this.tiltView != null) {
            this.tiltView.setListener(listener);
        }
        if (this.endView != null) {
            this.endView.setListener(listener);
        }
    }

    @Override
    public void render(AdData adData) {
        // A null item reports onRenderFail(1) and returns without touching any view. Otherwise the
        // first render, detected because this.adData is still null, binds the countdown and fires
        // onRenderStart. Later renders skip both and only rebind the subviews. destroy clears
        // adData, so a render after destroy is treated as a first render again.
        AdItem item = adData.getItem();
        if (null == item) {
            LogTool.e("", "render with data null");
            if (listener != null) {
                listener.onRenderFail(1);
            }
            return;
        }
        // Both first-render checks run before this.adData is assigned below; moving the assignment
        // up would suppress them.
        if (!TextUtils.isEmpty(item.L.a) && this.adData == null) {
            countdownView.bindAdData(item);
        }
        if (this.adData == null) {
            if (listener != null) {
                listener.onRenderStart();
            }
        }
        this.adData = item;
        // Both containers start hidden, rootView's visibility is not set in this class and
        // videoContainer is GONE, so they only appear once valid data arrives.
        if (this.rootView != null && this.rootView.getVisibility() != View.VISIBLE) {
            this.rootView.setVisibility(View.VISIBLE);
        }
        if (this.videoContainer != null && this.videoContainer.getVisibility() != View.VISIBLE) {
            this.videoContainer.setVisibility(View.VISIBLE);
        }
        bindAdData(item);
    }

    /**
     * Refreshes the video and corner views first, then the logo bar, the title and, in tilt mode,
     * the tilt settings.
     */
    private void bindAdData(AdItem adItem) {
        updateSubViews(adItem);
        if (adLogoView != null && adLogoView.isAvailable()) {
            adLogoView.bindData(adItem.D, adItem.E, adItem.j);
        }
        if (titleView != null) {
            titleView.setText(adItem.a);
        }
        // In type 3, initContent always creates tiltView, so it is non-null here.
        if (isTiltModeActive() && tiltView.isAvailable()) {
            // Each tilt setting falls back to a default when its key is absent. For example, a map
            // holding only EXT_PARAM_KEY_TILT_TIME = "1500" gives bindTilt(1500, 30, true,
            // adItem.j).
            int angle = adItem.J.containsKey("EXT_PARAM_KEY_TILT_DEGREE") ? Integer.parseInt(adItem.J.get("EXT_PARAM_KEY_TILT_DEGREE")) : 30;
            int time = adItem.J.containsKey("EXT_PARAM_KEY_TILT_TIME") ? Integer.parseInt(adItem.J.get("EXT_PARAM_KEY_TILT_TIME")) : 2000;
            boolean way = adItem.J.containsKey("EXT_PARAM_KEY_TILT_TWOWAY") ? Boolean.parseBoolean(adItem.J.get("EXT_PARAM_KEY_TILT_TWOWAY")) : true;
            tiltView.bindTilt(time, angle, way, adItem.j);
        }
    }

    @Override
    public void start() {
        LogTool.d(TAG, "start countdown...");
        if (destroyed) {
            LogTool.d(TAG, "error state mDestroy " + destroyed);
            return;
        }
        countdownView.start();
        if (adLogoView != null && adLogoView.isAvailable()) {
            adLogoView.startAnimation();
        }
    }

    @Override
    public void pause() {
        if (destroyed) {
            LogTool.d(TAG, "current state has stop mDestroy = " + destroyed);
            return;
        }
        countdownView.pause();
        if (adLogoView != null && adLogoView.isAvailable()) {
            adLogoView.stopAnimation();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void destroy() {
        LogTool.d(TAG, "destroy");
        destroyed = true;
        countdownView.destroy();
        adData = null;
        mainHandler.removeCallbacks(countdownTask);
        if (null != rootView) {
            rootView.removeAllViews();
        }
        if (adLogoView != null && adLogoView.isAvailable()) {
            adLogoView.destroy();
        }
        if (tiltView != null) {
            tiltView.destroy();
        }
    }


    @Override
    public int getPosition() {
        return adPosition;
    }

    /**
     * All sizes are converted from dp through WinMgrTool.dip2px. The video width equals the card
     * width, and the container height equals the view height, 258dp.
     */
    private void initDimensions() {
        this.viewWidth = WinMgrTool.dip2px(context, 328);
        this.viewHeight = WinMgrTool.dip2px(context, 258);
        this.containerHeight = WinMgrTool.dip2px(context, 258);
        this.videoWidth = this.viewWidth;
        this.minHeight = WinMgrTool.dip2px(context, 184);
    }


    /**
     * A null adParams falls back to AdParams.createDefault. RootLayout gets the requested width
     * and height, the card width and its aspect ratio, width over container height, about 328/258
     * ≈ 1.27.
     */
    private void initContainer(AdParams adParams, AdInfo adInfo) {
        if (adParams == null) {
            adParams = AdParams.createDefault(context);
        }
        rootView = new RootLayout(context, new RootLayout.SizeInfo(
                adParams.width, adParams.height, this.viewWidth, this.viewWidth / (float) this.containerHeight));
        videoContainer = new RoundedView(context);
        videoContainer.setRadius(WinMgrTool.dip2px(context, 14));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(viewWidth, containerHeight);
        params.width = viewWidth;
        params.height = containerHeight;
        // A generated id lets RelativeLayout rules elsewhere refer to this view.
        videoContainer.setId(View.generateViewId());
        videoContainer.setBackgroundColor(context.getResources().getColor(2131102498));
        videoContainer.setLayoutParams(params);
        videoContainer.setVisibility(View.GONE);
        rootView.addView(videoContainer, params);
        rootView.setLayoutParams(params);
        initVideo();
        initContent(adInfo);
        // The listener field is read at click time, so a listener set after construction still
        // receives clicks with their touch coordinates.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onClick(View view, int[] touchCoords) {
                if (listener != null) {
                    listener.onAdClick(view, touchCoords);
                }
            }
        };
        ClickListener.bind(videoContainer, clickListener);

        // Intercepted mock events are logged and then passed on to the template listener
        // unchanged.
        MockEventListener mockEventListener = new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View view, int event, boolean disallowClick) {
                Log.e(TAG, "onMockEventIntercepted->clickMockEvent:" +  event + ";disAllowClick:" + disallowClick + ";view:" + view.getClass().getName());
                if (listener != null) {
                    listener.onMockEventIntercepted(view, event, disallowClick);
                }
            }
        };
        videoContainer.setMockEventListener(mockEventListener);
    }

    /**
     * The content layer sits below the video strip. The countdown and title are added first,
     * followed by a 44x28dp badge container and a bottom-right end container. In type 2 or 3, the
     * badge goes 8dp right of the logo bar or tilt view. If that view is unavailable, the badge
     * gets no rules or margins and lands at the top-left corner. Other types pin it at 12dp from
     * the top-left.
     */
    private void initContent(AdInfo adInfo) {
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        // Hidden here; showViews makes it visible at the end of the constructor.
        contentLayout.setVisibility(View.INVISIBLE);
        if (contentLayout != null) {
            params.addRule(RelativeLayout.BELOW, videoView.getId());
        }
        videoContainer.addView(contentLayout, params);
        initCountdown(adInfo);
        initTitle();
        RoundedView finishContainer = new RoundedView(context);
        finishContainer.setRadius(WinMgrTool.dip2px(context, 14));
        finishContainer.setId(View.generateViewId());
        finishContainer.setBackgroundColor(Color.parseColor("#8C42464C"));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                WinMgrTool.dip2px(context, 44), WinMgrTool.dip2px(context, 28));
        if (isMode2()) {
            initAdLogo();
            // initAdLogo has just created adLogoView, so only its view and its availability need
            // checking.
            if (adLogoView.getView() != null && contentLayout != null && adLogoView.isAvailable()) {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.topMargin = WinMgrTool.dip2px(context, 12);
                params1.leftMargin = WinMgrTool.dip2px(context, 12);
                contentLayout.addView(adLogoView.getView(), params1);
                params2.addRule(RelativeLayout.RIGHT_OF, adLogoView.getView().getId());
                params2.topMargin = WinMgrTool.dip2px(context, 12);
                params2.leftMargin = WinMgrTool.dip2px(context, 8);
            }
        } else if (isTiltModeActive()) {
            tiltView = new TiltView(context);
            tiltView.getView().setId(View.generateViewId());
            if (tiltView.isAvailable()) {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.leftMargin = WinMgrTool.dip2px(context, 12);
                params1.topMargin = WinMgrTool.dip2px(context, 12);
                contentLayout.addView(tiltView.getView(), params1);
                params2.addRule(RelativeLayout.RIGHT_OF, tiltView.getView().getId());
                params2.topMargin = WinMgrTool.dip2px(context, 12);
                params2.leftMargin = WinMgrTool.dip2px(context, 8);
            }
        } else {
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.topMargin = WinMgrTool.dip2px(context, 12);
            params2.leftMargin = WinMgrTool.dip2px(context, 12);
        }
        // The corner view must be created inside the badge container before the container is added
        // to the layout.
        addCornerView(finishContainer);
        contentLayout.addView(finishContainer, params2);
        RoundedView endContainer = new RoundedView(context);
        endContainer.setId(View.generateViewId());
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The end view is placed at the bottom-right of the content layer, 12dp above the bottom
        // edge.
        addEndView(endContainer);
        contentLayout.addView(endContainer, params3);
    }

    /**
     * The PlayControlBar gets a generated id because the badge is positioned RIGHT_OF it.
     */
    private void initAdLogo() {
        adLogoView = new PlayControlBar(context, 0, 28, 28, null);
        adLogoView.setTextSize(12);
        adLogoView.setIconSize(WinMgrTool.dip2px(context, 20), WinMgrTool.dip2px(context, 20));
        adLogoView.setContentPadding(8, 0, 10, 0);
        adLogoView.getView().setId(View.generateViewId());
    }

    /**
     * The title is a single line ellipsized at the end and aligned to the parent's bottom. The
     * 48dp right margin keeps it clear of the bottom-right end view.
     */
    private void initTitle() {
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(2131102473));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setGravity(Gravity.LEFT);
        params.leftMargin = WinMgrTool.dip2px(context, 16);
        params.rightMargin = WinMgrTool.dip2px(context, 48);
        params.bottomMargin = WinMgrTool.dip2px(context, 8);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleView.setVisibility(View.INVISIBLE);
        contentLayout.addView(titleView, params);
    }


    /**
     * The video logo shows only for types 0 and 2. The strip is videoWidth wide and 74dp tall, and
     * stays invisible until showViews.
     */
    private void initVideo() {
        boolean showLogo = (type == 0 || type == 2);
        this.videoView = VideoView.create(context, 2,
                showLogo, interactListener, true);
        videoView.setId(View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, WinMgrTool.dip2px(context, 74));
        videoView.setVisibility(View.INVISIBLE);
        videoContainer.addView(videoView, params);
    }

    private void addEndView(RoundedView roundedView) {
        // The end view is built via EndView.create with a preset of 9 and the same AdConfig as the
        // video view.
        this.endView = EndView.create(context, 9, interactListener);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.bottomMargin = WinMgrTool.dip2px(context, 12);
        endView.setId(View.generateViewId());
        endView.setVisibility(View.INVISIBLE);
        roundedView.addView(endView, rlp);
    }

    private void initCountdown(AdInfo adInfo) {
        // The countdown fills the full view width and height of the content layer.
        this.countdownView = CountdownView.create(context, viewWidth, viewHeight, adInfo);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        contentLayout.addView(countdownView, params);

        // This is the bridge between the countdown and countdownTask: resuming schedules the first
        // report 500 ms later, and pausing cancels any pending report.
        this.countdownView.setCountdownListener(new CountdownView.Listener() {
            @Override
            public void onResume() {
                // Removing before posting means repeated onResume calls still leave a single
                // chain.
                mainHandler.removeCallbacks(countdownTask);
                mainHandler.postDelayed(countdownTask, 500);
            }
            @Override
            public void onPause() {
                mainHandler.removeCallbacks(countdownTask);
            }
        });
    }

    /**
     * The corner view is centred inside its badge container and stays invisible until showViews.
     */
    private void addCornerView(RoundedView roundedView) {
        this.cornerView = CornerView.create(context, 15);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        cornerView.setVisibility(View.INVISIBLE);
        roundedView.addView(cornerView, rlp);
    }

    /**
     * The current destroyed flag is passed to the video view along with the item, and the corner
     * view's duration is taken from item.A.
     */
    private void updateSubViews(AdItem item) {
        if (this.videoView != null) {
            this.videoView.bindData(item, interactListener, destroyed);
        }
        if (this.cornerView != null) {
            this.cornerView.setDuration(item.A);
        }
    }

    private void initWindowListener() {
        // A zero-size ExposureView inside videoContainer reports window-visibility changes. Those
        // changes are ignored until data is bound.
        ExposureView exposureView = new ExposureView(context);
        exposureView.setListener(new ExposureView.ExposureListener() {
            @Override
            public void onWindowVisibilityChanged(boolean visible) {
                if (adData == null) {
                    return;
                }
                // The first visible change after binding fires onExposure once and reveals the
                // logo bar or tilt view if either is not yet visible.
                if (visible && !shown) {
                    shown = true;
                    if (listener != null) {
                        listener.onExposure();
                    }
                    if (adLogoView != null && adLogoView.isAvailable() && adLogoView.getView().getVisibility() != View.VISIBLE) {
                        adLogoView.getView().setVisibility(View.VISIBLE);
                    }
                    if (isTiltModeActive() && tiltView.isAvailable() && tiltView.getView().getVisibility() != View.VISIBLE) {
                        tiltView.getView().setVisibility(View.VISIBLE);
                    }
                }
                LogTool.d(TAG, TAG + " onWindowVisibilityChanged：" + visible);
                // Each later change still toggles the countdown, resuming it when visible and
                // stopping it when hidden, which starts or cancels countdownTask through the
                // countdown listener.
                if (visible) {
                    countdownView.resume();
                } else {
                    countdownView.stop();
                }
            }
        });
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(0, 0);
        videoContainer.addView(exposureView, rlp);
    }

    /**
     * This reveals the children built in the constructor; the outer containers stay hidden until
     * render.
     */
    private void showViews() {
        contentLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        if (this.endView != null) {
            this.endView.setVisibility(View.VISIBLE);
        }
        if (this.cornerView != null) {
            this.cornerView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type 3 is the only type that builds and binds a TiltView; type 2 is the only one that builds
     * the PlayControlBar.
     */
    private boolean isTiltModeActive() {
        return type == 3;
    }

    private boolean isMode2() {
        return type == 2;
    }

}
