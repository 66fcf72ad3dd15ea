/*
 * Renders a banner ad for one VAST channel ad through a BannerAd player and turns the player's
 * callbacks into AdListener events on the owning ad view. play() is the entry point. The first
 * call builds the player inside a fresh ContainerLayout and starts loading, either by notifying
 * loading directly when a style check passes or by resolving the creative through CacheManager.
 * Later calls attach the already-built player to the caller's container. The player lives in
 * adPlayer and is also appended to the inherited adPlayers list.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.creative.AdStyleChecks;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.cache.CacheManager;
import com.teltenix.conversion.BidResult;
import com.teltenix.model.VASTChannelAd;
import com.cyvenor.ad.slot.BannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends BaseAdView2 {
    /**
     * Full ad list of the response; in the shown code it is only passed to isValidAdList, while
     * the player always renders the single channelAd.
     */
    public List<VASTChannelAd> channelAds;

    public BannerAdView(Context context,List<VASTChannelAd> channelAds, VASTChannelAd channelAd, String tag) {
        super(context, channelAd,tag);
        this.channelAds = channelAds;
    }

    @Override
    public void attachTo(ViewGroup container) {
        if(this.adPlayer != null){
            // Builds the renderer inside the caller's container and pauses straight away, so
            // attaching never starts playback by itself.
            this.adPlayer.createRenderer(contextRef.get(),container);
            this.adPlayer.pause();
        }
    }

    @Override
    public void hide() {
        if(this.adPlayer != null){
           adPlayer.pause();
        }
    }

    @Override
    public void destroy() {
        if(this.adPlayer != null){
            // Only detaches the renderer; adPlayer stays set, so a later play() takes the
            // already-built branch instead of creating a new player.
            adPlayer.detachRenderer();
        }
    }


    @Override
    public void onShow() {
        super.onShow();
        // Re-checks the cache on every show: if the current resource's URL maps to an existing
        // local file, checkLocalFile reports loading again with the ad's getRoolTime value.
        if(channelAd != null && channelAd.getCurrentStaticResource() != null){
            String url = channelAd.getCurrentStaticResource().getUrl();
            String cachePatch = CacheManager.getInstance().get(url);
            checkLocalFile(cachePatch);
        }
    }

    @Override
    public void onStart() {
        if( getAdView() != null){
            getAdView().onAdListener(AdListener.AdEventType.AD_RENDER_SUCCESS,new AdWidgetInfo(""));
        }
    }

    @Override
    public void onPlaying() {
        if(adPlayer != null){
            // IMAGE_AD_START is sent only while the player reports it is not playing, so a
            // callback that arrives during playback adds no start event.
            if(!adPlayer.isPlaying()){
                if (getAdView() != null)
                    getAdView().onAdListener(AdListener.AdEventType.IMAGE_AD_START,new AdWidgetInfo(""));
            }
        }
    }

    @Override
    public void onFinish() {
        if( getAdView() != null){
            getAdView().onAdListener(AdListener.AdEventType.AD_FINISH,new AdWidgetInfo(""));
        }
    }

    @Override
    public void onError(String msg, int code, String resType) {
        if( getAdView() != null){
            // The message and resource type are dropped; only the numeric code reaches the
            // listener.
            getAdView().onAdListener(AdListener.AdEventType.AD_RENDER_FAIL,new AdWidgetInfo("").setErrorCode(code));
        }
    }

    @Override
    public void onEvent(int event, Object payload) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public int play(ViewGroup container) {
        // Result codes as traced: 4 when the context is gone, 3 when a player exists but is not
        // self-rendered or is already attached, 1 when it was attached to the given container, and
        // 2 otherwise (player newly built, or existing player with a null container).
        super.play(container);
        if (getContext() == null) {
            return 4;
        }
        if (this.adPlayer != null) {
            if (!adPlayer.isSelfRendered() || attached) {
                return 3;
            }
            if (container != null) {
                container.removeAllViews();
                attachTo(container);
                return 1;
            }
        } else {
            createBannerView(contextRef.get(), channelAd);
            // A passing style check skips resource resolution and goes straight to notifyLoading;
            // every other ad goes through cacheResource.
            if(isValidAdList(channelAds)){
                notifyLoading(channelAd.getRoolTime());
            }else if(isValidAd(channelAd)){
                notifyLoading(channelAd.getRoolTime());
            }else{
                try {
                    // Any exception from resource resolution is printed and swallowed; play()
                    // still returns 2.
                    cacheResource(channelAd);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return 2;
    }

    private static boolean isValidAd(VASTChannelAd channelAd) {
        if(AdStyleChecks.isStyle17Or12(channelAd)){
            return true;
        }
        return false;
    }

    public static boolean isValidAdList(@NonNull List<VASTChannelAd> channelAdList) {
        if(AdStyleChecks.isFirstStyle6(channelAdList)){
            return true;
        }
        return false;
    }

    /**
     * Zipped resources must already be unpacked in the cache; other resources are taken from the
     * cache if present, otherwise renderChannel loads them by URL. Error 301010 is reported when
     * there is no usable URL or the zip has no cached file; a null channelAd does nothing.
     */
    private void cacheResource(VASTChannelAd channelAd) {
        if(channelAd != null){
            if(channelAd.getStaticResources() != null
                    && channelAd.getStaticResources().size()>0
                    && !TextUtils.isEmpty(channelAd.getCurrentStaticResource().getUrl())){
                String url = channelAd.getCurrentStaticResource().getUrl();
                if(channelAd.getCurrentStaticResource().isZipResource()){
                    String targetPath = null;
                    try {
                        targetPath = CacheManager.getInstance().get(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A zip counts as ready only if CacheManager maps its URL to a path that
                    // exists on disk, such as the index.html path ResourceDownloadTask stores
                    // after unpacking.
                    if(!TextUtils.isEmpty(targetPath) && (new File(targetPath)).exists()){
                        notifyLoading(this.channelAd.getRoolTime());
                    }else{
                        notifyError(false,301010);
                    }
                }else{
                    String path = null;
                    try {
                        path = CacheManager.getInstance().get(channelAd.getCurrentStaticResource().getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(!checkLocalFile(path)){
                      renderChannel(channelAd,AdGlobalContext.getAppContext(),channelAd.getCurrentStaticResource().getUrl());
                    }
                }
            }else{
                notifyError(false,301010);
            }
        }

    }

    /**
     * Returns true and notifies loading when path names an existing file; an empty path, a missing
     * file or any Throwable gives false. The bounds-only decode reads just the image header, so no
     * bitmap memory is allocated.
     */
    public boolean checkLocalFile(String path){
        if(!TextUtils.isEmpty(path)){
            try {
                File f = new File(path);
                if(f.exists()){
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(f.getAbsolutePath(),options);
                    if(channelAd != null)
                        notifyLoading(channelAd.getRoolTime());
                    return true;
                }
            }catch (Throwable e){
                System.out.println("ccc " +" e "+ e.getMessage());
            }
        }
        return  false;
    }

    @Override
    public void onAdResult(boolean hasFocus, BidResult bidResult) {
        if(adPlayer != null){
            adPlayer.trackStatus(hasFocus,bidResult);
        }
    }

    /**
     * Copies the requested width and height onto the ad, then builds the BannerAd only while
     * adPlayer is null. The renderer goes into a new ContainerLayout that is not yet in any
     * window, which is why the non-fullscreen path waits for the attach callback before calling
     * startAd.
     */
    private void createBannerView(Context context,VASTChannelAd channelAd){
       AdsRequestSpec requestSpec = getSession();
        if(requestSpec != null && channelAd !=null){
            channelAd.setDisplayWdith(requestSpec.getWidth());
            channelAd.setDisplayHeight(requestSpec.getHeight());
        }
        if(adPlayer == null){
            if(contextRef != null && contextRef.get() != null){
                this.adPlayer = new BannerAd();
                adPlayer.setListener(this);
                if(getAdView() != null){
                    adPlayer.setWidgetListener(getAdView());
                }
                ContainerLayout containerLayout = new ContainerLayout(contextRef.get());
                System.out.println("BANNER containerLayout "+containerLayout);
                adPlayer.createRenderer(contextRef.get(),containerLayout);
                // Fullscreen-only requests start at once with this.channelAd, since no attach
                // event is awaited.
                if(requestSpec != null && requestSpec.isFullscreenOnly()){
                    if(this.adPlayer != null){
                        this.adPlayer.startAd(this.channelAd);
                    }
                }else{
                    // Start the ad only once the container is attached to a window
                    containerLayout.setAttachedToWindowListener(new ContainerLayout.AttachedToWindowListener() {
                        @Override
                        public void onAttachedToWindow() {
                            System.out.println("BANNER containerLayout onAttachedToWindow "+containerLayout);
                            if(adPlayer != null){
                                boolean result = adPlayer.startAd(BannerAdView.this.channelAd);
                                // On false from startAd the renderer stays in place; only a
                                // successful start detaches it.
                                if(result){
                                    adPlayer.detachRenderer();
                                }
                            }
                        }

                        @Override
                        public void onDetachedFromWindow() {
                            System.out.println("BANNER containerLayout onDetachedFromWindow "+containerLayout);

                        }
                    });
                }
            }
        }
        // adPlayers is created lazily and receives adPlayer on every call, whatever its value.
        if(adPlayers == null){
            adPlayers = new ArrayList<>();
        }
        adPlayers.add(adPlayer);
    }


}
