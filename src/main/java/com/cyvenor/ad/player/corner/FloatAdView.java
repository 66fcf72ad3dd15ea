/*
 * Renders a floating VAST ad inside a given container. initView creates a fresh floating view and
 * attaches it with position params from createLayoutParams. bindCover then sizes the view's parent
 * layout and asks adState for a player, and startPlayback loads either a vote title or a static
 * resource URL into that player. Position math takes the video frame from renderListener
 * (getPosition as width, getDuration as height) or from the screen, and shifts the ad by the gap
 * between container and frame. Ad style numbers choose the sizing and gravity branches.
 */
package com.cyvenor.ad.player.corner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvivel.mgutil.DensityUtils;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.viewgroup.dynamicview.FlipFramelayout;
import com.renvivel.viewgroup.dynamicview.FlipRelative;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.model.AdGroup2;
import com.teltenix.model.VASTFloatAd;
import com.cyvenor.ad.h5.BaseAdPlayer;
import com.cyvenor.ad.h5.ImageAdPlayer;
import com.cyvenor.ad.player.AdRenderBase;

/**
 * <pre>
 *
 *     desc   : 角标图片渲染类，封装图片渲染相关View和事件
 * </pre>
 */
public class FloatAdView extends AdRenderBase<VASTFloatAd> {

    /**
     * Last positive vertical gap found by computeVerticalOffset; -1 until one is found.
     */
    public int verticalOffset = -1;
    /**
     * Last positive horizontal gap found by computeHorizontalOffset; -1 until one is found.
     */
    public int horizontalOffset = -1;

    public FloatAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void createCover() {
        // Creates the floating-view class from another package that shares this simple name, hence
        // the fully qualified type.
        adView = new com.cyvenor.ad.floating.view.FloatAdView();
    }

    @Override
    public  void notifyReady() {
        // The view is reset only after the base class has handled readiness.
        super.notifyReady();
        if (adView != null) {
            adView.onReset();
        }
    }

