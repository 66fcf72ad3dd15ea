package com.teltenix.platform.view.ViewGroup.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.VASTAd;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CreativeWidget<T extends WidgetParams> {
    private volatile boolean finished;
    private int state; //0释放 ；1 暂停 ；2 停 ;3 播放
    private Handler handler;
    public T model;
    private int tickCount;
    private int duration;
    private CreativeListener listener;
    public ViewGroup container;
    public View view;
    public CreativeWidgetShadow shadowView;
    public Context context;
    public AdItemData2 adInfo;
    public VASTAd vastAd;
    private Timer timer;

    public boolean isResumed() {
        return state == 3;
    }

    public boolean isPaused() {
        return state == 1;
    }
    public boolean isActive(){
        return (state == 3||state == 1 ||state == 2);
    }

    public static class WeakTimerTask extends TimerTask {
        private WeakReference<CreativeWidget> ownerRef;

        public WeakTimerTask(CreativeWidget owner) {
            ownerRef = new WeakReference<CreativeWidget>(owner);
        }

        public void run() {
            if(ownerRef==null){
                return;
            }
            WeakReference<CreativeWidget> ref = ownerRef;
            if (ref != null) {
                CreativeWidget creativeWidget = ref.get();
                if (creativeWidget != null) {
                    creativeWidget.tick();
                }
            }
        }
    }


    private void tick() {
        tickCount += 1;
        if (tickCount >= duration) {
            onComplete();
        } else {
            sendTickMessage();
        }
    }


    private void sendTickMessage() {
        if (handler != null) {
            try {
                handler.sendEmptyMessage(45831);
            } catch (Exception e) {
            }
        }
    }


    public void onComplete() {
        finished = true;
        if (handler != null) {
            handler.removeMessages(45831);
        }

        if (handler != null) {
            try {
                handler.sendEmptyMessage(45832);
            } catch (Exception e) {
            }
        }
        reset();
        notifyFinish();
    }

    public void sendStopMessage() {
        if (handler != null) {
            try {
                handler.sendEmptyMessage(45832);
            } catch (Exception e) {
            }
        }
    }


    public synchronized void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer("mgmiad");
        CreativeWidget.WeakTimerTask task = new CreativeWidget.WeakTimerTask(this);
        timer.schedule(task, 500, 1000);
    }

    public synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public synchronized void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    public void sendRefreshMessage() {
        if (handler != null) {
            try {
                handler.sendEmptyMessage(45833);
            } catch (Exception e) {
            }
        }
    }


    @CallSuper()
    public void onPause() {
        SourceKitLogger.d("CreativeWidget", "pauseCreative");
        state = 1;
        stopTimer();
    }

    @CallSuper()
    public void onResume() {
        SourceKitLogger.d("CreativeWidget", "resumeCreative");
        state = 3;
        startTimer();
    }


    public View showAllView() {
        SourceKitLogger.d("CreativeWidget", "showAllView");
        return createView(model);
    }

    public void reset() {
        SourceKitLogger.d("CreativeWidget", "reset");
        cancelTimer();
        tickCount = 0;
        state = 0;
    }

    abstract public View createView(T model);


    public void showCreative() {
        view = showAllView();
        sendRefreshMessage();
    }


    public void notifyShow() {
        if (listener != null) {
            listener.onShow(model);
        }
    }

    public void notifyClick() {
        if (listener != null) {
            listener.onClick(model);
        }
    }

    public void notifyFinish() {
        if (listener != null) {
            listener.onFinish(model);
        }
    }

    public void notifyError() {
        if (listener != null) {
            listener.onError(model);
        }
    }

    public static class CreativeListener<T extends WidgetParams> {
        public void onShow(T param) {

        }

        public void onFullScreenChanged(boolean fullScreen) {

        }

        public void onClick(T param) {

        }

        public void onFinish(T param) {

        }

        public void onError(T param) {
        }
    }


    public void onPortrait() {
        SourceKitLogger.d("CreativeWidget", "onPort");
    }

    public void onLandScape() {
        SourceKitLogger.d("CreativeWidget", "onLandScape");
    }

    public void notifyFullScreen(boolean fullScreen) {
        if (listener != null) {
            listener.onFullScreenChanged(fullScreen);
        }
    }

    public void onReady(){

    }
}
