/*
 * Title bar view that inflates its own layout into itself, then applies XML attributes for the
 * title, bold text, background and left and right icons. init must call findView first, because
 * every setter writes to the child views it looks up. By default the left icon shows a back arrow
 * and finishes the hosting Activity on click. Callers can replace any of these through the public
 * setters.
 */
package com.heytap.longvideo.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.heytap.yoli.R;

public class CommonXTitleBar extends FrameLayout {

    private TextView tvBarTitle;
    private ViewGroup layoutBarRoot;
    private ImageView ivBarLeftImg;
    private ImageView ivBarRightImg;

    public CommonXTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonXTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonXTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        findView();

        // attrs is null when the bar is built from code; every attribute then reads as its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonXTitleBar);

        String title = a.getString(R.styleable.CommonXTitleBar_commonXBarTitle);
        setTitle(title);
        // Title colour is always set to yc_black_2 here; no XML attribute controls it.
        setTitleTextColor(getResources().getColor(R.color.yc_black_2));
        boolean isTitleBlod = a.getBoolean(R.styleable.CommonXTitleBar_commonXBarTitleIsBlod, false);
        setTitleBlod(isTitleBlod);
        setBg(a.getDrawable(R.styleable.CommonXTitleBar_commonXBarBackground));
        setCommonXBarLeftDrawable(a.getDrawable(R.styleable.CommonXTitleBar_commonXBarLeft));
        Drawable drawableRight = a.getDrawable(R.styleable.CommonXTitleBar_commonXBarRight);
        setRightDrawable(drawableRight);
        // Visibility follows commonXBarRightShow, defaulting to whether a right drawable was
        // given, so it overrides the visibility that setRightDrawable just chose.
        setCommonXBarRightDrawableVisibility(a.getBoolean(R.styleable.CommonXTitleBar_commonXBarRightShow, drawableRight != null));

        setLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context itself is an Activity; if the bar was inflated
                // with a wrapping context, the click does nothing.
                if(getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        // Recycled only after every attribute read above, since the TypedArray may not be used
        // afterwards.
        a.recycle();
    }

    private void findView() {
        // Inflating with this as root attaches the layout as children and returns this view, so
        // the lookups below search within the bar.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_x_title_bar, this);
        layoutBarRoot = rootView.findViewById(R.id.layout_bar_root);
        tvBarTitle = rootView.findViewById(R.id.tv_bar_title);
        ivBarLeftImg = rootView.findViewById(R.id.iv_bar_left_img);
        ivBarRightImg = rootView.findViewById(R.id.iv_bar_right_img);
    }

    public void setBg(Drawable background) {
        if (background != null) {
            layoutBarRoot.setBackground(background);
        } else {
            // A null background falls back to the white_for_transparent colour instead of clearing
            // the background.
            layoutBarRoot.setBackgroundColor(getResources().getColor(R.color.white_for_transparent));
        }
    }

    public void setCommonXBarLeftDrawable(Drawable drawable) {
        // The left icon is always made visible; a null drawable falls back to the back-arrow
        // image.
        ivBarLeftImg.setVisibility(View.VISIBLE);
        if (drawable != null) {
            ivBarLeftImg.setImageDrawable(drawable);
        } else {
            ivBarLeftImg.setImageDrawable(getResources().getDrawable(R.drawable.yc_top_back_arrow));
        }
    }

    public void setRightDrawable(Drawable drawable) {
        // A null drawable keeps the previous image but hides the view.
        if (drawable != null) {
            ivBarRightImg.setImageDrawable(drawable);
        }
        setCommonXBarRightDrawableVisibility(drawable != null);
    }

    public void setTitle(String title) {
        // A null title leaves the current text and visibility as they were; neither overload ever
        // hides the title.
        if (title != null) {
            tvBarTitle.setText(title);
            tvBarTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(@StringRes int titleResId) {
        String title = getResources().getString(titleResId);
        setTitle(title);
    }


    private void setTitleBlod(boolean isBlod) {
        tvBarTitle.getPaint().setFakeBoldText(isBlod);
    }

    public void setCommonXBarRightDrawableVisibility(boolean visibility) {
        ivBarRightImg.setVisibility(visibility?View.VISIBLE:View.GONE);
    }

    public void setLeftBtnListener(OnClickListener listener) {
        ivBarLeftImg.setOnClickListener(listener);
    }

    public void setRightBtnListener(OnClickListener listener) {
        ivBarRightImg.setOnClickListener(listener);
    }

    public void setTitleTextColor(@ColorInt int colorResId) {
        tvBarTitle.setTextColor(colorResId);
    }
}
