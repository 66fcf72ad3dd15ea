/*
 * Builds a banner-style ad view and fills it from ad data. The constructor computes pixel sizes,
 * then builds the view tree in a fixed order because each layout rule points at an id made
 * earlier. The tree is a root layout around a hidden container, which holds a close button row, a
 * rounded bottom bar (with a main image, or with an icon when style is 3, plus a text area) and a
 * tag line. render checks the data, makes the tree visible, binds texts and loads images off the
 * main thread. destroy sets a volatile flag that every pending image callback checks before it
 * touches a view.
 */
package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.RoundImageView;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.RootLayout;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.data.AdData;
import com.ixtavio.mobad.template.data.AdShowData;

/**
 * Template implementation whose layout variant is picked by the style value given by the factory
 * methods.
 */
public class BigImageBlockView implements Template {

    private Context context;
    /**
     * 对外总布局
     */
    private RootLayout rootView;
    /**
     * bigImage7主体布局
     */
    private BaseBlockView containerView;

    private RelativeLayout closeContainer;
    /**
     * 底部背景
     */
    private RoundedView bottomBar;

    /**
     * 底部右侧信息区域
     */
    private BlockFusionRightAreaView titleView;

    /**
     * 底部icon布局
     */
    private RelativeLayout iconContainer;
    /**
     * 底部icon
     */
    private RoundImageView iconView;
    /**
     * 底部主图
     */
    private ImageView mainImage;

    /**
     * Gets the listener in setTemplateListener and is destroyed in destroy, each only when
     * non-null.
     */
    private SubView subView;

    /**
     * Volatile because it is set by destroy and read on the IO thread, in loader callbacks and in
     * posted main-thread tasks.
     */
    private volatile boolean destroyed = false;
    private IconView tagView;
    /**
     * 0 and 1 pick the image layout; 3 picks the icon layout and makes render require an icon URL
     * instead of an image list.
     */
    private int style;
    /**
     * Defaults are raw pixel values; initSizes overwrites width and height for styles 0, 1 and 3,
     * so any other style keeps 320 by 60 pixels.
     */
    private int width = 320;
    private int height = 60;

    /**
     * Height of the whole block: the bar height plus 16 and 24 dp for the rows around it; used
     * only for the root layout's aspect ratio.
     */
    private int totalHeight;
    private int index;
    private AdConfig imageLoader;
    /**
     * Width of the left image or icon slot; the text area takes the rest of the bar width.
     */
    private int iconSize = 0;
    /**
     * Last data that rendered; non-null also means the block has rendered at least once, which
     * gates onRenderStart and exposure reporting.
     */
    private AdShowData showData;
    private Template.TemplateListener adListener;

    /**
     * The call order matters: sizes must exist before the views use them, and the exposure view is
     * added into the container that initViews creates.
     */
    private BigImageBlockView(Context context,AdParams sizeInfo,int index,int style,AdConfig imageLoader) {
        this.context = context;
        this.style = style;
        this.index = index;
        this.imageLoader = imageLoader;
        initSizes();
        // A null sizeInfo is replaced by AdParams.createDefault inside initViews.
        initViews(sizeInfo);
        showViews();
        initVisibilityListener();
    }


    public static BigImageBlockView createDefault(Context context,AdParams adParams,int index,AdConfig imageLoader){
        return new BigImageBlockView( context,adParams,index,0,imageLoader);
    }

    public static BigImageBlockView createLarge(Context context,AdParams adParams,int index,AdConfig imageLoader){
        return new BigImageBlockView( context,adParams,index,1,imageLoader);
    }


