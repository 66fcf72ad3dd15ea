/*
 * Drives the overlay of a pre-roll video ad: the skip countdown, the top bar, the click label, the
 * origin text and the container size. setupView inflates the container, caches its children, hides
 * the top bar and leaves the content invisible. bindAdContent goes through bindAdResource, which
 * picks the action button for an ad with a static image URL or the tip text otherwise, and makes
 * that view the skipView. onSkipTimeChanged runs on each progress tick and also from
 * setDisplayMode with 0, treating displayMode as the total length in seconds. setDisplayFlag
 * resizes the container. fullScreen, set through setFullScreen, hides the bottom info and forces
 * top-bar status 2.
 */
package com.cyvenor.ad.preroll.view;

import com.teltenix.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivel.display.DisplayUtils;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ViewGroup.MgmiAdTopBar;
import com.teltenix.common.AdSwitches;
import com.teltenix.model.Clicks;
import com.teltenix.model.VASTAd;
import com.teltenix.platform.DeviceInfo2;
import com.teltenix.ssp.PreRollVideoAd;
import com.cyvenor.ad.player.VastAdViewBase;

public class PreRollAdView extends VastAdViewBase implements MgmiAdTopBar.SkipCallback{
    public TextView countdownText;
    public TextView adOriginText;
    private LinearLayout rightBottomBar;
    private LinearLayout leftBottomBar;
    public TextView tipText;
    public ImageView closeButton;
    public TextView titleText;
    public TextView descText;
    public TextView actionButton;
    /**
     * This is true once the top bar's skip status has been applied. It is cleared when fullScreen
     * or the vip flag changes, so the status is re-applied on the next tick.
     */
    private boolean skipViewSet;
    /**
     * This holds the vip flag last applied to the top bar and is used to detect a change.
     */
    private boolean lastVipShow;

    public boolean fullScreen =  false;
    

