/*
 * An image view that takes its image URL, placeholder and error images, corner rounding, inner
 * border and aspect ratio from XML attributes or setters, and loads the URL through ImageManager.
 * Each load builds Glide RequestOptions from the current fields (scale type, or a custom
 * downsample and transformation, plus rounded corners and animated WebP handling), picks a disk
 * cache strategy, and passes the placeholder, failure image and listener along. Rounding works in
 * one of two ways: the view is clipped to its outline (circle, or a smooth-radius background), or
 * per-corner rounding is baked into the bitmap by a transformation. onMeasure reshapes the size to
 * the aspect ratio, and onDraw strokes an inner border over the image. Most setters only store
 * values that the next load or draw reads; setImageUrl and loadImage start a load themselves.
 */
package com.heytap.common.image.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.garberex.appcompat.roundRect.COUIRoundRectUtil;
import com.heytap.common.image.ImageManager;
import com.heytap.yoli.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableView extends AppCompatImageView {
    public static final String TAG = "DrawableView";
    /**
     * One instance is reused by every onMeasure call; its width and height are read back after
     * AspectRatioMeasure.updateMeasureSpec has run.
     */
    private final AspectRatioMeasure.Spec mMeasureSpec = new AspectRatioMeasure.Spec();
    private DiskCacheStrategy mDiskCacheStrategy;
    private boolean mWithCrossFadeEnable;
    private TransitionOptions mTransitionOptions;
    private RequestOptions mRequestOptions;
    private Drawable mFailureImage;
    private Drawable mPlaceholderImage;
    private boolean mRoundAsCircle;
    /**
     * When true, prepareDiskStrategy returns DiskCacheStrategy.NONE no matter what
     * mDiskCacheStrategy holds.
     */
    private boolean mForceUpdate;
    private boolean mSkipMemory;
    private String mUrl;
    private String staticImgUrl;
    private RequestListener<Drawable> mRequestListener;
    /**
     * Used only when both this and mBitmapTransformation are non-null; they then replace the scale
     * type and corner transformation in prepareRequestOptions.
     */
    private DownsampleStrategy mDownsampleStrategy = null;
    private BitmapTransformation mBitmapTransformation = null;
    private float mAspectRatio = 0.0F;
    /**
     * 0 matches no IScaleType constant, so no scale option is applied unless the attribute or
     * setRequestScaleType supplies one.
     */
    private int mScaleType = 0;
    private RoundRectDrawable mRoundBackgroundDrawable;
    /**
     * Pixels, because getDimension converts the attribute. Drives the clip background, the corner
     * transformations, the placeholder fallback and the inner border path.
     */
    private float mRoundSmoothRadius;
    /**
     * Last background set that was not a RoundRectDrawable; setBackground holds it back from the
     * view while the radius is positive.
     */
    private Drawable mBackgroundDrawable;
    /**
     * Created only by initPaint; onDraw draws no border while it is null.
     */
    private Paint mPaint;
    private float borderWidth = 0;
    private int borderColor = 0;
    private boolean needInnerBorder = false;
    private boolean needRoundHorn = false;
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;
    /**
     * When true, the chosen transformation is also wrapped for WebpDrawable results so that
     * animated WebP frames get it.
     */
    private boolean dynamicWebp;
    private boolean autoPlayAnimations;
    private DecodeFormat decodeFormat;

    public DrawableView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void clear() {
        ImageManager.clearView(this);
    }

    /**
     * Values stored in mScaleType and matched by the switch in prepareRequestOptions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IScaleType {
        int FIT_CENTER = 2;
        int CENTER_INSIDE = 5;
        int CENTER_CROP = 6;
    }

    /**
     * With a positive radius and no placeholder set, this returns the held-back background
     * drawable instead. Otherwise it returns mPlaceholderImage, which may be null.
     */
    private Drawable getPlaceHolder() {
        return mRoundSmoothRadius > 0 ? (mPlaceholderImage == null ? mBackgroundDrawable : mPlaceholderImage) : mPlaceholderImage;
    }

    /**
     * Reads the DrawableView styleable. Attributes that are absent leave the field defaults
     * untouched, so a getXxx default such as CENTER_CROP only matters when the attribute is
     * present.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableView, defStyle, 0);
        mUrl = typedArray.getString(R.styleable.DrawableView_imageUrl);
        // Placeholder and error drawables get this view as their callback so that they can request
        // redraws.
        if (typedArray.hasValue(R.styleable.DrawableView_stub)) {
            mPlaceholderImage = typedArray.getDrawable(R.styleable.DrawableView_stub);
            bindDrawable(mPlaceholderImage);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundAsCircle)) {
            mRoundAsCircle = typedArray.getBoolean(R.styleable.DrawableView_roundAsCircle, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_drawRoundedCorner)) {
            needRoundHorn = typedArray.getBoolean(R.styleable.DrawableView_drawRoundedCorner, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundTopLeft)) {
            roundTopLeft = typedArray.getBoolean(R.styleable.DrawableView_roundTopLeft, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundTopRight)) {
            roundTopRight = typedArray.getBoolean(R.styleable.DrawableView_roundTopRight, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundBottomLeft)) {
            roundBottomLeft = typedArray.getBoolean(R.styleable.DrawableView_roundBottomLeft, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundBottomRight)) {
            roundBottomRight = typedArray.getBoolean(R.styleable.DrawableView_roundBottomRight, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_error)) {
            mFailureImage = typedArray.getDrawable(R.styleable.DrawableView_error);
            bindDrawable(mFailureImage);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_aspectRatio)) {
            mAspectRatio = typedArray.getFloat(R.styleable.DrawableView_aspectRatio, 0F);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_requestScaleType)) {
            mScaleType = typedArray.getInt(R.styleable.DrawableView_requestScaleType, IScaleType.CENTER_CROP);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_roundSmoothRadius)) {
            mRoundSmoothRadius = typedArray.getDimension(R.styleable.DrawableView_roundSmoothRadius, 0);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_drawInnerBorder)) {
            needInnerBorder = typedArray.getBoolean(R.styleable.DrawableView_drawInnerBorder, false);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_innerBorderWidth)) {
            borderWidth = typedArray.getDimension(R.styleable.DrawableView_innerBorderWidth, 0);
        }
        if (typedArray.hasValue(R.styleable.DrawableView_innerBorderColor)) {
            borderColor = typedArray.getColor(R.styleable.DrawableView_innerBorderColor, 0);
        }
        // The Paint is only made when both width and color are non-zero; a border enabled in XML
        // with either at zero draws nothing until the setters supply values.
        if (borderWidth != 0 && borderColor != 0) {
            initPaint();
        }
        typedArray.recycle();
        // The circle outline uses half the shorter side as the corner radius, so a 200x100 view
        // gets radius 50 and becomes a pill shape, not a circle.
        if (mRoundAsCircle) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int min = Math.min(getWidth(), getHeight());
                    outline.setRoundRect(0, 0, getWidth(), getHeight(), min / 2.0f);
                }
            });
            setClipToOutline(true);
        } else {
            // Always created in the non-circle case, even for radius 0, so that
            // setSmoothRoundRadius can reuse it.
            mRoundBackgroundDrawable = new RoundRectDrawable(mRoundSmoothRadius);
            // In per-corner mode the view is not clipped; the corners come from
            // GranularRoundedCorners in prepareRequestOptions.
            if (mRoundSmoothRadius > 0 && !needRoundHorn) {
                setBackground(mRoundBackgroundDrawable);
                setClipToOutline(true);
            }
        }
        // The load runs after the constructor returns, so setters called right after inflation
        // still shape the first request; it does nothing if the URL is still empty.
        post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private DiskCacheStrategy prepareDiskStrategy() {
        return mForceUpdate ? DiskCacheStrategy.NONE : mDiskCacheStrategy;
    }

    @SuppressLint("CheckResult")
    private RequestOptions prepareRequestOptions() {
        // The same RequestOptions instance, including one passed to setRequestOptions, is changed
        // in place on every load.
        if (mRequestOptions == null) {
            mRequestOptions = new RequestOptions();
        }
        Transformation transformation = null;
        // A custom downsample and transformation pair skips both the scale-type switch and the
        // per-corner rounding.
        if (mDownsampleStrategy != null && mBitmapTransformation != null) {
            mRequestOptions.downsample(mDownsampleStrategy);
            transformation = mBitmapTransformation;
        } else {
            // mScaleType 0, or any other unmatched value, leaves the options' scaling unchanged.
            switch (mScaleType) {
                case IScaleType.FIT_CENTER:
                    mRequestOptions.fitCenter();
                    break;
                case IScaleType.CENTER_INSIDE:
                    mRequestOptions.centerInside();
                    break;
                case IScaleType.CENTER_CROP:
                    mRequestOptions.centerCrop();
                    break;
                default:
            }
            // Arguments go topLeft, topRight, bottomRight, bottomLeft. A radius of 12 with only
            // the two top flags gives 12, 12, 0, 0.
            if (needRoundHorn) {
                transformation = new MultiTransformation<>(
                        new CenterCrop(),
                        new GranularRoundedCorners(
                                roundTopLeft ? mRoundSmoothRadius : 0,
                                roundTopRight ? mRoundSmoothRadius : 0,
                                roundBottomRight ? mRoundSmoothRadius : 0,
                                roundBottomLeft ? mRoundSmoothRadius : 0));
            } else {
                transformation = new CenterCrop();
            }
        }
        // Static images get the transformation only for a circular view or a non-zero radius.
        // Otherwise it is used only for animated WebP when dynamicWebp is set, and is dropped if
        // not.
        if (mRoundAsCircle || mRoundSmoothRadius != 0) {
            if (dynamicWebp) {
                // optionalTransform applies the wrapped transformation only when the decoded
                // resource is a WebpDrawable.
                mRequestOptions.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation));
            } else {
                mRequestOptions.transform(transformation);
            }
        } else {
            if (dynamicWebp) {
                mRequestOptions.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation));
            }
        }
        return mRequestOptions;
    }

    /**
     * The paint is created once. Color and width are updated only while both are non-zero; setting
     * one of them to zero leaves the previous stroke values in place.
     */
    public void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
        }
        if (borderWidth != 0 && borderColor != 0) {
            mPaint.setColor(borderColor);
            mPaint.setStrokeWidth(borderWidth);
            invalidate();
        }
    }

    /**
     * True only for a drawable with positive intrinsic size; a ColorDrawable reports -1 and so
     * counts as invalid.
     */
    public boolean isDrawableValid(Drawable drawable) {
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0;
    }

    /**
     * Does nothing for a null or empty URL. The two overloads below run the same pipeline but hand
     * a Fragment or Activity to ImageManager.
     */
    public void load() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Drawable placeHolder = getPlaceHolder();
        ImageManager.getInstance().loadImage(this, mUrl, prepareRequestOptions(), mTransitionOptions,
                prepareDiskStrategy(), mSkipMemory,
                placeHolder, mFailureImage, decodeFormat, mRequestListener);
    }

    public void load(Fragment fragment) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Drawable placeHolder = getPlaceHolder();
        ImageManager.getInstance().loadImage(fragment, this, mUrl, prepareRequestOptions(),
                mTransitionOptions, prepareDiskStrategy(), mSkipMemory,
                placeHolder, mFailureImage, decodeFormat, mRequestListener);
    }

    public void load(Activity activity) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Drawable placeHolder = getPlaceHolder();
        ImageManager.getInstance().loadImage(activity, this, mUrl, prepareRequestOptions(),
                mTransitionOptions, prepareDiskStrategy(), mSkipMemory, placeHolder,
                mFailureImage, decodeFormat, mRequestListener);
    }

    /**
     * An empty URL is ignored: mUrl keeps its previous value and nothing reloads.
     */
    public void loadImage(Fragment fragment, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.mUrl = url;
        load(fragment);
    }

    public void loadImage(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.mUrl = url;
        load(activity);
    }

    /**
     * A stroke is centred on its path, so insetting by half the width keeps the whole border
     * inside the view. A width of 4 puts the path from 2 to measured size minus 2.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint != null && needInnerBorder) {
            float halfStrokeWidth = borderWidth * 0.5f;
            float inset = 0 + halfStrokeWidth;
            Path path = COUIRoundRectUtil.getInstance().getPath(
                    inset, inset,
                    getMeasuredWidth() - halfStrokeWidth,
                    getMeasuredHeight() - halfStrokeWidth, mRoundSmoothRadius);
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * The incoming specs are rewritten by AspectRatioMeasure, taking padding into account, before
     * the superclass measures with them.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureSpec.width = widthMeasureSpec;
        mMeasureSpec.height = heightMeasureSpec;
        AspectRatioMeasure.updateMeasureSpec(mMeasureSpec, mAspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(),
                getPaddingTop() + getPaddingBottom());
        super.onMeasure(mMeasureSpec.width, mMeasureSpec.height);
    }

    /**
     * Relayout is requested only when the ratio actually changes.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == mAspectRatio) {
            return;
        }
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    /**
     * RoundRectDrawable passes straight through. Any other background is stored and shown only
     * while the radius is not positive; otherwise it waits as the placeholder fallback, or for the
     * radius to return to zero.
     */
    @Override
    public void setBackground(Drawable background) {
        if (background instanceof RoundRectDrawable) {
            super.setBackground(background);
        } else {
            mBackgroundDrawable = background;
            if (mRoundSmoothRadius <= 0) {
                super.setBackground(mBackgroundDrawable);
            }
        }
    }

    /**
     * Both arguments must be non-null for either one to take effect.
     */
    public void setDownsampleStrategyAndTransformation(DownsampleStrategy downsample, BitmapTransformation transformation) {
        mDownsampleStrategy = downsample;
        mBitmapTransformation = transformation;
    }

    public void setFailureImage(Drawable drawable) {
        mFailureImage = drawable;
    }

    /**
     * Loads at once with the current settings; an empty URL is ignored.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        load();
    }

    /**
     * Setting the color to zero leaves the previous paint color in place.
     */
    public void setInnerBorderColor(int color) {
        borderColor = color;
        initPaint();
    }

    public void setInnerBorderWidth(float width) {
        borderWidth = width;
        initPaint();
    }

    public void setPlaceholderImage(Drawable drawable) {
        mPlaceholderImage = drawable;
    }

    public void setSmoothRoundRadius(float smoothRoundRadius) {
        mRoundSmoothRadius = smoothRoundRadius;
        // For a view configured as a circle the constructor's else branch did not run, so the
        // drawable is created here on first use.
        if (mRoundBackgroundDrawable == null) {
            mRoundBackgroundDrawable = new RoundRectDrawable(mRoundSmoothRadius);
        }
        mRoundBackgroundDrawable.setRadius(mRoundSmoothRadius);
        // A positive radius swaps in the rounded background and clips to it; zero or negative
        // restores the stored background. Transformations on the image change only at the next
        // load.
        if (mRoundSmoothRadius > 0) {
            setClipToOutline(true);
            setBackground(mRoundBackgroundDrawable);
        } else {
            setBackground(mBackgroundDrawable);
        }
        invalidate();
    }

    /**
     * The border still draws only if initPaint has created the paint.
     */
    public void showInnerBorder(boolean needInnerBorder) {
        this.needInnerBorder = needInnerBorder;
        invalidate();
    }

    /**
     * Lets invalidations from the drawable reach this view.
     */
    private void bindDrawable(Drawable drawable) {
        drawable.setCallback(this);
    }

    public void setFailureImage(int resId) {
        // Loaded with a null theme, so themed attributes inside the drawable are not resolved.
        mFailureImage = getResources().getDrawable(resId, null);
    }

    public void setPlaceholderImage(int resId) {
        mPlaceholderImage = getResources().getDrawable(resId, null);
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    public String getStaticImgUrl() {
        return staticImgUrl;
    }

    public boolean getWithCrossFadeEnable() {
        return mWithCrossFadeEnable;
    }

    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }

    public boolean isForceUpdate() {
        return mForceUpdate;
    }

    public void setAutoPlayAnimations(boolean autoPlayAnimations) {
        this.autoPlayAnimations = autoPlayAnimations;
    }

    public void setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
    }

    public void setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        mDiskCacheStrategy = diskCacheStrategy;
    }

    public void setDynamicWebp(boolean dynamicWebp) {
        this.dynamicWebp = dynamicWebp;
    }

    public void setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;
    }

    @SuppressLint("CheckResult")
    public void setRequestListener(RequestListener listener) {
        mRequestListener = listener;
    }

    public void setRequestOptions(RequestOptions options) {
        mRequestOptions = options;
    }

    public void setRequestScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    public void setSkipMemory(boolean skipMemory) {
        mSkipMemory = skipMemory;
    }

    public void setStaticImgUrl(String url) {
        staticImgUrl = url;
    }

    public void setTransitionOptions(TransitionOptions options) {
        mTransitionOptions = options;
    }

    public void setWithCrossFadeEnable(boolean withCrossFadeEnable) {
        mWithCrossFadeEnable = withCrossFadeEnable;
    }
}
