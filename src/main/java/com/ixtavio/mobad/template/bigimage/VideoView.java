package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.data.AdItem;
import com.ixtavio.mobad.template.data.AdShowData;
import com.ixtavio.mobad.template.data.VideoConfig;

/**
 * A big image template's video: the ad's first image as the cover until the video (its config's
 * address) plays over it, muted when the config says so; autoPlay starts it once bound. The cover
 * load's result goes to the template's listener.
 */
public class VideoView extends FrameLayout {
    private final int width;
    private final int height;
    private final boolean autoPlay;
    private final android.widget.VideoView player;
    private final ImageView cover;
    private Template.TemplateListener listener;
    private volatile boolean released;
    private boolean showLogo;

    private VideoView(Context context, int width, int height, boolean autoPlay) {
        super(context);
        this.width = width;
        this.height = height;
        this.autoPlay = autoPlay;
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(width, height, Gravity.CENTER));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(cover, new LayoutParams(width, height));
    }

    public static VideoView create(Context context, int width, int height, boolean autoPlay) {
        return new VideoView(context, width, height, autoPlay);
    }

    /** The video strip of a video template (style: its kind), filling its slot; showLogo shows the ad's icon over it. */
    public static VideoView create(Context context, int style, boolean showLogo, AdConfig config, boolean autoPlay) {
        VideoView view = new VideoView(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, autoPlay);
        view.showLogo = showLogo;
        return view;
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    public void bindData(AdShowData data, AdConfig config, boolean destroyed, final VideoConfig videoConfig) {
        if (destroyed || released) {
            return;
        }
        if (data.imgList != null && !data.imgList.isEmpty() && data.imgList.get(0) != null && config != null) {
            config.loadImage(data.imgList.get(0).url, data.imgList.get(0).md5, width, height, new AdConfig.ImageLoadListener() {
                @Override
                public void onLoaded(final int code, final Bitmap bitmap) {
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (released) {
                                return;
                            }
                            if (bitmap != null) {
                                cover.setImageBitmap(bitmap);
                            }
                            if (listener != null) {
                                listener.onImageLoadResult(code);
                            }
                        }
                    });
                }
            });
        }
        if (videoConfig != null && !TextUtils.isEmpty(videoConfig.url)) {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (videoConfig.muted) {
                        mediaPlayer.setVolume(0f, 0f);
                    }
                    cover.setVisibility(INVISIBLE);
                }
            });
            player.setVideoURI(Uri.parse(videoConfig.url));
            if (autoPlay) {
                player.start();
            }
        }
    }

    /** Plays the item's video muted; with a logo, the ad's icon (item.E) shows over it until the video starts. */
    public void bindData(AdItem item, AdConfig config, boolean destroyed) {
        if (destroyed || released) {
            return;
        }
        if (showLogo && config != null && !TextUtils.isEmpty(item.E)) {
            config.loadImage(item.E, null, width, height, new AdConfig.ImageLoadListener() {
                @Override
                public void onLoaded(final int code, final Bitmap bitmap) {
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!released && bitmap != null) {
                                cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                cover.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
        VideoConfig video = new VideoConfig();
        video.url = item.L.a;
        AdShowData none = new AdShowData();
        bindData(none, null, false, video);
    }

    public void release() {
        released = true;
        player.stopPlayback();
    }
}
