/*
 * Builds and drives a big-image ad card in one of seven layout styles, numbered 0 to 6, chosen by
 * the factory used. The constructor sizes the card from the style, builds a fixed view tree (a
 * rounded media area holding an image, video or icon block plus overlay bars), reveals the media
 * area and adds a hidden exposure probe. render validates the ad data, stores it and binds it into
 * whichever child views the style created, while image loads run off the main thread and post
 * results back. One TemplateListener, set through setTemplateListener, receives render, click,
 * image and exposure events, and destroy sets a volatile flag that pending loads check before
 * touching views.
 */
package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.base.view.ExposureView;
import com.ixtavio.mobad.template.BitmapCallback;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.adinfo.AdInfoView;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.ForwardView;
import com.ixtavio.mobad.template.cmn.IconContainer;
import com.ixtavio.mobad.template.cmn.PlayControlBar;
import com.ixtavio.mobad.template.cmn.RootLayout;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.data.ActionInfo;
import com.ixtavio.mobad.template.data.AdData;
import com.ixtavio.mobad.template.data.AdShowData;
import com.ixtavio.mobad.template.data.IconInfo;

import java.util.List;

/**
 * Child view fields stay null when the style does not create them, so every use either null-checks
 * or runs only in styles that create that view.
 */
public class CastClientDelegate implements Template{


    private Context context;
    private RootLayout rootView;
    private RoundedView imageContainer;
    private ImageView imageView;
    private BaseBlockView containerView;
    private PlayControlBar closeView;
    private RelativeLayout backgroundLayout;
    private ForwardView forwardView;
    private VideoView videoView;
    private AdInfoView maskView;
    private IconView cardView;
    private IntentUtils mainView;
    private InfoView infoView;
    private RelativeLayout blockLayout;
    private IconContainer iconView;

    /**
     * Read when each event happens rather than captured, so a listener set after construction
     * still receives clicks, mock events and exposure.
     */
    private TemplateListener callback;
    /**
     * Image loader shared with the info, main and video views; loadImageList calls it directly and
     * loadIcon hands it to TemplateHelper.
     */
    private AdConfig bitmapCache;
    /**
     * Holds the last validated data. It is null before the first render and after destroy, which
     * is what makes render fire onRenderStart and makes the exposure probe ignore events.
     */
    private AdShowData adData;

    /**
     * Only returned by getTemplateType; the layout itself is chosen by styleType.
     */
    private int templateType;
    private int styleType;

    /**
     * A dp value converted when the main view is laid out: 66 for styles 4 and 6, lowered to 52
     * for styles 1 and 5.
     */
    private int innerHeight = 66;
    /**
     * Pixel sizes of the media area once computeSizes runs; these starting numbers survive only
     * for a style outside 0 to 6, and are then used as raw pixels.
     */
    private int width = 256;
    private int height = 144;
    /**
     * Replaced by the pixel value of 66dp in computeSizes; it sizes the background strip.
     */
    private int bottomHeight = 66;
    /**
     * Media height plus 24dp, used only for the aspect ratio handed to RootLayout.
     */
    private int totalHeight;

    /**
     * True only for style 2, which shows video instead of a still image.
     */
    private boolean isSpecialStyle = false;
    /**
     * Volatile because loader callbacks and the IO pool read it on other threads while destroy
     * writes it.
     */
    private volatile boolean destroyed = false;

    /**
     * The order matters: sizes must exist before any layout params are built, showViews
     * dereferences imageContainer and mainView made by initLayout, and the exposure probe is added
     * into containerView, which initLayout creates.
     */
    private CastClientDelegate(Context context, AdParams listener, int templateStyle, int style, AdConfig bitmapCache) {
        this.context = context;
        this.styleType = style;
        this.templateType = templateStyle;
        this.bitmapCache = bitmapCache;
        computeSizes();
        initLayout(listener);
        showViews();
        initWindowListener();
    }

