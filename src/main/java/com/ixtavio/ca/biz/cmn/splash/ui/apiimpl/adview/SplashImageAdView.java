/*
 * Image version of the splash view. bindData runs the base binding once and then shows the view,
 * while loadAdContent decodes the first material's image file on a new thread and posts the result
 * to the main handler. A bitmap whose aspect ratio differs from the screen is cropped to the
 * screen height and width; if the crop fails, the original bitmap is kept. A missing bitmap or an
 * exception closes the ad with code 7 and the error text.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.biz.cmn.splash.ui.api.factory.SplashAdParams;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.utils.ViewUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

public class SplashImageAdView extends SplashBaseAdViewImpl {
    private ImageView adImageView;
    /**
     * Written by the decoding thread, then read and cleared on the main thread after the post.
     */
    private Bitmap bitmap = null;

    public SplashImageAdView(@NonNull Context context, int splashAdType, SplashAdParams splashAdParams) {
        super(context, splashAdType, splashAdParams);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        adImageView = findViewById(R.id.opos_ca_biz_splash_image_view);
    }

    @Override
    public void loadAdContent() {
        //这里启动一个线程出去处理bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the returned message is used only when no bitmap was
                // produced.
                final String loadError = decodeAdBitmap();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String errorMsg = loadError;
                        try {
                            //判读是否可以展示
                            if (bitmap != null) {
                                adImageView.setImageBitmap(bitmap);
                                // The field is cleared once the image view holds the bitmap.
                                SplashImageAdView.this.bitmap = null;
                            } else {
                                // Code 7 becomes callback code 10001 in closeAd.
                                SplashImageAdView.this.onClose(7, errorMsg);
                            }
                        } catch (Throwable e) {
                            LogTool.w("SplashImageAdView", "bindSplashImageViewData", e);
                            try {
                                errorMsg = e.getMessage();
                            } catch (Throwable tr) {
                            }
                            SplashImageAdView.this.onClose(7, errorMsg);
                        }
                    }
                });
            }
        }).start();
    }

    private String decodeAdBitmap() {
        String loadErrorMsg = "";
        try {
            List<Material> materials = feedAd.getNativeAd().getMaterials();
            // Only the first material is used; an empty list throws, and the exception message
            // becomes the error.
            Material material = materials.get(0);
            String imagePath = material.getFilePath();
            //获取冷启动素材广告图Bitmap耗时
            long costGetBitmap = System.currentTimeMillis();
            bitmap = ViewUtils.loadBitmap(imagePath);
            if (bitmap != null) {
                // Compares cross products rather than dividing; for example a 1080x1920 bitmap on
                // a 1080x2400 screen gives 2592000 against 2073600 and is cropped.
                if (bitmap.getWidth() * WinMgrTool.getScreenHeight(context) != bitmap.getHeight() * WinMgrTool.getScreenWidth(context)) {
                    Bitmap tBitmap = ViewUtils.cropBitmap(bitmap, WinMgrTool.getScreenHeight(context), WinMgrTool.getScreenWidth(context), false);
                    if (tBitmap != null) {
                        bitmap = tBitmap;
                    } else {
                        // The uncropped bitmap stays in place and is still shown, because the
                        // error text is only used when the bitmap is null.
                        loadErrorMsg = "cropBitmapError";
                    }
                }
                LogTool.d("SplashImageAdView", "bitmap size" + " " + " width = " + bitmap.getWidth() + ",height = " + bitmap.getHeight());
            } else {
                loadErrorMsg = "getBitmapError";
            }
            LogTool.d("SplashImageAdView", "getBitmap costTime:" + (System.currentTimeMillis() - costGetBitmap));
        } catch (Throwable e) {
            LogTool.w("SplashImageAdView", "bindSplashImageViewData", e);
            try {
                loadErrorMsg = e.getMessage();
            } catch (Throwable tr) {
            }
        }
        return loadErrorMsg;
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        // A second call is refused; the base bindData sets bindCalled, and the view is shown only
        // after that first bind.
        if (!bindCalled) {
            long start = System.currentTimeMillis();
            super.bindData(feedAd, adConfigs);
            setVisibility(VISIBLE);
            long end = System.currentTimeMillis();
            LogTool.i("SplashImageAdView", "bindData costTime:" + (end - start));
        } else {
            LogTool.w("SplashImageAdView", "bindData can not repeat call!!!");
        }
    }
}
