/*
 * Binds a VAST ad into a banner layout and keeps a mute toggle icon in step with a listener from
 * the base class. setupView runs first: when adModel is set, it inflates the image layout for ad
 * style 3 or the middle-bar layout otherwise, and wires the voice icon. bindAdContent goes through
 * bindMediaClicks, which shows the voice icon only for media ads and fills the action text from
 * the click data. bindAdLog goes through bindOriginText to set the origin label. setupView
 * inflates nothing while adModel is null.
 */
package com.cyvenor.ad.banner.view;

import com.teltenix.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.model.Clicks;
import com.teltenix.model.VASTAd;
import com.cyvenor.ad.player.VastAdViewBase;

public class BannerAdView extends VastAdViewBase {

    private ImageView voiceIcon2;
    private TextView originText;
    private TextView clickActionText;
    
    public int voiceState = 0;
    private boolean isImageStyle;
    
    /**
     * setupView assigns extraView only for the middle-bar layout, so an image-style banner gets
     * this click handler only if the base class has set extraView.
     */
    @Override
    public void onClicksBound() {
    	if(extraView!=null){
    		extraView.setOnClickListener(new View.OnClickListener() {
            
    			@Override
    			public void onClick(View v) {
    				if (listener != null) {
    					listener.setData(null);
    				}
    			}
    		});
    	}
    }

    @Override
    public void bindAdContent(Object i){
        bindMediaClicks((VASTAd) i);
    }
    
    /**
     * The base binding runs first, and every check below reads adModel rather than the vastAd
     * argument.
     */
    public void bindMediaClicks(VASTAd vastAd) {
    	super.bindAdContent(vastAd);
        if(adModel!=null&&((VASTAd) adModel).isMediaVast()){
	    	ViewUtils.setVisibilityIfChanged(voiceIcon2, View.VISIBLE);
	    	// Code 4 marks a push made during binding, while a tap on the icon sends code 2; both
	    	// send the current voiceState.
	    	updateVoiceIcon(4);
    	}else{
    		ViewUtils.setVisibilityIfChanged(voiceIcon2, View.GONE);
    	}
        Clicks click = null;
        // The click comes from the current media file for a media ad that has one, and from the
        // current static resource otherwise. If neither exists, the action text keeps its earlier
        // text and visibility.
        if(adModel!=null){
            if (((VASTAd) adModel).isMediaVast() && (((VASTAd) adModel).getCurrentMediaFile() != null)) {
                click = ((VASTAd) adModel).getCurrentMediaFile().getVideoClick();
            } else if (((VASTAd) adModel).getCurrentStaticResource() != null) {
                click = ((VASTAd) adModel).getCurrentStaticResource().getVideoClick();
            }
            if(click!=null&&contentView!=null){
                Context context = contentView.getContext();
                if(context==null){
                    // This falls back to the application context when the view has no context.
                    context = AdGlobalContext.getAppContext();
                }
                CharSequence txt = click.getClickText(context);
                if(!TextUtils.isEmpty(txt)){
                    if(clickActionText!=null){
                        clickActionText.setText(txt);
                    }
                    ViewUtils.setVisibilityIfChanged(clickActionText, View.VISIBLE);
                    if(clickActionText!=null){
                        // Each bind registers a new listener, which replaces the one from any
                        // earlier bind.
                        clickActionText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(listener!=null){
                                        listener.attachViewWithListener(clickActionText, new AdInteractionInfo());
                                    }
                                }
                            });
                    }
                }else{
                    // Empty click text hides the button instead of showing a blank label.
                    ViewUtils.setVisibilityIfChanged(clickActionText, View.GONE);
                }
            }
        }
    }
  
    
    public void bindOriginText(VASTAd vastAd) {
        super.bindAdLog(vastAd);
        if(originText!=null&&contentView!=null){
            // A non-empty origin is formatted into the vastsdk_ad_text string; a null or empty
            // origin uses the precache_origin text. Nothing changes unless both originText and
            // contentView exist.
            if (adModel!=null&&((VASTAd) adModel).getAdOrigin()!=null&&!TextUtils.isEmpty(((VASTAd) adModel).getAdOrigin())) {
                originText.setText(contentView.getResources().getString(R.string.vastsdk_ad_text,((VASTAd) adModel).getAdOrigin()));
            } else {
                originText.setText(contentView.getResources().getString(R.string.precache_origin));
            }
        }
        
    }
    
    @Override
    public void bindAdLog(Object i) {
        bindOriginText((VASTAd)i);
    }

    @Override
    public void setupView(Context context) {
        // The reset means each new view starts in state 0, which shows the closed-voice icon.
        voiceState = 0;
        if (adModel != null) {
            isImageStyle = ((VASTAd) adModel).getAdStyle() == 3;
            if (isImageStyle) {
                contentView = LayoutInflater.from(context).inflate(R.layout.widget_banner_ad_video_with_image, null);
            }else{
                contentView = LayoutInflater.from(context).inflate(R.layout.view_banner_ad_video_middle_bar, null);
                clickActionText =  (TextView) contentView.findViewById(R.id.btn_ad_action);
                extraView = contentView.findViewById(R.id.ad_banner_middle_toggle_expand_area);
            }
            // The voice icon is looked up in whichever layout was inflated, so either layout may
            // provide it.
            voiceIcon2 = (ImageView) contentView.findViewById(R.id.btn_ad_voice2);
            if(voiceIcon2!=null){
                voiceIcon2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // toggle between muted (0) and unmuted (1)
                            if(voiceState == 0){
                                voiceState = 1;
                            }else{
                                voiceState = 0;
                            }
                            updateVoiceIcon(2);
                        }
                    });
            }
        }
    }
    
    /**
     * state is passed through unchanged to the listener, together with a flag that is true when
     * voiceState is 0. Example: after one tap, voiceState is 1, so the open icon is set and
     * setParam(2, false) is sent.
     */
    private void updateVoiceIcon(int state){
        if(voiceState == 0){
            if(voiceIcon2!=null){
                voiceIcon2.setImageResource(R.drawable.mgmi_ic_ad_voice_close);
            }
            
        }else{
            if(voiceIcon2!=null){
                voiceIcon2.setImageResource(R.drawable.mgmi_ic_ad_voice_open);
            }
        }
        if(listener!=null){
            listener.setParam(state, voiceState == 0);
        }
    }
}
