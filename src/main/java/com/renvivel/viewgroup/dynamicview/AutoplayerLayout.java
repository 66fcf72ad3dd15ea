/*
 * Shows an autoplaying ad feed inside a parent view given by prepareContainer: appear attaches
 * this layout with the stored params, and disappear detaches it and stops the feed. showAd is the
 * entry point. It attaches the layout, hands the ad to the child AutoplayerRecyclerView, sets the
 * ad label from isShowAdLog and starts turning. After inflation the layout registers itself as the
 * adapter's click listener, so adapter callbacks arrive here first. Option choices and bind
 * notifications go on to the recycler view, while close and entry taps go to the event listener.
 */
package com.renvivel.viewgroup.dynamicview;

import com.teltenix.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.VASTFloatAd;

public class AutoplayerLayout extends ContainerLayout implements BubbleRecyclerViewAdapter.OnAutoplayerAdaperClick, CornerSchemeView {

    private AutoplayerRecyclerView recyclerView;
    private ViewGroup container;
    /**
     * Layout params used each time appear adds this view to container; both stay null until
     * prepareContainer runs.
     */
    private MarginLayoutParams containerParams;
    private CornerViewImp.EventAdapter eventListener;
    private View closeButton;
    private VASTFloatAd floatAd;
    /**
     * Tracks only the attach state set by appear and disappear, not the Android view visibility.
     */
    private boolean visible =false;
    public TextView adLabel;


    public AutoplayerLayout(Context context) {
        super(context);
    }


    @Override
    public void appear(boolean animate) {
        ViewUtils.addViewWithParams(container,this,containerParams);
        visible = true;
    }

    @Override
    public boolean isVisiblity() {
        return visible;
    }

    @Override
    public void disappear(boolean animate) {
        ViewUtils.removeViewSafe(container,this);
        // Stopping here removes the pending scroll task, so no further entries are appended while
        // detached.
        stopTurning();
        visible = false;
    }

    @Override
    public CornerViewImp setInterectAnimation(Animation enter, Animation exit) {
        return null;
    }

    @Override
    public void setEventListener(CornerViewImp.EventAdapter listener) {
        eventListener = listener;
    }



    @Override
    public void leftClick() {
        if(recyclerView!=null){
            recyclerView.leftClick();
        }
    }

    @Override
    public void onAddItem(int pos) {
        // the close button is shown once an option entry (or the last entry) has been added
        if(closeButton!=null && closeButton.getAlpha()==0f && recyclerView!=null){
            // Only applies when the ad allows closing (getClose() returns 1); isOptionPosition
            // reads the bubble entries that showAd loaded.
            if(floatAd!=null && floatAd.getClose()==1 && recyclerView.isOptionPosition(pos)){
                ViewUtils.setAlphaSafe(closeButton,1f);
            }
        }
    }

    @Override
    public void onBindComplete() {
        if(recyclerView!=null){
            recyclerView.onBindComplete();
        }
    }

    @Override
    public void onCloseClick() {
        // Reports the close the same way the close button does, through the listener's onAppear.
        if(eventListener!=null){
            eventListener.onAppear();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.recycler_view);
        // Registering the layout rather than the recycler view routes every adapter callback
        // through this class, which is why leftClick, rightClick and onBindComplete forward to the
        // recycler view.
        recyclerView.setOnAutoplayerAdaperClick(this);
        adLabel = findViewById(R.id.mg_ad_label);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(eventListener!=null){
                    eventListener.onAppear();
                }
            }
        });

        // The close button starts transparent; onAddItem raises it to full alpha.
        ViewUtils.setAlphaSafe(closeButton,0f);
    }

    @Override
    public void onImageClick(ContentSpec item) {
        if(eventListener!=null){
            // Passes on the tapped entry's content type, which is 1 or 2 for the rows that set
            // this click handler.
            eventListener.onAppearDelayed(item.getContentType());
        }
    }

    @Override
    public CornerSchemeView prepareContainer(ViewGroup container, MarginLayoutParams params) {
        this.container = container;
        containerParams = params;
        return this;
    }

    @Override
    public void rightClick() {
        if(recyclerView!=null){
            recyclerView.rightClick();
        }
    }

    @Override
    public void startTurning() {
        if(recyclerView!=null){
            recyclerView.startTurning();
        }
    }

    @Override
    public void stopTurning() {
        if(recyclerView!=null){
            recyclerView.stopTurning();
        }
    }



    public void showAd(VASTFloatAd ad){
        floatAd = ad;
        appear(true);
        if(recyclerView!=null){
            // loadAd ignores any ad after the first one it accepted, so later calls keep playing
            // the original entries.
            recyclerView.loadAd(ad);
        }

        if(floatAd!=null && floatAd.isShowAdLog()){
            ViewUtils.setVisibilityIfChanged(adLabel, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(adLabel, View.GONE);
        }

        // Posts the first append; later appends are chained from onBindComplete in the recycler
        // view.
        startTurning();
    }

    public AutoplayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoplayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoplayerLayout getSchemeView() {
        return this;
    }

    @Override
    public void bindData(Object floatAd) {
        // The argument must be a VASTFloatAd; any other type fails the cast.
        showAd((VASTFloatAd) floatAd);
    }
}
