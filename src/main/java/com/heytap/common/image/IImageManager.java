package com.heytap.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import io.reactivex.Single;

import java.io.File;

public interface IImageManager {

    /**
     * 加载图片任务
     *
     * @param imageView 展示图片的view
     * @param model     图片源
     */
    void loadImage(ImageView imageView, String model);

    /**
     * 加载图片任务
     *
     * @param imageView 展示图片的view
     * @param model     图片源
     * @param w         链接犬占位宽
     * @param h         链接犬占位高
     */
    void loadImage(ImageView imageView, String model, int w, int h);

    /**
     * 加载图片并进行圆形裁剪
     *
     * @param imageView
     * @param model
     * @param w
     * @param h
     */
    void loadImageCircleCrop(ImageView imageView, String model, int w, int h);


    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   图片源
     * @param w       链接犬占位宽
     * @param h       链接犬占位高
     * @return Single<Bitmap>
     */
    Single<Bitmap> loadBitmapImage(Context context, String model, int w, int h);

    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<Bitmap>
     */
    Single<Bitmap> loadBitmapImage(Context context, String model);

    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<Drawable>
     */
    Single<Drawable> loadImage(Context context, String model, int w, int h);


    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<byte[]>
     */
    Single<byte[]> loadImageBytes(Context context, String model);

    /**
     * 同步加载图片
     *
     * @param context 上下文
     * @param model   图片源
     * @return Bitmap->Blocking 阻断式拿到bitmap,接入者需要注意在后台线程调用该方法
     */
    Bitmap loadBitmapImageSync(Context context, String model);


    /**
     * 同步加载图片
     *
     * @param context 上下文
     * @param model   图片源
     * @return Bitmap->Blocking 阻断式拿到bitmap,接入者需要注意在后台线程调用该方法
     */
    Bitmap loadBitmapImageSync(Context context, String model, float size);

    /**
     * 同步加载图片 来自Uri
     *
     * @param context 上下文
     * @param uri     资源链接
     * @return Bitmap
     */
    Bitmap loadBitmapFromUriSync(Context context, Uri uri, int maxWidth, int maxHeight);


    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   本地地址
     * @return Single<Bitmap>
     */
    Single<Bitmap> loadBitmapImageFromFile(Context context, String model);

    /**
     * 同步加载图片,注意在后台进程调用
     *
     * @param context  上下文
     * @param filePath 本地文件
     * @return Bitmap
     */
    Bitmap loadBitmapImageFromFileSync(Context context, String filePath);

    /**
     * 同步加载图片,注意在后台进程调用
     *
     * @param context  上下文
     * @param filePath 本地文件
     * @return Bitmap
     */
    Bitmap loadBitmapImageFromFileSync(Context context, String filePath, int width, int height);


    /**
     * 预加载图片任务
     *
     * @param context  上下文
     * @param model    图片源
     * @param listener 回调
     */
    void preloadImage(Context context, String model, RequestListener listener);

    /**
     * 加载图片任务
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<Drawable>
     */
    Single<Drawable> loadImageSkipCache(Context context, String model);


    /**
     * 从缓存中加载图片
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<Drawable>
     */
    Single<Drawable> loadImageFromCache(Context context, String model);

    /**
     * 下载图片,完成后返回图片文件位置
     *
     * @param context 上下文
     * @param model   图片源
     * @return Single<File>
     */
    Single<File> downloadImage(Context context, String model);


    /**
     * 下载图片
     *
     * @param context 上下文
     * @param model   图片源
     * @return File
     */
    File downloadImageSync(Context context, String model);


    /**
     * 获取图片框架可用内存
     *
     * @param context 上下文
     * @return long
     */
    long getMemorySize(Context context);

    /**
     * Static hooks with empty bodies; calling them through the interface has no effect.
     */
    static void clearCache(Context context) {

    }

    /**
     * @param view 通过图片框架加载的view
     */
    static void clearView(View view) {

    }
}
