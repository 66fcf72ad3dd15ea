/*
 * Shows an activity image slot. setEntity reads the picture and jump URLs from the operation
 * entity and loads the bitmap asynchronously. On the main thread it then shows the bitmap and
 * wires a click that passes the jump URL to the listener. Success or failure of the load is
 * reported through listener.onViewReady. A pending load is disposed when a new entity arrives or
 * the lifecycle owner is destroyed.
 */
package com.heytap.longvideo.detail.ui.operation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.image.ImageManager;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedOperationEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;

import kotlin.Unit;

import app.feed.entity.FeedEntityUtilKt;

public class ActivityOperationView extends BaseOperationView {
    private ImageView imageView;
    /**
     * The in-flight image load; it is replaced on each setEntity and cleared in onDestroy.
     */
    private Disposable disposable;

    public ActivityOperationView(ViewGroup view) {
        super(view);

        // Runs after the super constructor has inflated view, so findViewById has a layout to
        // search.
        initViews();
    }

    @Override
    public View createView(ViewGroup container) {
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.film_detail_activity_operation_layout, container, false);
        return inflate;
    }

    private void initViews() {
        imageView = view.findViewById(R.id.iv_comic_activity);

    }

    @Override
    public void setEntity(UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        // When castTo yields null the method returns before storing anything, so getEntity keeps
        // its previous value.
        UnifiedOperationEntity filmDetailOperationEntity = FeedEntityUtilKt.castTo(unifiedDetailCommonEntity, UnifiedOperationEntity.class);
        if (filmDetailOperationEntity == null) {
            return;
        }
        super.setEntity(filmDetailOperationEntity);

        ActivityInfoBean vipTaskCardBean = filmDetailOperationEntity.getVipTaskCardBean();
        // Without activity info the entity is stored but no image is loaded and onViewReady is not
        // called.
        if (vipTaskCardBean == null) {
            return;
        }

        String url = vipTaskCardBean.getPicUrl();
        String jumpUrl = vipTaskCardBean.getJumpUrl();


        // Disposing the previous load stops a late bitmap for an older entity from replacing the
        // current one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        final Context context = view.getContext();
        Single<Bitmap> imagePromise = ImageManager.getInstance().loadBitmapImage(context, url);
        // If no Single is returned, neither callback runs, so onViewReady is not called for this
        // entity.
        if (imagePromise != null) {
            disposable = imagePromise.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> showBitmap(jumpUrl, unifiedDetailCommonEntity, bitmap), error -> onLoadError(error));
        }
    }

    private void showBitmap(String jumpUrl, UnifiedDetailCommonEntity unifiedDetailCommonEntity, Bitmap bitmap) throws Exception {
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        ViewExtendsKt.clickWithTrigger(imageView, view ->
                onImageClick(jumpUrl, unifiedDetailCommonEntity, view));
        if (listener != null) {
            listener.onViewReady(true, "");
        }

    }

    private Unit onImageClick(String jumpUrl, UnifiedDetailCommonEntity entity, ImageView view) {
        if (listener != null) {
            listener.onActivityClick(jumpUrl, entity);
        }
        return null;
    }

    /**
     * A failed load reports not-ready to the listener before logging, leaving the image view as it
     * was.
     */
    private void onLoadError(Throwable error) throws Exception {
        if (listener != null) {
            listener.onViewReady(false, "");
        }

        YoliLog.info("DetailOperation", "load  bitmap exception!", error);

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