    /**
     * 给可翻转布局加上宽高比控制
     */
    private boolean applyFlipMode() {
        // Both flip layout types lead to the same call, which turns on aspect-ratio checks when
        // the cover is an ImageAdPlayer; the method returns false on every path, and bindCover
        // ignores the result.
        if (adView == null) {
            return false;
        }
        try {
            if (adView.getContentView() instanceof FlipFramelayout) {
                if (cover instanceof ImageAdPlayer) {
                    ((ImageAdPlayer) cover).setCheckAspectRatio(true);
                }
            } else if (adView.getContentView() instanceof FlipRelative) {
                if (cover instanceof ImageAdPlayer) {
                    ((ImageAdPlayer) cover).setCheckAspectRatio(true);
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 根据广告样式计算并设置角标布局的宽高
     */
    private void updateLayoutSize(VASTFloatAd pf) {
        try {
            if (adView == null || adView.getParentLayout() == null || pf == null) {
                return;
            }

            int videoSrcWidth = 0;
            int videoSrcHeight = 0;
            ViewGroup.LayoutParams surfaceParams = null;
            // When the parent layout already has params, they are mutated in place; otherwise
            // full-size RelativeLayout params are created and then overwritten with explicit
            // sizes.
            if (adView.getParentLayout().getLayoutParams() == null) {
                surfaceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                surfaceParams = adView.getParentLayout().getLayoutParams();
            }

            // Style 4 with a positive width ratio scales the container width, or a screen side
            // while the container is unmeasured, by wra and keeps the image aspect: width 1080,
            // wra 0.3 and a 600x200 image give 324x108.
            if (pf.getAdStyle() == 4) {
                if (pf.getCurrentStaticResource() == null) {
                    return;
                }
                float wra = pf.getCurrentStaticResource().getAdWratio();
                if (wra > 0) {
                    if (isRenderEnabled()) {
                        int width = getContainerWidth();
                        if (width <= 0) {
                            // With rendering enabled the fallback uses the screen size's y,
                            // otherwise its x.
                            width = DeviceInfo2.getScreenSize(getContext()).y;
                        }
                        videoSrcWidth = (int) (width * wra);
                        // A non-positive image width is replaced by 1 so the division cannot fail.
                        videoSrcHeight = (int) (videoSrcWidth * 1.0 * pf.getCurrentStaticResource().getHeight() / (pf.getCurrentStaticResource().getWidth() > 0 ? pf.getCurrentStaticResource().getWidth() : 1));
                    } else {
                        int width = getContainerWidth();
                        if (width <= 0) {
                            width = DeviceInfo2.getScreenSize(getContext()).x;
                        }
                        videoSrcWidth = (int) (width * wra);
                        videoSrcHeight = (int) (videoSrcWidth * 1.0 * pf.getCurrentStaticResource().getHeight() / (pf.getCurrentStaticResource().getWidth() > 0 ? pf.getCurrentStaticResource().getWidth() : 1));
                    }
                } else {
                    // Without a ratio, the width is the reference width divided by 2.27 and the
                    // height is a fifth of that: 1080 gives 475x95.
                    int width = getContainerWidth();
                    if (width <= 0) {
                        if (isRenderEnabled()) {
                            width = DeviceInfo2.getScreenSize(getContext()).y;
                        } else {
                            width = DeviceInfo2.getScreenSize(getContext()).x;
                        }
                    }
                    videoSrcWidth = (int) (width / 2.27);
                    videoSrcHeight = videoSrcWidth / 5;

                }
                surfaceParams.width = videoSrcWidth;
                surfaceParams.height = videoSrcHeight;
                adView.getParentLayout().setLayoutParams(surfaceParams);
                return;
            }

            // Styles 0 and 2 repeat the ratio sizing of style 4; without a ratio they use half the
            // image size in dp, capped by renderListener.getPosition(). Styles other than 0, 2, 4
            // and 7 leave the layout size untouched.
            if (pf.getAdStyle() == 2 || pf.getAdStyle() == 0) {
                if (pf.getCurrentStaticResource() == null) {
                    return;
                }
                float wra = pf.getCurrentStaticResource().getAdWratio();

                if (wra > 0) {
                    if (isRenderEnabled()) {
                        int width = getContainerWidth();
                        if (width <= 0) {
                            width = DeviceInfo2.getScreenSize(getContext()).y;
                        }
                        videoSrcWidth = (int) (width * wra);
                        videoSrcHeight = (int) (videoSrcWidth * 1.0 * pf.getCurrentStaticResource().getHeight() / (pf.getCurrentStaticResource().getWidth() > 0 ? pf.getCurrentStaticResource().getWidth() : 1));
                    } else {
                        int width = getContainerWidth();
                        if (width <= 0) {
                            width = DeviceInfo2.getScreenSize(getContext()).x;
                        }
                        videoSrcWidth = (int) (width * wra);
                        videoSrcHeight = (int) (videoSrcWidth * 1.0 * pf.getCurrentStaticResource().getHeight() / (pf.getCurrentStaticResource().getWidth() > 0 ? pf.getCurrentStaticResource().getWidth() : 1));
                    }
                } else {
                    int picWidth = pf.getCurrentStaticResource().getWidth();
                    int picHeight = pf.getCurrentStaticResource().getHeight();
                    // Halving uses integer division before the dp conversion, so a 301-wide image
                    // becomes 150 dp.
                    videoSrcWidth = DensityUtils.dpToPx(AdGlobalContext.getAppContext(), picWidth / 2);
                    videoSrcHeight = DensityUtils.dpToPx(AdGlobalContext.getAppContext(), picHeight / 2);

                    // maxWidth stays 0 without a renderListener, so any positive width exceeds the
                    // limit below and is set to 0.
                    int maxWidth = 0;
                    if (renderListener != null) {
                        maxWidth = renderListener.getPosition();
                    }

                    // A width above two thirds of maxWidth is cut to one third of it, keeping the
                    // image aspect: maxWidth 900 and a width of 700 give 300.
                    if (videoSrcWidth > maxWidth * 2 / 3) {
                        videoSrcWidth = maxWidth / 3;
                        videoSrcHeight = (int) (videoSrcWidth * 1.0 * picHeight / (picWidth > 0 ? picWidth : 1));
                    }
                }
                surfaceParams.width = videoSrcWidth;
                surfaceParams.height = videoSrcHeight;

                adView.getParentLayout().setLayoutParams(surfaceParams);
            } else if (pf.getAdStyle() == 7) {

                int videoWidth = 0;
                int videoHeight = 0;

                // Style 7 uses fixed dp sizes, larger when rendering is enabled.
                if (isRenderEnabled()) {
                    videoWidth = DensityUtils.dpToPx(getContext(), 417);
                    videoHeight = DensityUtils.dpToPx(getContext(), 72);
                } else {
                    videoWidth = DensityUtils.dpToPx(getContext(), 265);
                    videoHeight = DensityUtils.dpToPx(getContext(), 46);
                }
                surfaceParams.height = videoHeight;
                surfaceParams.width = videoWidth;
                adView.getParentLayout().setLayoutParams(surfaceParams);
            }
        } catch (Throwable e) {
        }

    }


    @Override
    public void initView(Context context) {
        // The old content view is removed before attachView builds a new one, so repeated calls do
        // not stack views in the container.
        if (adView != null) {
            ViewUtils.removeViewSafe(container, adView.getContentView());
        }
        attachView(context);
        if (adView != null) {
            adView.refreshAd(adModel);
        }
    }


    private void attachView(Context context) {
        // createCover runs on every attach, so each call replaces adView; the listener and ad
        // binding are set before the view is added with params derived from adModel.
        if (adModel == null || context == null) {
            return;
        }
        //此时才初始化view
        createCover();

        if (adView != null) {
            adView.setListener(renderListener);
            adView.bindAd(context, adModel);
            FrameLayout.LayoutParams params = createLayoutParams(adModel);
            ViewUtils.removeViewSafe(container, adView.getContentView());
            ViewUtils.addViewWithParams(container, adView.getContentView(), params);
        }
    }

    @Override
    public void bindCover(Context context) {
        if (adModel == null) {
            return;
        }

        // Sizing happens before showAd, because showAd receives the parent layout that this step
        // resizes.
        updateLayoutSize((VASTFloatAd) adModel);

        // A missing parent layout reports an error through coverListener and stops before any
        // player is requested.
        if (adView != null && adView.getParentLayout() == null) {
            if (coverListener != null) {
                coverListener.onError("", 103000, "corner key is empty");
            }
            return;
        }

        if (adState != null && adView != null) {
            cover = adState.showAd(context, adView.getParentLayout(), adModel);
        }

        // Only a produced cover gets the callback, the flip setup, the overlay configuration and a
        // check scheduled from the ad duration; the cast requires the cover to be a BaseAdPlayer.
        if (cover != null) {
            cover.setListener(coverCallback);
            applyFlipMode();
            //配置
            boolean _overlay = isOverlayStyle();
            ((BaseAdPlayer)this.cover).configure(false, _overlay, 0);
            ((BaseAdPlayer)this.cover).scheduleCheck(adModel.getDuration());
        }
    }

    @Override
    public boolean canRender(Context context) {
        initView(context);
        bindCover(context);
        return hasPlayer();
    }

    private boolean hasPlayer() {
        // && binds tighter than ||, so this means style 3 with a model, or any cover at all.
        return adModel != null && adModel.getAdStyle() == 3 || cover != null;
    }

    /**
     * 设置标识
     */
    @Override
    public void setRenderFlag(String renderFlag) {
        // Styles 7, 6 and 1 restart playback, which rebuilds everything; other styles only
        // recompute the position params, when the content view already has params, and the layout
        // size.
        super.setRenderFlag(renderFlag);

        if (adModel != null && (((VASTFloatAd) adModel).getAdStyle() == 7 || adModel.getAdStyle() == 6
                || adModel.getAdStyle() == 1)) {
            startPlayback();
        } else {
            if (adView != null && adView.getContentView() != null && adView.getContentView().getLayoutParams() != null) {
                adView.getContentView().setLayoutParams(createLayoutParams(adModel));
            }
            updateLayoutSize((VASTFloatAd) adModel);
        }
    }

    public boolean isOverlayStyle() {
        // Styles 20, 1 and 7 are passed to the cover as overlay in bindCover.
        return adModel != null && (
                 ((VASTFloatAd) adModel).getAdStyle() == 20
                || adModel.getAdStyle() == 1
                || adModel.getAdStyle() == 7
        );
    }

    public void releaseAd() {
        // Releases the ad state and detaches the content view, but keeps adView so initView can
        // later remove and replace it.
        if (adView != null) {
            try {
                if (adState != null) {
                    adState.release();
                }
                if (adView != null) {
                    ViewUtils.removeViewSafe(container, adView.getContentView());
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void stopCover() {
        super.stopCover();
        if (adView != null) {
            ViewUtils.setVisibilityIfChanged(adView.getContentView(), View.GONE);
        }
    }

    @Override
    public void resumeCover() {
        super.resumeCover();
        if (adView != null) {
            ViewUtils.setVisibilityIfChanged(adView.getContentView(), View.VISIBLE);
        }
    }

    @Override
    public void startPlayback() {
        // canRender rebuilds the view and cover first; style 7 loads the vote title, other styles
        // load the static resource URL, and empty strings skip loading. notifyBootView and the
        // base start still run when context or adModel is null, but not when canRender fails.
        try {
            if (context != null && adModel != null) {
                if (!canRender(context)) {
                    return;
                }
                if (adModel.getAdStyle() == 7) {
                    AdGroup2 voteMessage = adModel.getVoteMessage();
                    if (cover != null && voteMessage != null && !TextUtils.isEmpty(voteMessage.getTitle())) {
                        cover.load(voteMessage.getTitle());
                    }
                } else {
                    if (cover != null && adModel.getCurrentStaticResource() != null && !TextUtils.isEmpty(adModel.getCurrentStaticResource().getUrl())) {
                        cover.load(adModel.getCurrentStaticResource().getUrl());
                    }
                }
            }
            notifyBootView();
            super.startPlayback();
        } catch (Throwable e) {
        }
    }

    private void notifyBootView() {
        // Only a floating view from the other package is paused; any other adView type is left
        // alone.
        if (adView != null && adView instanceof com.cyvenor.ad.floating.view.FloatAdView) {
            ((com.cyvenor.ad.floating.view.FloatAdView) adView).pausePlayback();
        }
    }

    public FrameLayout.LayoutParams createLayoutParams(VASTFloatAd adsl) {
        // A null ad or style 9 fills the parent; styles 3, 7, 8 and 11 use fixed placements; other
        // styles except 20 derive margins from percentage edges of the video frame, and style 20
        // gets bare wrap-content params.
        if(adsl == null){
            return new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
        if (adsl.getAdStyle() == 9) {
            return new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int centerOffset = 0;
        int offsetx = 0 ;
        int offsety = 0 ;
        // Offsets are the gaps between container and video frame, and stay 0 without a
        // renderListener.
        if(renderListener != null){
             offsetx = computeHorizontalOffset(getContext(), isRenderEnabled());
             offsety = computeVerticalOffset(getContext());
        }

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        if (adsl.getAdStyle() == 3) {
            boolean overlayingEncoder = isRenderEnabled();
            // Both sides of the ternary give left-bottom, so the flag only changes height and
            // margins.
            fl.gravity = overlayingEncoder ? (Gravity.LEFT| Gravity.BOTTOM) : Gravity.LEFT | Gravity.BOTTOM;
            if(overlayingEncoder){
                fl.height =  DensityUtils.dpToPx(getContext(), 264);
                fl.leftMargin = DensityUtils.dpToPx(getContext(), 40)+ offsetx ;
                fl.bottomMargin = DensityUtils.dpToPx(getContext(), 55) + offsety ;
            }else {
                fl.height =  DensityUtils.dpToPx(getContext(), 164);
                fl.leftMargin = DensityUtils.dpToPx(getContext(), 40);
                fl.topMargin = DensityUtils.dpToPx(getContext(), 30);
                fl.bottomMargin = DensityUtils.dpToPx(getContext(), 55);
            }
        } else if (adsl.getAdStyle() == 7) {
            fl.gravity = Gravity.CENTER | Gravity.BOTTOM ;
            fl.bottomMargin = DensityUtils.dpToPx(getContext(), 10);
        } else if (adsl.getAdStyle() == 8) {

            // Style 8 spans the chosen width and sets the height to 17% of it: 1080 gives 183.
            if(isRenderEnabled()) {
                if (  renderListener !=null && renderListener.getPosition() > 0){
                    int  maxWidth = renderListener.getPosition();
                    fl.height = (int) (maxWidth * 0.17);
                    fl.width = maxWidth;
                }else {
                    // Without a listener width, the longer screen side minus twice the horizontal
                    // offset is used.
                    int  maxWidth = DeviceInfo2.getMaxScreenSide(getContext()) - offsetx*2 ;
                    fl.height = (int) (maxWidth * 0.17);
                    fl.width = maxWidth;
                }
            }else {
                if (  renderListener !=null && renderListener.getPosition() > 0){
                    int  maxWidth = renderListener.getPosition() ;
                    fl.height = (int) (maxWidth * 0.17);
                    fl.width = maxWidth;
                }else {
                    int maxWidth = DeviceInfo2.getMinScreenSide(getContext());
                    fl.height = (int) (maxWidth * 0.17);
                    fl.width = maxWidth;
                }
            }
            fl.gravity = Gravity.CENTER | Gravity.BOTTOM;
        } else if (adsl.getAdStyle() == 11) {
            fl.bottomMargin = DensityUtils.dpToPx(getContext(), 30);
            fl.width = FrameLayout.LayoutParams.MATCH_PARENT;
            fl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            fl.gravity = Gravity.CENTER | Gravity.BOTTOM;
        }else if(adsl.getAdStyle() != 20){
            int videoSrcWidth = 0;
            int videoSrcHeight = 0;
            // The listener's width and height become the frame unless either is 0 or exceeds the
            // container, in which case the container size is used.
            if (  renderListener !=null &&   renderListener.getPosition() >0  ){
                videoSrcWidth = renderListener.getPosition();
                videoSrcHeight = renderListener.getDuration();
                int containerW = getContainerWidth();
                int containerH = getContainerHeight();
                if (videoSrcHeight == 0  || videoSrcWidth==0 || videoSrcHeight > containerH || videoSrcWidth > containerW ) {
                    videoSrcHeight = containerH;
                    videoSrcWidth = containerW ;
                }
                // 视频在容器内垂直居中时上方的留白
                int centerTop = (containerH - videoSrcHeight) / 2;
                if (centerTop >= 0) {
                    centerOffset = centerTop;
                }
                System.out.println("get v1 (width , height) = ( " + videoSrcWidth+ " , " + videoSrcHeight + " )" + centerOffset);
            }else {
                // Without a listener the frame is assumed to be 16:9: in landscape the screen x is
                // taken as height, in portrait as width, so 1080 wide gives 1080x607.
                if (isRenderEnabled()) {
                    videoSrcHeight = DeviceInfo2.getScreenSize(getContext()).x  ;
                    videoSrcWidth = (int) (videoSrcHeight * 16.0f / 9.0f) ;
                } else {
                    videoSrcWidth = DeviceInfo2.getScreenSize(getContext()).x;
                    videoSrcHeight = (int) (videoSrcWidth * 9.0f / 16.0f);
                }
                System.out.println("get v2 (width , height) = ( " + videoSrcWidth+ " , " + videoSrcHeight + " ) adsl == null");
            }
            // Edge values are percentages of the frame, with -1 meaning unset: right 5 on a 1920
            // frame with offset 0 gives a 96 px right margin.
            if(adsl.getRight() != -1) {
                fl.gravity = Gravity.RIGHT ;
                int tempright =   (int)(adsl.getRight() * videoSrcWidth/100);
                fl.rightMargin = tempright + offsetx;
                System.out.println("get v3 (tempRight , offsetx) = ( " + tempright+ " , " + offsetx + " ) adsl == null");
            } else {
                fl.gravity = Gravity.LEFT ;
                fl.leftMargin = (int)(adsl.getLeft() * videoSrcWidth/100) + offsetx;
            }
            // The same centerOffset is added whether the ad is anchored to the top or the bottom.
            if(adsl.getTop() != -1) {
                fl.gravity |= Gravity.TOP;
                fl.topMargin = (int)(adsl.getTop() * videoSrcHeight/100)  + centerOffset ;

            } else {
                fl.gravity |= Gravity.BOTTOM;
                fl.bottomMargin = (int)(adsl.getBottom() * videoSrcHeight/100)  + centerOffset;
            }
            // Style 1 also passes the current renderFlag to the view.
            if (adsl.getAdStyle() == 1) {
                if (adView != null) {
                    adView.setDisplayFlag(renderFlag);
                }
            }
        }

        return fl ;
    }

    public int computeVerticalOffset(Context c) {
        // Returns half the gap between the container height and the video height from getDuration:
        // container 1080 and video 810 give 135. An unmeasured container falls back to the short
        // screen side in landscape, and to 0 in portrait.
        boolean overlayingEncoder = isRenderEnabled();
        int containerH = getContainerHeight();
        if (containerH > 0) {
            int videoSrcHeight = containerH ;
            if (  renderListener !=null ){
                // With a listener the video height replaces the container value; without one the
                // gap is 0.
                videoSrcHeight = renderListener.getDuration()  ;
            }

            if (overlayingEncoder) {
                //横屏
                int maxH = com.teltenix.platform.DeviceInfo2.getShortSideAlt();
                // In landscape, a container more than 300 px taller than the short side is clamped
                // to it.
                if (containerH > maxH + 300) {
                    containerH = maxH;
                }
            }

            if (containerH > videoSrcHeight) {
                verticalOffset = (containerH - videoSrcHeight) / 2;
                return verticalOffset;
            } else {
                return 0;
            }
        }

        int p = 0;
        if (overlayingEncoder) {
            //横屏
            p = DeviceInfo2.getMinScreenSide(c);
        }

        int size_y_w = p;
        if (size_y_w == 0) {
            return 0;
        }
        int videoSrcHeight = size_y_w;
        if (  renderListener !=null ){
            videoSrcHeight = renderListener.getDuration() ;
        }
        if (size_y_w > videoSrcHeight) {
            verticalOffset = (size_y_w - videoSrcHeight) / 2;
        } else {
            return 0;
        }
        return verticalOffset;
    }

    public int computeHorizontalOffset(Context c, boolean overlayingEncoder) {
        // Mirrors computeVerticalOffset for widths, with getPosition as the video width: screen
        // 2400 and video 1920 give 240. Landscape clamps containers wider than the long side plus
        // 300, portrait clamps to the screen width, and an unmeasured container falls back to
        // those screen sides.
        int containerW = getContainerWidth();
        if (containerW > 0) {
            int videoSrcWidth = containerW;
            if (  renderListener !=null ){
                videoSrcWidth  = renderListener.getPosition() ;
            }
            int maxW;
            if (overlayingEncoder) {
                maxW =  DeviceInfo2.getMaxScreenSide(c) ;
                if (containerW > maxW + 300) {
                    containerW = maxW;
                }
            }else {
                maxW =  DeviceInfo2.getScreenWidth(c) ;
                if (containerW > maxW) {
                    containerW = maxW;
                }
            }
            System.out.println("get vv (viewContainerW , videoWidth) = ( " + containerW+ " , " + videoSrcWidth + " ) sc = " + maxW + " sland = " + overlayingEncoder);
            if (containerW > videoSrcWidth) {
                horizontalOffset = (containerW - videoSrcWidth) / 2;
                return  horizontalOffset;
            } else {
                return 0;
            }
        }

        System.out.println("get vv Point sland = " +  overlayingEncoder);
        int p = 0;
        if (overlayingEncoder) {
            //横屏
            p = DeviceInfo2.getMaxScreenSide(c);
        }else {
            //竖屏
            p = DeviceInfo2.getScreenWidth(c);
        }
        int size_x_w = p;
        if (size_x_w == 0) {
            return 0;
        }
        int videoSrcWidth = size_x_w;
        if (  renderListener !=null ){
            videoSrcWidth  = renderListener.getPosition() ;
        }
        if (size_x_w > videoSrcWidth) {
            horizontalOffset = (size_x_w - videoSrcWidth) / 2;
            return  horizontalOffset;
        } else {
            return 0;
        }
    }

    private int getContainerWidth() {
        // A missing or unmeasured container reports 0, which callers treat as the cue to fall back
        // to screen sizes.
        if (container != null && container.getWidth() > 0) {
            return container.getWidth();
        } else {
            return 0;
        }
    }

    private int getContainerHeight() {
        if (container != null && container.getHeight() > 0) {
            return container.getHeight();
        } else {
            return 0;
        }
    }
}