    /**
     * Each factory differs only in the style number it passes, 0 here through 6 in createStyle6;
     * since the constructor is private, no other style number can reach it.
     */
    public static CastClientDelegate createStyle0(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 0, bitmapCache);
    }

    public static CastClientDelegate createStyle1(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 1, bitmapCache);
    }

    public static CastClientDelegate createStyle2(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 2, bitmapCache);
    }

    public static CastClientDelegate createStyle3(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 3, bitmapCache);
    }

    public static CastClientDelegate createStyle4(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 4, bitmapCache);
    }

    public static CastClientDelegate createStyle5(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 5, bitmapCache);
    }

    public static CastClientDelegate createStyle6(Context context, AdParams listener, int templateStyle, AdConfig bitmapCache) {
        return new CastClientDelegate(context, listener, templateStyle, 6, bitmapCache);
    }

    @Override
    public void render(AdData strategyData) {
        // Rejects, in order, missing ad data, missing show data, and then by style: style 3 needs
        // an icon with a non-empty url, every other style needs at least one image. Each rejection
        // reports onRenderFail(1) and leaves the stored data and views as they were.
        if (strategyData == null) {
            LogTool.d("BlockBigImage4", "data is null");
            // The data checks skip the callback when setTemplateListener has not been called yet.
            if (this.callback != null) {
                this.callback.onRenderFail(1);
            }
            return;
        }
        AdShowData data = strategyData.getAdShowData();
        if (data == null) {
            LogTool.d("BlockBigImage4", "adShowData is null");
            if (this.callback != null) {
                this.callback.onRenderFail(1);
            }
            return;
        }
        if (styleType != 3 && (data.imgList == null || data.imgList.size() <= 0)) {
            LogTool.d("BlockBigImage4", "imgList is null");
            if (this.callback != null) {
                this.callback.onRenderFail(1);
            }
            return;
        } else if (styleType == 3 && (data.icon == null || TextUtils.isEmpty(data.icon.url))) {
            LogTool.d("BlockBigImage4", "icon is null");
            if (this.callback != null) {
                this.callback.onRenderFail(1);
            }
            return;
        }
        LogTool.d("BlockBigImage4", "render");
        // onRenderStart fires only while no data is held, so re-rendering with new data skips it,
        // but the first render after construction or after destroy sends it.
        if (adData == null) {
            if (callback != null) {
                callback.onRenderStart();
            }
        }
        adData = data;
        // containerView starts GONE from initLayout, so the card stays hidden until a render
        // passes validation.
        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        if (containerView != null && containerView.getVisibility() != View.VISIBLE) {
            containerView.setVisibility(View.VISIBLE);
        }
        bindAdData(data);
    }

    /**
     * Only style 5 creates closeView, so both animation calls do nothing for other styles.
     */
    @Override
    public void startAnimation() {
        if (this.closeView != null && this.closeView.isAvailable()) {
            this.closeView.startAnimation();
        }
    }

    @Override
    public void stopAnimation() {
        if (this.closeView != null && this.closeView.isAvailable()) {
            this.closeView.stopAnimation();
        }
    }

    /**
     * Returns the root even before render; its container child is GONE until data is accepted.
     */
    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void destroy() {
        // Setting destroyed makes pending image callbacks and posted runnables return without
        // touching views; the listener itself is not cleared.
        LogTool.d("BlockBigImage4", "destroy");
        adData = null;
        destroyed = true;
        if (rootView != null) {
            rootView.removeAllViews();
        }

        // Each child is released only if its style created it; closeView is both released and
        // destroyed.
        if (videoView != null) {
            videoView.release();
        }
        if (forwardView != null) {
            forwardView.release();
        }
        if (closeView != null) {
            closeView.release();
            closeView.destroy();
        }
        if(mainView != null){
            this.mainView.release();
        }
    }

    @Override
    public void setTemplateListener(TemplateListener callback) {
        // Passes the listener to each child that exists. Children are all built in the
        // constructor, so one call at any time after creation reaches them all, and a later call
        // replaces the listener everywhere.
        this.callback = callback;
        if (cardView != null) {
            cardView.setListener(callback);
        }
        if (mainView != null) {
            mainView.setListener(callback);
        }
        if (infoView != null) {
            infoView.setListener(callback);
        }
        if (videoView != null) {
            videoView.setListener(callback);
        }
        if (maskView != null) {
            maskView.setTemplateListener(callback);
        }
        if (forwardView != null) {
            forwardView.setListener(callback);
        }
        if (closeView != null) {
            closeView.setListener(callback);
        }
    }

    @Override
    public int getTemplateType() {
        return templateType;
    }

    /**
     * Follows the same style split as initContainer: video for style 2, icon for style 3, the
     * first image otherwise. mainView receives the whole data object in every style, while the
     * info bar is bound here only for styles outside usesBottomLayout.
     */
    private void bindAdData(final AdShowData data) {
        bindMainView(data);

        if (isSpecialStyle) {
            bindSpecialData(data);
        } else if(styleType == 3){
            loadIcon(data);
        }else {
            loadImageList(data);
        }

        // Only style 5 builds closeView; it receives the button text, button icon and interaction
        // info.
        if (closeView != null && this.closeView.isAvailable()) {
            this.closeView.bindData(data.buttonText, data.buttonIcon, data.interactionInfo);
        }
        if(!usesBottomLayout()) {
            bindInfo(data);
        }
        bindTitleText(data);
        // Runs only for style 6, and only when the forward view reports itself available.
        if (isForwardStyle() && this.forwardView.isAvailable()) {
            int forwardDegree = 30;
            int forwardTime = 1000;
            // Extra params override the default tilt of 30 and duration of 1000; a value that is
            // not an integer keeps the default.
            if (data.extParams.containsKey("EXT_PARAM_KEY_FORWARD_DEGREE")) {
                try {
                    forwardDegree = Integer.parseInt(data.extParams.get("EXT_PARAM_KEY_FORWARD_DEGREE"));
                } catch (NumberFormatException e) {
                    LogTool.d("BlockBigImage4", "invalid forward degree");
                }
            }
            if (data.extParams.containsKey("EXT_PARAM_KEY_FORWARD_TIME")) {
                try {
                    forwardTime = Integer.parseInt(data.extParams.get("EXT_PARAM_KEY_FORWARD_TIME"));
                } catch (NumberFormatException e) {
                    LogTool.d("BlockBigImage4", "invalid forward time");
                }
            }
            // For example, EXT_PARAM_KEY_FORWARD_DEGREE set to "45" with no time key gives
            // setup(1000, 45, ...); the time comes first in this call.
            forwardView.setup(forwardTime, forwardDegree, data.interactionInfo);
        }
    }

    private void initLayout(AdParams listener) {
        // A null params object is replaced with AdParams.createDefault, so RootLayout always gets
        // a requested width and height along with the card width and the width-to-totalHeight
        // ratio; for style 0 that ratio is 328/208, about 1.58.
        if (listener == null) {
            listener = AdParams.createDefault(context);
        }
        this.rootView = new RootLayout(context, new RootLayout.SizeInfo(listener.width, listener.height, width, (float) width / (float) totalHeight));
        containerView = new BaseBlockView(context);
        // The container is the card width in pixels and as tall as its content; rootView reuses
        // the same params object.
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.width = width;
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerView.setId(View.generateViewId());
        containerView.setLayoutParams(containerParams);
        // Kept GONE until render accepts data.
        containerView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layout1 = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView.addView(containerView, layout1);
        rootView.setLayoutParams(containerParams);

        initContainer();
        // Style 6 adds the forward view after the whole media area is built, so it draws above the
        // image and overlays, 12dp from the left and bottom; the first exposure sets it VISIBLE if
        // it is not already.
        if (this.isForwardStyle()) {
            forwardView = new ForwardView(context);
            if(forwardView.isAvailable()) {
                RelativeLayout.LayoutParams forwardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                forwardParams.leftMargin = WinMgrTool.dip2px(context, 12f);
                forwardParams.bottomMargin = WinMgrTool.dip2px(context, 12f);
                forwardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.imageContainer.addView(forwardView.getView(), forwardParams);
            }
        }

        // Clicks and intercepted mock events go to whatever listener is set when they occur, and
        // are dropped while none is.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onClick(View v, int[] params) {
                if(callback != null) {
                    callback.onAdClick(v, params);
                }
            }
        };
        ClickListener.bind(containerView, clickListener);
        containerView.setMockEventListener(new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View view, int type, boolean bool) {
                LogTool.i("BlockBigImage4", "onMockEventIntercepted->clickMockEvent:" + type + ";disAllowClick:" + bool + ";view:" + view.getClass().getName());
                if(callback != null ) {
                    callback.onMockEventIntercepted(view, type, bool);
                }
            }
        });
    }

    /**
     * Requests the first image at the media area's pixel size and stretches it with FIT_XY. Status
     * 0 and 1 both post the bitmap to the main thread, but only status 1 is reported to the
     * listener; any other status is reported and nothing is shown.
     */
    private void loadImageList(final AdShowData data) {
        List<IconInfo> imgList = data.imgList;
        if (imgList == null || imgList.size() == 0 || imageView == null) {
            return;
        }
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.bitmapCache.loadImage(data.imgList.get(0).url, data.imgList.get(0).md5, width, height, new AdConfig.ImageLoadListener() {

            @Override
            public void onLoaded(int status, final Bitmap bitmap) {
                // This check skips work for a card destroyed during the load; the posted runnable
                // checks again because destroy can run before it does.
                if (destroyed) {
                    return;
                }
                if(data.imgList.get(0) == null){
                    LogTool.d("BlockBigImage4", "null imgList");
                    return;
                }
                if(status == 0 || status == 1) {
                    if (status == 1 && callback != null) {
                        callback.onImageLoadResult(status);
                    }
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (destroyed) {
                                return;
                            }
                            // A null or recycled bitmap is skipped, leaving the image view empty.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }else{
                    if(callback != null) {
                        callback.onImageLoadResult(status);
                    }
                }
            }
        });
    }

    /**
     * Sets pixel sizes per style: styles 0, 4 and 6 are 328x184dp, styles 1 and 5 are 328x216dp,
     * style 2 is 256x216dp and flagged as video, style 3 is 256x144dp. totalHeight adds 24dp, so
     * style 0 ends with 208dp worth of pixels.
     */
    private void computeSizes() {
        this.bottomHeight = WinMgrTool.dip2px(context, 66f);
        switch (styleType) {
            case 0:
                width = WinMgrTool.dip2px(context, 328f);
                height = WinMgrTool.dip2px(context, 184f);
                break;
            case 1:
                width = WinMgrTool.dip2px(context, 328f);
                height = WinMgrTool.dip2px(context, 216f);
                break;
            case 2:
                width = WinMgrTool.dip2px(context, 256f);
                height = WinMgrTool.dip2px(context, 216f);
                isSpecialStyle = true;
                break;
            case 3:
                width = WinMgrTool.dip2px(context, 256f);
                height = WinMgrTool.dip2px(context, 144f);
                break;
            case 4:
                width = WinMgrTool.dip2px(context, 328f);
                height = WinMgrTool.dip2px(context, 184f);
                break;
            case 5:
                width = WinMgrTool.dip2px(context, 328f);
                height = WinMgrTool.dip2px(context, 216f);
                break;
            case 6:
                width = WinMgrTool.dip2px(context, 328f);
                height = WinMgrTool.dip2px(context, 184f);
                break;
            default:
                break;
        }
        totalHeight = height + WinMgrTool.dip2px(context, 24f);
    }

    private void bindTitleText(AdShowData data) {
        // Shows the tag view only when both label and detail are non-empty. maskView exists only
        // for styles 1 and 5, so other styles return early, and otherwise the view stays
        // INVISIBLE.
        ActionInfo actionInfo = data.actionInfo;
        if (actionInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(actionInfo.label) || TextUtils.isEmpty(actionInfo.detail)) {
            return;
        }
        if (maskView == null) {
            return;
        }
        this.maskView.setVisibility(View.VISIBLE);
        this.maskView.setInfo(actionInfo.label, actionInfo.detail);

    }

    /**
     * 绑定可视化界面数据
     */
    private void bindMainView(final AdShowData data) {
            // mainView is created for every style, by initMainView or initTopView, so it is never
            // null here after construction.
            this.mainView.bindData(data);
    }

    /**
     * 绑定特殊样式的数据，即视频数据
     */
    private void bindSpecialData(AdShowData adData) {
        // Returns without binding when there is no image or no video view; the current destroyed
        // value is passed along with the loader and the video settings.
        List<IconInfo> imgList = adData.imgList;
        if (imgList == null || imgList.size() == 0 || videoView == null) {
            return;
        }
        videoView.bindData(adData, bitmapCache, destroyed, adData.videoConfig);
    }

    /**
     * Runs the load on the IO pool, asking TemplateHelper for a square bitmap whose side is
     * iconView.iconSize converted from dp. The result is posted to the main thread and set with
     * the value 16, unless the card was destroyed or the bitmap is null.
     */
    private void loadIcon(final AdShowData data){
        if(this.bitmapCache == null){
            LogTool.d("BlockBigImage4", "mBitmapCache is null");
            return;
        }
        if (data.icon == null || iconView == null) {
            LogTool.d("BlockBigImage4", "iconUrl is null");
            return;
        }
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                // Checked on the pool thread so a card destroyed before the task starts does no
                // loading.
                if(destroyed){
                    LogTool.d("BlockBigImage4", "load ima but has destroyed");
                    return;
                }
                IconInfo icon = data.icon;
                TemplateHelper.loadBitmap(icon.url, icon.md5, WinMgrTool.dip2px(CastClientDelegate.this.context, CastClientDelegate.this.iconView.iconSize),
                        WinMgrTool.dip2px(CastClientDelegate.this.context, CastClientDelegate.this.iconView.iconSize), bitmapCache, new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        MainThreadExecutor.post(new Runnable() {
                            @Override
                            public void run() {
                                if (destroyed) {
                                    LogTool.d("BlockBigImage4", "load bitmap but has destroy");
                                    return;
                                }
                                if (bitmap == null) {
                                    LogTool.d("BlockBigImage4", "null bitmap");
                                    return;
                                }
                                iconView.setIcon(bitmap, 16);
                            }
                        });
                    }
                }, callback);
            }
        });

    }

    /**
     * Styles 1, 4, 5 and 6 get initMainView and initInfoView; the others get initBottomBar and
     * initTopView, and only those others have bindInfo called at render.
     */
    private boolean usesBottomLayout() {
        return styleType == 4
                || styleType == 1
                || styleType == 5
                || styleType == 6;
    }

    private void bindInfo(AdShowData data) {
        this.infoView.bindData(data.brandName, data.brandIcon, data.title, data.desc, data.appInfo, data.privacyInfo);
    }

    /**
     * Children are added in drawing order: the media view first, then the background strip and
     * overlays, so later views paint on top. The container starts INVISIBLE until showViews, and
     * its generated id lets the tag view be placed below it.
     */
    private void initContainer() {
        imageContainer = new RoundedView(context);
        imageContainer.setCornerRadius(WinMgrTool.dip2px(context, 16f));
        imageContainer.setId(View.generateViewId());
        RelativeLayout.LayoutParams container = new RelativeLayout.LayoutParams(width, height);
        imageContainer.setVisibility(View.INVISIBLE);
        containerView.addView(this.imageContainer, container);

        if (isSpecialStyle) {
            this.initVideoView();
        } else if(styleType == 3){
            this.initBlockView();
        }else {
            this.initImageView();
        }
        if (usesBottomLayout()) {
            initMainView();
            initInfoView();
        } else {
            initBottomBar();
            initTopView();
        }

        // Styles 1 and 5 get the tag view under the media area, and style 5 also gets the bottom
        // button bar.
        if(styleType == 1 || styleType == 5){
            initTagView();
            if(isStyle5()){
                initCloseButton();
            }
        }
    }

    private void initInfoView() {
        // Info view made with style 9 for the bottom-layout styles, hidden until showViews.
        infoView = InfoView.createWithStyle(context, 9, bitmapCache);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = WinMgrTool.dip2px(context, 12f);
        infoView.setId(View.generateViewId());
        infoView.setVisibility(View.INVISIBLE);
        imageContainer.addView(infoView, params);
    }

    private void initCloseButton() {
        // A full-width bar 28dp tall at the bottom left of the media area with 12dp margins. It is
        // added only when both its view and the container exist, and stays hidden until the first
        // exposure shows it.
        closeView = new PlayControlBar(context,0, 28, 28, null);
        closeView.setTextSize(12);
        closeView.setIconSize(WinMgrTool.dip2px(context, 20f), WinMgrTool.dip2px(context, 20f));
        closeView.setContentPadding(8, 0, 10, 0);
        closeView.getView().setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 28f));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = WinMgrTool.dip2px(context, 12f);
        params.leftMargin = WinMgrTool.dip2px(context, 12f);
        if(closeView.getView() != null && imageContainer != null) {
            imageContainer.addView(closeView.getView(), params);
        }
    }

    private boolean isForwardStyle() {
        return styleType == 6;
    }

    private boolean isStyle5() {
        return styleType == 5;
    }

    /**
     * Adds the background strip, then mainView over it at the top center. Styles 1 and 5 create it
     * with the argument 3 and shrink innerHeight to 52dp; styles 4 and 6 use 2 and keep 66dp.
     */
    private void initMainView() {
        initBackground();
        if(styleType == 1|| styleType == 5) {
            mainView = IntentUtils.create(context, 3, bitmapCache, true, true);
            innerHeight = 52;
        }else {
            mainView = IntentUtils.create(context, 2, bitmapCache,false, true);
        }
        mainView.setId(View.generateViewId());
        mainView.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(width, WinMgrTool.dip2px(context, innerHeight));
        mainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageContainer.addView(mainView, mainParams);
    }

    /**
     * Adds the background strip, then a 26dp tall mainView across the full width; the top margin
     * is 10dp for styles 4 and 6 and 12dp otherwise.
     */
    private void initTopView() {
        initBackground();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, WinMgrTool.dip2px(context, 26f));
        if(styleType == 4 || styleType == 6) {
            mainView = IntentUtils.createWithStyle(context, 1);
            params.topMargin = WinMgrTool.dip2px(context, 10f);
        }else {
            mainView = IntentUtils.createDefault(context);
            params.topMargin = WinMgrTool.dip2px(context, 12f);
        }
        mainView.setId(View.generateViewId());
        mainView.setVisibility(View.INVISIBLE);

        imageContainer.addView(mainView, params);
    }

    private void initTagView(){
        // The tag view sits in containerView 8dp below the media area, found by the id set in
        // initContainer; it stays INVISIBLE until bindTitleText has both strings.
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.maskView = new AdInfoView(context, Color.parseColor("#66000000"));
        tagParams.addRule(RelativeLayout.BELOW, imageContainer.getId());
        tagParams.topMargin = WinMgrTool.dip2px(context, 8f);

        maskView.setVisibility(View.INVISIBLE);
        containerView.addView(maskView, tagParams);
    }

    /**
     * Style 3 fills the media area with a layout holding an icon container that matches its size.
     */
    private void initBlockView() {
        blockLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams blockParams = new RelativeLayout.LayoutParams(width, height);
        imageContainer.addView(blockLayout, blockParams);

        iconView = IconContainer.create(context, 1);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        blockLayout.addView(iconView, iconParams);
    }

    /**
     * The strip is the card width by 66dp with no alignment rules, so it sits at the top of the
     * media area beneath views added after it. Styles 4 and 6 get a gradient from transparent at
     * the bottom to the second color at the top; the others use a drawable resource.
     */
    private void initBackground() {
        backgroundLayout = new RelativeLayout(context);
        if(styleType == 4 || styleType == 6) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.TRANSPARENT, 0x8A000000});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            backgroundLayout.setBackground(gradientDrawable);
        }else {
            backgroundLayout.setBackgroundResource(2131233306);
        }

        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, bottomHeight);
        backgroundLayout.setVisibility(View.VISIBLE);
        imageContainer.addView(this.backgroundLayout, bottomParams);
    }

    /**
     * Style 2 gets a video view at the full media size.
     */
    private void initVideoView() {
        videoView = VideoView.create(context, width, height, true);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(width, height);
        imageContainer.addView(videoView, videoParams);
    }

    /**
     * The image view fills the media area; loadImageList later sets FIT_XY and the bitmap.
     */
    private void initImageView() {
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        imageContainer.addView(this.imageView, imageParams);
    }

    /**
     * Info bar pinned to the bottom edge of the media area, with its creation and margin chosen by
     * style, hidden until showViews.
     */
    private void initBottomBar() {
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (styleType == 4 || styleType == 6) {
            infoView = InfoView.createWithStyle(context, 3, bitmapCache);
        } else {
            infoView = InfoView.create(context, false, bitmapCache);
            infoParams.bottomMargin = WinMgrTool.dip2px(context, 12f);
        }
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoView.setVisibility(View.INVISIBLE);

        imageContainer.addView(infoView, infoParams);
    }

    /**
     * A zero-size ExposureView inside containerView reports window visibility. Events before the
     * first successful render are ignored; the first visible event after one sends onExposure,
     * shows the forward and close views if present, and removes the listener so exposure is
     * reported once per card.
     */
    private void initWindowListener() {
        final ExposureView exposureView = new ExposureView(context);
        exposureView.setListener(new ExposureView.ExposureListener() {
            @Override
            public void onWindowVisibilityChanged(final boolean bool) {
                if (getAdData() == null) {
                    return;
                }
                if (bool) {
                    if (callback != null) {
                        callback.onExposure();
                    }
                    if (CastClientDelegate.this.isForwardStyle()
                            && CastClientDelegate.this.forwardView.isAvailable()
                            && CastClientDelegate.this.forwardView.getView().getVisibility() != View.VISIBLE) {
                        CastClientDelegate.this.forwardView.getView().setVisibility(View.VISIBLE);
                    }
                    // Once cleared, later visibility changes, including the card being hidden, are
                    // no longer observed.
                    exposureView.setListener(null);
                    if (CastClientDelegate.this.closeView != null
                            && CastClientDelegate.this.closeView.isAvailable()
                            && CastClientDelegate.this.closeView.getView().getVisibility() != View.VISIBLE) {
                        CastClientDelegate.this.closeView.getView().setVisibility(View.VISIBLE);
                    }
                }
                LogTool.d("BlockBigImage4", "blockBigImage4 onWindowVisibilityChanged：" + bool);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        containerView.addView(exposureView, params);
    }

    /**
     * Reveals the media area, main view and info view; containerView itself stays GONE until
     * render.
     */
    private void showViews() {
        imageContainer.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.VISIBLE);
        if (infoView != null) {
            infoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Read by the exposure listener to tell whether data has been rendered.
     */
    private AdShowData getAdData() {
        return adData;
    }

}
