/*
 * Base for each operation slot view. The constructor calls createView to build view; subclasses
 * fill it in setEntity and report through listener. Being a DefaultLifecycleObserver, a view can
 * react to its owner's events once the controller registers it.
 */
package com.heytap.longvideo.detail.ui.operation.view;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;

public abstract class BaseOperationView implements DefaultLifecycleObserver {

    public View view;
    public OperationListener listener;
    private UnifiedDetailCommonEntity entity;

    public View getView() {
        return view;
    }

    /**
     * createView runs before the subclass constructor body and its field initializers, so
     * subclasses look up their child views after super returns.
     */
    public BaseOperationView(ViewGroup container) {
        view = createView(container);
    }

    public void clearEntity() {
        entity = null;
    }

    public abstract View createView(ViewGroup container);

    public void onConfigurationChanged(Configuration newConfig, Boolean orientationChanged){

    }

    public void onDesignThemeChanged(@Nullable DesignThemeRes designThemeRes) {
        //App换肤切换时，通知ui做刷新
    }

    public void setEntity(UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        this.entity = unifiedDetailCommonEntity;
    }

    public UnifiedDetailCommonEntity getEntity() {
        return entity;
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }
}