    /**
     * Builds the root and container, then the close row, bottom bar and tag line in that order,
     * and wires click and mock-event forwarding to the listener.
     */
    private void initViews(AdParams sizeInfo) {

        if (sizeInfo == null) {
            sizeInfo = AdParams.createDefault(context);
        }
        // The root receives the requested size together with this block's own width and its
        // width-to-totalHeight ratio.
        rootView = new RootLayout(context, new RootLayout.SizeInfo(sizeInfo.width, sizeInfo.height, width,
                (float) width / totalHeight));
        containerView = new BaseBlockView(context);

        ViewGroup.LayoutParams containerViewLp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        containerViewLp.width = width;
        containerViewLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerView.setId(View.generateViewId());
        containerView.setLayoutParams(containerViewLp);
        // Stays hidden until a successful render makes it visible, so an empty block takes no
        // space.
        containerView.setVisibility(View.GONE);
        rootView.addView(containerView,containerViewLp);

        // Root and container share one LayoutParams object, so changing it affects both.
        rootView.setLayoutParams(containerViewLp);

        initCloseButton();
        initBottomBar();

        initTagView();

        ClickListener clickListener = new ClickListener() {
            @Override
            public void onClick(View view, int[] ints) {
                if (adListener != null) {
                    adListener.onAdClick(view, ints);
                }
            }
        };

        // Any click on the container is forwarded as onAdClick, carrying the int array the click
        // listener supplies.
        ClickListener.bind(containerView, clickListener);

        containerView.setMockEventListener(new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View v, int clickMockEvent, boolean disAllowClick) {
                String mockTag = "onMockEventIntercepted->";
                LogTool.i("BlockBigImage7", mockTag + "clickMockEvent:" + clickMockEvent + ";disAllowClick:" + disAllowClick + ";view:" + v.getClass().getName());
                if (adListener != null) {
                    adListener.onMockEventIntercepted(v, clickMockEvent, disAllowClick);
                }
            }
        });
    }

    /**
     * Converts dp sizes to pixels for the current style. For style 0 the total height is built
     * from 16 + 24 + 60 dp, which is 100 dp, and the root ratio is 320 dp over that; style 1 uses
     * 70 dp, giving 110 dp.
     */
    private void initSizes() {
        iconSize = WinMgrTool.dip2px(context, 106.67f);
        int dp16 = WinMgrTool.dip2px(context, 16);
        int dp24 = WinMgrTool.dip2px(context, 24);

        switch (style) {
            case 0:
                width = WinMgrTool.dip2px(context, 320);
                height = WinMgrTool.dip2px(context, 60);
                break;
            case 1:
                width = WinMgrTool.dip2px(context, 320);
                height = WinMgrTool.dip2px(context, 70);
                break;
            case 3:
                width = WinMgrTool.dip2px(context, 320);
                height = WinMgrTool.dip2px(context, 60);
                iconSize = WinMgrTool.dip2px(context, 42);
                break;
        }

        totalHeight = dp16 + dp24 + height;
    }

    /**
     * Puts a 16 dp close image at the right edge of a full-width row at the top of the container;
     * its clicks go to onCloseClick.
     */
    private void initCloseButton() {
        closeContainer = new RelativeLayout(context);
        ImageView closeButton = new ImageView(context);
        closeContainer.setId(View.generateViewId());
        closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
        closeButton.setImageResource(R.drawable.opos_ad_close_crazy6);
        RelativeLayout.LayoutParams closeButtonLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 16), WinMgrTool.dip2px(context, 16));
        closeButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ClickListener closeClick = new ClickListener() {
            @Override
            public void onClick(View view, int[] ints) {
                if (adListener != null) {
                    adListener.onCloseClick(view, ints);
                }
            }
        };

        ClickListener.bind(closeButton, closeClick);
        RelativeLayout.LayoutParams closeContainerlp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeContainer.addView(closeButton, closeButtonLp);
        containerView.addView(closeContainer, closeContainerlp);
    }

    /**
     * Must run after initCloseButton because the bar is placed below the close row's id.
     */
    private void initBottomBar() {

        bottomBar = new RoundedView(context);
        bottomBar.setRadius(WinMgrTool.dip2px(context, 10));
        bottomBar.setId(View.generateViewId());
        bottomBar.setBackgroundColor(context.getResources().getColor(R.color.color_common_bg));
        RelativeLayout.LayoutParams bottomBarLp = new RelativeLayout.LayoutParams(width, height);
        bottomBar.setVisibility(View.INVISIBLE);
        bottomBarLp.addRule(RelativeLayout.BELOW, closeContainer.getId());
        containerView.addView(bottomBar, bottomBarLp);
        // The left slot (icon or main image) is added before the text area so initTitleView can
        // align to its id.
        if (style == 3) {
            initIconLayout();
        } else {
            initMainImage();
        }
        initTitleView();
    }


    /**
     * Text area width is the bar width minus the left slot; for style 0 that is 320 − 106.67 dp,
     * about 213 dp, vertically centred to the right of the slot.
     */
    private void initTitleView() {
        titleView = BlockFusionRightAreaView.create(context);
        titleView.setId(View.generateViewId());
        RelativeLayout.LayoutParams titleViewLp = new RelativeLayout.LayoutParams(width - iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewLp.addRule(RelativeLayout.CENTER_VERTICAL);
        if (style == 3) {
            if (iconContainer != null) {
                titleViewLp.addRule(RelativeLayout.RIGHT_OF, iconContainer.getId());
            }
        } else {
            if (mainImage != null) {
                titleViewLp.addRule(RelativeLayout.RIGHT_OF, mainImage.getId());
            }
        }
        titleView.setVisibility(View.INVISIBLE);
        bottomBar.addView(titleView, titleViewLp);
    }

    /**
     * The icon sits in a 16 dp left-inset container with a thin padding so the background drawable
     * shows around it as a border.
     */
    private void initIconLayout() {

        iconContainer = new RelativeLayout(context);
        iconContainer.setId(View.generateViewId());
        int padding = WinMgrTool.dip2px(context, .33f);
        iconContainer.setPadding(padding, padding, padding, padding);
        iconContainer.setBackgroundResource(R.drawable.opos_ad_icon_bg);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.leftMargin = WinMgrTool.dip2px(context, 16);
        bottomBar.addView(iconContainer, rlp);
        iconView = new RoundImageView(context, WinMgrTool.dip2px(context, 8f));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconContainer.addView(iconView, iconLp);
    }

    private void initMainImage() {
        mainImage = new ImageView(context);
        mainImage.setId(View.generateViewId());
        // Full bar height and iconSize wide; it is not given a vertical centring rule, unlike the
        // icon container.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(iconSize, height);
        bottomBar.addView(mainImage, rlp);
    }


    /**
     * Placed 10 dp below the bar; stays invisible until bindTagView finds both a title and
     * content.
     */
    private void initTagView() {
        tagView = IconView.create(context);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW, bottomBar.getId());
        lp.topMargin = WinMgrTool.dip2px(context, 10);

        tagView.setGravity(Gravity.CENTER_HORIZONTAL);
        tagView.setVisibility(View.INVISIBLE);
        containerView.addView(tagView, lp);
    }

    /**
     * A zero-size child that reports window visibility. Events before the first render are
     * ignored. The first visible event after render fires onExposure and then removes the
     * listener, so exposure is reported at most once per view.
     */
    private void initVisibilityListener() {
        final ExposureView exposureView = new ExposureView(context);
        exposureView.setListener(new ExposureView.ExposureListener() {
            @Override
            public void onWindowVisibilityChanged(boolean isWindowsVisible) {
                if (showData == null) {
                    return;
                }
                if (isWindowsVisible) {
                    if (adListener != null) {
                        adListener.onExposure();
                    }
                    exposureView.setListener(null);
                }
                // Also logs invisible events, which keep the listener attached.
                LogTool.d("BlockBigImage7", "blockBigImage7 onWindowVisibilityChanged：" + isWindowsVisible);
            }
        });
        RelativeLayout.LayoutParams expolayoutView = new RelativeLayout.LayoutParams(0, 0);
        containerView.addView(exposureView, expolayoutView);
    }

    private void showViews() {
        bottomBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onShow() {

    }

    @Override
    public void setTemplateListener(Template.TemplateListener listener) {
        adListener = listener;
        tagView.setListener(adListener);
        titleView.setListener(listener);
        if (subView != null){
            subView.setListener(adListener);
        }
    }

    @Override
    public void render(AdData data) {

        if (data == null) {
            LogTool.d("BlockBigImage7", "data is null");
            if (adListener != null) {
                adListener.onRenderFail(1);
            }
            return;
        }
        AdShowData adShowData = data.getAdShowData();

        if (adShowData == null) {
            LogTool.d("BlockBigImage7", "adShowData is null");
            if (adListener != null) {
                adListener.onRenderFail(1);
            }
            return;
        }

        if (style != 3) {
            if (adShowData.imgList == null || adShowData.imgList.size() <= 0){
                LogTool.d("BlockBigImage7", "imgList is null");
                if (adListener != null) {
                    adListener.onRenderFail(1);
                }
                return;
            }
        }

        if (style == 3) {
            if (adShowData.icon == null || TextUtils.isEmpty(adShowData.icon.url)) {
                LogTool.d("BlockBigImage7", "icon is null");
                if (adListener != null) {
                    adListener.onRenderFail(1);
                }
                return;
            }
        }

        LogTool.d("BlockBigImage7", "render");
        // onRenderStart fires only on the first successful render, not on re-renders.
        if (showData == null) {
            if (adListener != null) {
                adListener.onRenderStart();
            }
        }
        showData = adShowData;

        if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
        if (containerView != null && containerView.getVisibility() != View.VISIBLE) {
            containerView.setVisibility(View.VISIBLE);
        }
        renderData(adShowData);
    }

    /**
     * Texts and tag are bound synchronously, while the image or icon loads asynchronously and may
     * arrive later or never.
     */
    private void renderData(final AdShowData showData) {
        bindTitle(showData);
        if (style == 3) {
            loadIcon(showData);

        } else {
            loadImages(showData);
        }
        bindTagView(showData);
    }


    /**
     * Loads the icon on an IO thread and sets it on the main thread. destroyed is checked before
     * the load and again when the bitmap arrives, because destroy can run in between.
     */
    private void loadIcon(final AdShowData data) {
        if (data.icon == null || TextUtils.isEmpty(data.icon.url)) {
            return;
        }
        if (iconView != null) {
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);

            ThreadPoolTool.executeIOTask(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        LogTool.d("BlockBigImage7", "load ima but has destroyed");
                        return;
                    }

                    // The loader also receives adListener, so it can report results itself.
                    TemplateHelper.loadBitmap(data.icon.url, data.icon.md5, WinMgrTool.dip2px(context,iconSize), WinMgrTool.dip2px(context,iconSize), imageLoader, new BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap) {
                            MainThreadExecutor.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (destroyed) {
                                        LogTool.d("BlockBigImage7", "load bitmap but has destroy");
                                        return;
                                    }
                                    if (bitmap == null) {
                                        LogTool.d("BlockBigImage7", "null bitmap");
                                        return;
                                    }
                                    iconView.setImageBitmap(bitmap);

                                }
                            });
                        }
                    }, adListener);
                }
            });
        }

    }



    /**
     * The tag line is shown only when tagInfo has both a non-empty title and non-empty content;
     * otherwise it keeps its previous visibility.
     */
    private void bindTagView(AdShowData data) {
        if (data.tagInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(data.tagInfo.title) || TextUtils.isEmpty(data.tagInfo.content)) {
            return;
        }
        if (tagView != null) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setContent(data.tagInfo.title, data.tagInfo.content);
        }

    }

    private void bindTitle(AdShowData data) {
        titleView.setTexts(data.brandName, data.desc, data.title);
    }

    /**
     * Loads only the first image in the list at the bar's pixel size.
     */
    private void loadImages(final AdShowData data) {
        if (data.imgList == null || data.imgList.size() == 0) {
            return;
        }

        if (mainImage != null) {
            mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.loadImage(data.imgList.get(0).url, data.imgList.get(0).md5, width, height, new AdConfig.ImageLoadListener() {
                @Override
                public void onLoaded(final int code, final Bitmap bitmap) {
                    if (destroyed) {
                        return;
                    }
                    if (data.imgList.get(0) == null) {
                        LogTool.d("BlockBigImage7", "null imgList");
                        return;
                    }

                    // 0 或 1 时设置图片，1 时额外上报
                    if (code == 0 || code == 1) {
                        if (code == 1 && adListener != null) {
                            adListener.onImageLoadResult(1);
                        }

                        MainThreadExecutor.post(new Runnable() {
                            @Override
                            public void run() {
                                if (destroyed) {
                                    return;
                                }
                                // A recycled bitmap is skipped, because setting it on an ImageView
                                // would fail when drawn.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    mainImage.setImageBitmap(bitmap);
                                }
                            }
                        });
                    } else {
                        //加载失败
                        if (adListener != null) {
                            adListener.onImageLoadResult(code);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onHide() {

    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void destroy() {
        LogTool.d("BlockBigImage7", "destroy");
        showData = null;
        destroyed = true;
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (subView != null){
            subView.destroy();
        }
    }

    @Override
    public int getPosition() {
        return index;
    }
}
