/*
 * Holds the wiring for one ad slot: the parent ViewGroup, the view mode, the listener, a
 * VideoViewWrapper callback and an optional ContainerLayout. The constructor stores only the
 * parent, view mode and listener. The ad unit id and callback are set later through setters, and
 * layout through its public field. The create, destroy and event hooks do nothing here, but
 * VideoViewMode2 calls onDestroy and onEvent, so an overriding subclass receives those calls.
 */
package com.teltenix.ads.api.container;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.VideoViewWrapper;
import com.teltenix.ads.api.viewmode.BaseViewMode;
import com.teltenix.platform.AdView;

public class AdContainer {
    private String adUnitId;
    public BaseViewMode viewMode;
    public ViewGroup parent;
    public ContainerLayout layout;
    public VideoViewWrapper callback;
    public AdListener adListener;


    /**
     * The context and platform arguments are not kept, and viewMode may be null.
     */
    public AdContainer(Context context, @Nullable BaseViewMode viewMode, AdView platform, AdListener adListener, ViewGroup container) {
        this.parent = container;
        this.viewMode = viewMode;
        this.adListener = adListener;
    }
    public VideoViewWrapper getCallback() {
        return callback;
    }
    public void onCreate(){

    }
    public void onDestroy(){

    }
    public void setAdUnitId(String id){
        adUnitId = id;
    }

    public void setCallback(VideoViewWrapper callback) {
        this.callback = callback;
    }
    /**
     * Has no effect until layout has been assigned; after that the flag goes straight to the
     * ContainerLayout.
     */
    public void setInteractTouch(boolean b) {
        if(layout != null){
            layout.setInteractTouch(b);
        }
    }

    /**
     * Receives every event that VideoViewMode2.onAdEvent forwards except AD_ONPAUSE and
     * AD_ONRESUME.
     */
    public void onEvent(AdEventType type, String data){

    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdListener getAdListener()
    {
        return adListener;
    }

    public ViewGroup getParent() {
        return parent;
    }
}
