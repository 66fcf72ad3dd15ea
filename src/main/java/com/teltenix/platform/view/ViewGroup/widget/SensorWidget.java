package com.teltenix.platform.view.ViewGroup.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvivel.mgutil.AdClickHandler;
import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.DensityUtils;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.render.CreativeSimpleDraweeView;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.VASTAd;
import com.teltenix.net.AdNetManager;
import com.teltenix.report.EventDispatcher;

import java.util.List;

public class SensorWidget extends CreativeWidget<AdCreativeModel> {
    private ImageView imageView;

    private AdContainer adLayout;
    private boolean pausedFlag;
    private SensorManager sensorManager;
    private SensorListener sensorListener;
    private Sensor sensor;
    public boolean skipNext;
    private boolean suppressStop;
    public long lastEventTime;
    public float lastX;
    public float lastY;
    public float lastZ;


    private int getMaxSize() {
        int width = Math.min(AdDeviceInfo.getScreenWidth(context), AdDeviceInfo.getScreenHeight(context));
        int result = width;
        if (adLayout != null && adLayout.getCallback() != null) {
            result = Math.max(adLayout.getCallback().getWidth(), adLayout.getCallback().getHeight());
        }
        return result;
    }

    @Override
    public View createView(AdCreativeModel param) {
        if (param == null) return null;
        if (context == null) return null;

        if (imageView == null) {
            imageView = new CreativeSimpleDraweeView(context);
            CreativeSimpleDraweeView simpleDraweeView = (CreativeSimpleDraweeView) imageView;
            simpleDraweeView.setClickType(param.getAdInfo().getPosition());
            simpleDraweeView.setTouch(new CreativeSimpleDraweeView.TouchListener() {
                @Override
                public void onTouchClick(View view, AdInteractionInfo interactionInfo, String trackOnline) {
                    SensorWidget.this.trackClick(interactionInfo, view);
                }

                @Override
                public void onAdClick(VASTAd ad, String trackOnline) {
                    if (isResumed()) {
                        notifyShow();
                        sendTrace(trackOnline, 3, vastAd);
                    }
                }
            });
        }
        if (imageView != null && param.getTitle() != null && !TextUtils.isEmpty(param.getTitle())) {
            if (imageView.getDrawable() == null) {//占位文本标记
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }


        return imageView;
    }

    private int getMinSize() {
        int width = Math.min(AdDeviceInfo.getScreenWidth(context), AdDeviceInfo.getScreenHeight(context));
        int result = width;
        if (adLayout != null && adLayout.getCallback() != null) {
            result = Math.min(adLayout.getCallback().getWidth(), adLayout.getCallback().getHeight());
        }
        return result;
    }


    private void unregisterSensor() {
        if (sensorManager != null) {
            if (sensorListener != null) {
                try {
                    sensorManager.unregisterListener(sensorListener, sensor);
                    sensor = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void trackClick(AdInteractionInfo trackInfo, View view) {
        if (vastAd != null) {
            AdClickHandler<VASTAd> clickHandler = new AdClickHandler<>(AdGlobalContext.getAppContext(), String.valueOf(vastAd.getVastAid()), vastAd);
            clickHandler.handleClick(view, adLayout, trackInfo, vastAd.getCurrentStaticResource());
        }
    }

    private float getAspectRatio(Context context) {
        int maxSize = getMaxSize();
        int minSize = getMinSize();
        float result = (maxSize * 1.0f) / minSize;
        return result;
    }


    @Override
    public void onComplete() {
        super.onComplete();
        unregisterSensor();
        onReady();
        notifyFullScreen(true);
    }

    @Override
    public synchronized void stopTimer(){
        try {
            if(!suppressStop){
                if(model!=null&&model.getAdInfo()!=null&&vastAd!=null){
                    AdItemData2 itemData = model.getAdInfo();
                    List<AdItemData2> items = vastAd.getInteractItemInfos();
                    for(AdItemData2 item:items){
                        if(item!=null&&itemData.getSkipTime()==item.getSkipOffset()&&"interact".equals(item.getInteractOnline())&&"file/h5_zip".equals(item.getAdType())&&"".equals(item.getPageUrl())){
                            return;
                        }
                    }
                }
            }else{
                suppressStop = false;
            }

            super.stopTimer();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = true;
        sendStopMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        pausedFlag = false;
        showCreative();
    }



    public ImageView getImageView() {
        return imageView;
    }

    public void setSuppressStop(boolean suppressStop) {
        this.suppressStop = suppressStop;
    }

    @Override
    public void onReady() {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (adLayout != null) {
                    adLayout.setInteractTouch(false);
                }
                ViewUtils.setVisibilityIfChanged(shadowView, View.GONE);
            }
        });
    }

    @Override
    public void onPortrait() {
        super.onPortrait();
        if (model == null || model.getAdInfo() == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) model.getLayoutParams();
        if (params == null) return;
        int miniSize = Math.min(AdDeviceInfo.getScreenWidth(context), AdDeviceInfo.getScreenHeight(context));
        int miniHeight = miniSize * 9 / 16;

        float sv_x = (float) model.getAdInfo().getInterval() * miniSize / 100f;
        float sv_y = (float) model.getAdInfo().getTimeout() * miniHeight / 100f;

        params.leftMargin = (int) sv_x;
        params.topMargin = (int) sv_y;
        params.width = (int) (DensityUtils.dpToPx(context, model.getAdInfo().getPlayTime() / 2) * getScreenRatio(context));
        params.height = (int) (DensityUtils.dpToPx(context, model.getAdInfo().getDelay() / 2) * getScreenRatio(context));

        if (isResumed()) {
            if (imageView != null) {
                showCreative();
            }
        }
    }

    @Override
    public void onLandScape() {
        super.onLandScape();
        if (model == null || model.getAdInfo() == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) model.getLayoutParams();
        if (params == null) return;
        if (container == null) return;
        int maxSize = getMaxSize();
        int miniSize = getMinSize();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        float sv_x = (float) model.getAdInfo().getInterval() * maxSize / 100f + (containerWidth - maxSize)*1f / 2f ;
        float sv_y = (float) model.getAdInfo().getTimeout() * miniSize / 100f;

        params.leftMargin = (int) sv_x;
        params.topMargin = (int) sv_y;
        params.width = (int) (params.width * getAspectRatio(context));
        params.height = (int) (params.height * getAspectRatio(context));
        params.gravity = Gravity.LEFT | Gravity.TOP;

        if (isResumed()) {
            if (imageView != null) {
                showCreative();
            }
        }

    }

    private float getScreenRatio(Context context) {
        int w = DeviceInfo2.getScreenWidth(context);
        int h = DeviceInfo2.getScreenHeight(context);
        if (w > h) {
            return h * 1f / w;
        } else {
            return w * 1f / h;
        }
    }

    public class SensorListener implements SensorEventListener {
        public SensorWidget owner;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if(owner.adInfo==null)return;
            if(!owner.isResumed()||owner.pausedFlag)return;
            try {
                int sensorType = event.sensor.getType();
                float[] data = event.values;
                if (sensorType == Sensor.TYPE_ACCELEROMETER&&owner.adInfo.getPosition()==4) {
                    if ((Math.abs(data[0]) > 12 || Math.abs(data[1]) > 12 || Math.abs(data[2]) > 12)) {
                        triggerInteraction("shake");
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR&&owner.adInfo.getPosition()==5) {
                    long nowTime = System.currentTimeMillis();
                    long diffTime = nowTime - owner.lastEventTime;
                    if (diffTime < 100) { // 两次采样间隔不足100ms时忽略
                        return;
                    } else {
                        owner.lastEventTime = nowTime;
                    }
                    float x = data[0];
                    float y = data[1];
                    float z = data[2];
                    float deltaX = x - owner.lastX;
                    float deltaY = y - owner.lastY;
                    float deltaZ = z - owner.lastZ;
                    owner.lastX = x;
                    owner.lastY = y;
                    owner.lastZ = z;
                    /*按时间间隔换算变化速度，并放大10000倍*/
                    double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
                    if (deltaY < 0 && deltaX < 0 && deltaZ > 0) {
                        /*speed是一个连续的值，范围应该在0到正无穷，选取10作为临界值，临界值之上，触发行为；临界值之下，忽略*/
                        if (Math.abs(speed) >= 10) {
                            triggerInteraction("motion");
                        }
                    } else {
                        if (Math.abs(speed) >= 25 && Math.abs(speed) < 40) {
                            triggerInteraction("motion");
                        }
                    }
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

        private void triggerInteraction(String trace){
            if (!owner.skipNext) {
                if (owner.isResumed()) {
                    owner.pausedFlag = true;
                    owner.skipNext = true;
                    owner.notifyShow();
                    owner.sendTrace(trace, 3, owner.vastAd);
                }
            } else {
                owner.skipNext = false;
            }
        }


        public SensorListener() {

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    public void sendTrace(String tracks, int value, VASTAd ad) {
        EventDispatcher eventDispatcher = AdNetManager.getInstance().getRequestClient();
        if (ad == null || eventDispatcher == null) return;
        List<String> urls = ad.getTraceCheck();
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                url = url.replace("[EV_KEY]", "interact_ad").replace("", tracks);
                if(model!=null){
                    url = url.replace("", model.getIndex() + "");
                }
                url = url.replace("", value + "");
                eventDispatcher.onUrlEvent(url);
            }
        }
    }

}