    @Override
    public void onClicksBound() {
        if (extraView != null) {
            // The skip area is shown and made clickable only when the ad is skippable and closing
            // is supported. A click forwards setData(null) and hides the area itself.
            if(isSkippable()&&PreRollVideoAd.isSupportClose){
                extraView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null){
                                listener.setData(null);
                            }
                            ViewUtils.setVisibilityIfChanged(extraView,View.GONE);
                        }
                    });
                ViewUtils.setVisibilityIfChanged(extraView,View.VISIBLE);
            }else{
                ViewUtils.setVisibilityIfChanged(extraView,View.GONE);
            }
        }
    }
    
    @Override
    public void bindAdLog(Object i) {
        updateAdLog((VASTAd)i);
    }
    
    @Override
    public void bindAdContent(Object i){
        bindAdResource((VASTAd) i);
    }
    @Override
    public void setDisplayMode(int displayMode){
    	super.setDisplayMode(displayMode);
    	// Calling this with 0 updates the countdown for the new length before any playback
    	// progress arrives.
    	onSkipTimeChanged(0);
    }
    public void bindAdResource(VASTAd vastAd) {
        //全面屏时底部信息栏不展示
        if(fullScreen){
            return;
        }
        boolean isImage;
        TextView clickTextView;
        
        // The image branch needs a current static resource with a non-empty URL. This also means
        // the static resource is non-null whenever isImage is read below.
        if (vastAd!=null&&vastAd.getCurrentStaticResource() != null && !TextUtils.isEmpty(vastAd.getCurrentStaticResource().getUrl())) {
            clickTextView = actionButton;
            if(clickTextView==null){
                // When the action button is missing, this returns before changing any visibility,
                // and skipView keeps its previous value.
                return;
            }
            isImage = true;
            ViewUtils.setVisibilityIfChanged(actionButton, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(tipText, View.GONE);
            String desc = vastAd.getDiscription();
            String title = vastAd.getTitle();
            
            if (!TextUtils.isEmpty(title)) {
                ViewUtils.setVisibilityIfChanged(titleText, View.VISIBLE);
                if (titleText != null) {
                    titleText.setText(title);
                }
            } else {
                ViewUtils.setVisibilityIfChanged(titleText, View.GONE);
            }
            if (!TextUtils.isEmpty(desc)) {
                ViewUtils.setVisibilityIfChanged(descText, View.VISIBLE);
                descText.setText(desc);
            } else {
                ViewUtils.setVisibilityIfChanged(descText, View.GONE);
            }
        } else {
            // Without an image, only the tip text carries the click label; title, description and
            // button are hidden.
            clickTextView = tipText;
            ViewUtils.setVisibilityIfChanged(tipText, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(actionButton, View.GONE);
            ViewUtils.setVisibilityIfChanged(descText, View.GONE);
            ViewUtils.setVisibilityIfChanged(titleText, View.GONE);
            isImage = false;
        }
        // skipView is pointed at whichever view shows the click label, so base-class work on
        // skipView targets that view.
        skipView = clickTextView;
        if(clickTextView==null) return ;
            Context context = clickTextView.getContext();
            if(vastAd!=null&&context!=null){

           try {
               setSkipViewVisibility(vastAd.getClk_btn(),0);
               Clicks click = null;
               if (isImage) {
                   click = vastAd.getCurrentStaticResource().getVideoClick();
               } else {
                   click = vastAd.getVideoClick();
               }
               if (null != click) {
                   click.getDeepLink(context);
               }
               // The label is shown only when a click-through exists. Empty click text falls back
               // to precache_desc, and a missing click or click-through hides the view.
               if (null != click && !TextUtils.isEmpty(click.getClickThrough())) {
                   CharSequence clickText = click.getClickText(context);
                   if (TextUtils.isEmpty(clickText)) {
                       clickTextView.setText(R.string.precache_desc);
                   } else {
                       clickTextView.setText(clickText);
                   }
               } else {
                   ViewUtils.setVisibilityIfChanged(clickTextView, View.GONE);
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
        }
    }

    @Override
    public void setupClickListeners() {
        super.setupClickListeners();
    }
    
    /**
     * Unlike the banner, a non-empty origin is shown as is, without formatting. An empty origin
     * uses precache_origin, and the view is always made visible.
     */
    private void setOriginText(String origin){
        if (!TextUtils.isEmpty(origin)) {
            adOriginText.setText(origin);
        } else {
            adOriginText.setText(adOriginText.getContext().getResources().getString(R.string.precache_origin));
        }
        adOriginText.setVisibility(View.VISIBLE);
    }
    @Override
    public void setupView(Context context) {
        // The layout must contain the top bar, close button and tip text, because they are used
        // below without null checks.
        contentView = (ContainerLayout) LayoutInflater.from(context).inflate(R.layout.layout_preroll_video_container,null);
        
        topBar = (MgmiAdTopBar) contentView.findViewById(R.id.mgmi_ad_top_bar);
        topBar.setVisibility(View.GONE);
        topBar.setIvAdVoiceVisible(View.GONE);
        topBar.setCallback(this);
        extraView = contentView.findViewById(R.id.skip_area);
        closeButton =  (ImageView) contentView.findViewById(R.id.mgmi_ad_action_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.setData(null);
                    }
                }
            });
        adOriginText = (TextView) contentView.findViewById(R.id.mgmi_ad_action_ad_origin);
        tipText = (TextView) contentView.findViewById(R.id.mgmi_ad_action_take_photo_tip);
        tipText.setClickable(false);
        // skipView defaults to the tip text until bindAdResource reassigns it.
        skipView = tipText;
        countdownText = (TextView) contentView.findViewById(R.id.countDown);
        clickView = (ViewGroup) contentView.findViewById(R.id.mgmi_ad_middle_bar);
        titleText = (TextView) contentView.findViewById(R.id.mgmi_ad_banner_video_title);
        descText = (TextView) contentView.findViewById(R.id.mgmi_ad_banner_video_desc);
        actionButton = (TextView) contentView.findViewById(R.id.mgmi_ad_action_button);
        rightBottomBar = (LinearLayout) contentView.findViewById(R.id.layout_right_bottom_bar);
        leftBottomBar = (LinearLayout) contentView.findViewById(R.id.layout_left_bottom_bar);
        // The container starts invisible here; setupView itself never makes it visible.
        ViewUtils.setVisibilityIfChanged(contentView,View.INVISIBLE);
        
    }
    public void updateAdLog(VASTAd ad){
        // This does nothing when the origin view or the ad is missing.
        if(adOriginText==null||ad==null) return ;
        if(ad.isShowAdLog()){
            setOriginText(ad.getAdOrigin());
        }else{
            adOriginText.setVisibility(View.GONE);

        }
    }
    
    @Override
    public void onSkipTimeChanged(int current) {
        int cuurentSecond;
        int countdown;
        View parent = contentView;
        // These checks return before the base update when there is no content view or context.
        if(parent==null) return ;
        Context context  = parent.getContext();
        if(context==null) return;
        super.onSkipTimeChanged(current);
        // current is in milliseconds, and integer division truncates it. Example: displayMode 15
        // and current 4500 give second 4 and countdown 11; a result below zero is clamped to 0.
        cuurentSecond = current/1000;
        countdown = displayMode - cuurentSecond;
        countdown = countdown<0?0:countdown;

        int t = -1;
        
        if(fullScreen){
            ViewUtils.setVisibilityIfChanged(clickView ,View.GONE);
            ViewUtils.setVisibilityIfChanged(countdownText, View.GONE);
        }else{
            
            // With a positive skipTime, the countdown text shows the seconds left until the click
            // bar appears. Example: skipTime 5 at 4500 ms gives t=1, so the text shows; at 5000 ms
            // t=0, so clickView shows. With skipTime 0 or less, neither view changes.
            if(skipTime > 0){
                    t = skipTime - cuurentSecond;
                    if (t > 0) {
                        countdownText.setText(context.getResources().getString(R.string.preroll_skiptxt,t));
                        ViewUtils.setVisibilityIfChanged(clickView ,View.GONE);
                        ViewUtils.setVisibilityIfChanged(countdownText, View.VISIBLE);
                    } else {
                        ViewUtils.setVisibilityIfChanged(clickView ,View.VISIBLE);
                        ViewUtils.setVisibilityIfChanged(countdownText, View.GONE);
                    }
            }
        }
        if(topBar!=null){
            topBar.setCountDownText(countdown+"");
            // An ad counts as vip when getVip_show() returns 1; without an adModel it does not.
            boolean vip = this.adModel!=null&&((VASTAd)this.adModel).getVip_show()==1;
            if(vip!=lastVipShow){
            	lastVipShow = vip;
            	skipViewSet = false;
            }
            if(!skipViewSet){
            	skipViewSet = true;
            	// Status is 2 in full screen, which takes precedence, then 1 for vip, else 0. The
            	// top bar is made visible only when this status is applied.
            	topBar.setSkipViewByStatus(fullScreen? 2:vip? 1:0);
                topBar.setVisibility(View.VISIBLE);
            }
            
        }
    }
    
    @Override
    public void setDisplayFlag(String displayFlag) {
        super.setDisplayFlag(displayFlag);
        updateFullScreenButton();
        // A retry count of exactly 1 skips all resizing below, though the close button has already
        // been updated.
        if(AdSwitches.getInstance().getRetryCount() == 1){
    		return;
    	}
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Resizing happens only when the container sits in a FrameLayout; params and contentParams
        // are the same object.
        if(params instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) params;
            contentParams.gravity = Gravity.CENTER;
            float sw,sh,vm,vh;
            sw=sh=vm=vh=0;
            ViewParent viewParent = contentView.getParent();
	        if(viewParent!=null){
	        	View pp = (View)viewParent;
	        	sw = pp.getWidth();
	        	sh = pp.getHeight();
	        }
            
            // An unmeasured parent has width or height 0, so device sizes are used instead. A
            // skippable ad takes the long side by the alternate short side; otherwise the width is
            // the short side and the height is 16:9, for example 1080 by 1920.
            if(sw==0||sh==0){
            	if(isSkippable()){
            		sw = DeviceInfo2.getLongSide();
                    sh = DeviceInfo2.getShortSideAlt();
            	}else{
                	
                	sw = DeviceInfo2.getShortSide();
            		sh = 16.0F * sw / 9.0F;
            	}
            }
            System.out.println("vm = " + vm+" vh ="+vh+" sw = "+sw);
            params.width = (int) sw;
            params.height = (int) sh;
            if (topBar != null) {
                topBar.setLayoutMargins(isSkippable());
            }
            // Margins are 50 dp right and 24 dp bottom for a skippable ad, else 15 dp and 18 dp;
            // the left bar mirrors this.
            if (rightBottomBar != null) {
                ViewGroup.LayoutParams paramsRight = rightBottomBar.getLayoutParams();
                if (paramsRight instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) paramsRight;
                    if (isSkippable()) {
                        layoutParams.rightMargin = (int)DisplayUtils.dpToPx(50);
                        layoutParams.bottomMargin = (int)DisplayUtils.dpToPx(24);
                    } else {
                        layoutParams.rightMargin = (int)DisplayUtils.dpToPx(15);
                        layoutParams.bottomMargin = (int)DisplayUtils.dpToPx(18);
                    }
                }
            }
            if (leftBottomBar != null) {
                ViewGroup.LayoutParams paramsleft = leftBottomBar.getLayoutParams();
                if (paramsleft instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) paramsleft;
                    if (isSkippable()) {
                        layoutParams.leftMargin = (int)DisplayUtils.dpToPx(50);
                        layoutParams.bottomMargin = (int)DisplayUtils.dpToPx(24);
                    } else {
                        layoutParams.leftMargin = (int)DisplayUtils.dpToPx(15);
                        layoutParams.bottomMargin = (int)DisplayUtils.dpToPx(18);
                    }
                }
                // The changed params are reapplied only inside this block, and any Throwable here
                // is ignored.
                try {
                    contentView.setLayoutParams(params);
                }catch (Throwable e){

                }
            }
        }
    	
    }
    
    public void setFullScreen(boolean fullscreen){
        fullScreen = fullscreen;
        // Clearing the flag makes the next onSkipTimeChanged re-apply the top-bar status for the
        // new mode.
        skipViewSet = false;
    }
    
    /**
     * The close button shows only when full mode is supported and the ad is not skippable.
     */
    public void updateFullScreenButton(){
        if(!PreRollVideoAd.isSuportFull){
            ViewUtils.setVisibilityIfChanged(closeButton, View.GONE);
        }else if(isSkippable()){
            ViewUtils.setVisibilityIfChanged(closeButton, View.GONE);
        }else{
            ViewUtils.setVisibilityIfChanged(closeButton, View.VISIBLE);
        }           
    }

	@Override
	public void onSkip(int displayMode) {
    	// The parameter shadows the displayMode field. Only status 2 forwards setParam(1,
    	// "toVip"), and any other value is ignored.
    	if(displayMode == 2){
            if(listener!=null){
                listener.setParam(1, "toVip");
            }
		}
	}
    
}
