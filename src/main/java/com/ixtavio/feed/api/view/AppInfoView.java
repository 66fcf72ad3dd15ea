/*
 * Renders an ad's app details as one tappable line in a TextView: link labels that open a web
 * dialog, then the version and the developer, separated by inset divider drawables. bindData
 * stores the ad and app info, restores the original max-line count, builds the spannable text
 * through buildAppInfoText and ellipsizeText, and sets visibility, link handling and a click
 * listener that forwards plain taps to the enclosing ad view. Text is built only when display is
 * enabled and the ad passes isDownloadBtn; otherwise the view is hidden. Size, configuration,
 * text-colour and flag changes re-run bindData through the shared runnable, using the last stored
 * ad and app info. Cropping works on measured pixel widths, and only the version and developer are
 * shortened; links and dividers keep their full width.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.ApiImplManager;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.play.VerticalCenterImageSpan;
import com.ixtavio.ca.core.play.DividerLineDrawable;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.AppInfo;

public class AppInfoView extends TextView {
    public static final int SEQUENCE_DEFAULT = 0;
    public static final int SEQUENCE_LINK_FIRST = 1;
    public static final int CROP_DEVELOPER_FIRST = 0;
    public static final int CROP_VERSION_FIRST = 1;
    private static final String TAG = "AppInfoView";
    /**
     * Part identifiers passed to getPartText, getMinPartLen, getPartEllipsize and
     * updateTextDrawState, so subclasses can switch on them per part; TextSpan and the link spans
     * carry them into drawing.
     */
    public static final int PART_DEVELOPER = 0;
    public static final int PART_VERSION = 1;
    public static final int PART_LINK_PRIVACY = 2;
    public static final int PART_LINK_PERMISSION = 3;
    public static final int PART_LINK_DESC = 4;
    public static final int PART_DIVIDER_LINE = 5;

    /**
     * One drawable instance backs every divider built by getDividingLineInternal, so a colour set
     * in onTextColorChanged reaches every divider that wraps it.
     */
    private final DividerLineDrawable mDividerLineDrawable = new DividerLineDrawable();
    private boolean mIsShowAppInfo = true;
    private boolean mIsShowDesc = true;
    /**
     * Set by a link span's onClick so the view's own click listener, fired for the same tap, skips
     * forwarding to the ad view; cleared by that listener and when the window regains focus.
     */
    private boolean mSpanClicked;

    private boolean mDialogForceDarkMode;
    /**
     * -1 means not yet captured; revertMaxLine records the first max-line count seen and restores
     * it on every bind, undoing the two-line limit ellipsizeText may set.
     */
    private int mOriginMaxLine = -1;
    /**
     * Budget of size changes that rebind synchronously; onSizeChanged decrements it on every call,
     * so the first three run bindData at once and later ones are posted.
     */
    private int mMaxSyncInvalidateCount = 3;
    private FeedAd mFeedAd;
    private AppInfo mAppInfo;

    /**
     * Rebinds from the stored fields, so a post after a flag or size change redraws with the
     * latest ad and app info; invalidateUI and bindData remove pending posts of it first so a
     * queued run does not repeat work.
     */
    private final Runnable mBindDataRunnable = new Runnable() {
        @Override
        public void run() {
            bindData(mFeedAd, mAppInfo);
        }
    };

    /**
     * Target for forwarded taps; when it is a NativeAdTemplateView, its subtitle view receives the
     * click instead.
     */
    private ViewGroup mNativeAdView;

    public AppInfoView(Context context) {
        super(context);
    }

    public AppInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 自定义文字点击的起始颜色
     *
     * @deprecated 使用系统自带方法 {@link #setTextColor(int)}
     */
    @Deprecated
    public void setClickableTextColor(int color) {
    }

    /**
     * 获得文字点击的颜色，即当前文字颜色。
     *
     */
    @Deprecated
    public int getClickableTextColor() {
        return getCurrentTextColor();
    }

    /**
     * 自定义文字裁剪的文字序列
     *
     * @deprecated 更新为内部自动分析
     */
    @Deprecated
    public void setCropSequence(int cropSequence) {
    }

    /**
     * 自定义文字序列
     *
     * @deprecated 更新为内部自动排列
     */
    @Deprecated
    public void setTextSequence(int textSequence) {
    }

    /**
     * 设置自定义分割线的偏移距离，以及颜色
     *
     * @deprecated 更新为固定样式{@link DividerLineDrawable}
     */
    @Deprecated
    public void setDividingLine(@NonNull CharSequence dividingLine) {
    }

    /**
     * 获取当前分割线的{@link CharSequence}表达形式。
     *
     * @deprecated 更新为固定样式{@link DividerLineDrawable}
     */
    @Deprecated
    public CharSequence getDividingLine() {
        return getDividingLineInternal();
    }

    /**
     * 返回{@code true} 代表点击文字开启加粗效果。
     *
     * @deprecated 始终返回{@code false}
     */
    @Deprecated
    public boolean isClickSpanBold() {
        return false;
    }

    /**
     * 获取当前{@link DividerLineDrawable} 的{@link CharSequence}表达形式
     */
    @NonNull
    private CharSequence getDividingLineInternal() {
        // The line is inset 4dp on each side horizontally and 2dp vertically, and the bounds add
        // both insets to the drawable's minimum size; e.g. if 4dp is 8px and 2dp is 4px, a 1×12px
        // line becomes 17×20px.
        int space = FeedUtilities.dp2px(4f);
        int offsetV = FeedUtilities.dp2px(2f);
        DividerLineDrawable lineDrawable = mDividerLineDrawable;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
        // The image span covers all five spaces, so the divider is drawn in their place;
        // ellipsizeText relies on this length when it removes the divider before the developer
        // text.
        String padding = "     ";
        Drawable drawable = new InsetDrawable(lineDrawable, space, offsetV, space, offsetV);
        drawable.setBounds(0, 0, lineDrawable.getMinimumWidth() + space * 2, lineDrawable.getMinimumHeight() + offsetV * 2);
        stringBuilder.append(padding, new VerticalCenterImageSpan(drawable), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * 该方法用于返回第 {@code i} 个text部分的最短字数长度，
     * 超过这个长度将使用{@link #getPartEllipsize(int)}的结果进行文字裁剪。
     * <p>
     * 该方法的默认实现为：
     * {@code
     * return i == PART_VERSION ? 4 : 3;
     * }
     *
     * @param part 文字的部分，它的取值为以下常量中的其中之一：
     *             {@link #PART_VERSION}
     *             {@link #PART_DEVELOPER}
     *             {@link #PART_LINK_PRIVACY}
     *             {@link #PART_LINK_PERMISSION}
     *             {@link #PART_LINK_DESC}
     * @return {@code part}对应的文字的部分的最小长度
     */
    public int getMinPartLen(int part, @NonNull AppInfo appInfo) {
        // Overridable; ellipsizeText keeps at least this many leading characters of the developer
        // and caps the version at this many while cropping, and getMinPartText uses it for each
        // part's shortest form. With the default 4, "V1.2.3" is cut to "V1.2..." during cropping.
        return part == PART_VERSION ? 4 : 3;
    }

    /**
     * 该方法用于返回第 {@code part} 个字符串部分在裁剪时使用的省略号
     * <p>
     * 该方法的默认实现为：
     * {@code
     * return "...";
     * }
     *
     * @param part 文字的部分，它的取值为以下常量中的其中之一：
     *             {@link #PART_VERSION}
     *             {@link #PART_DEVELOPER}
     *             {@link #PART_LINK_PRIVACY}
     *             {@link #PART_LINK_PERMISSION}
     *             {@link #PART_LINK_DESC}
     * @return {@code part}对应的文字的部分的最小长度为 {@code part} 的时候自动添加的省略号。
     */
    @Nullable
    public CharSequence getPartEllipsize(int part) {
        // Overridable; a null result is treated as an empty suffix when ellipsizeText measures it.
        return "...";
    }


    /**
     * Stores the template as the click-forwarding target; the listener set in bindData prefers its
     * subtitle view over the template itself.
     */
    public void binNativeAdView(NativeAdTemplateView nativeAdTemplateView) {
        mNativeAdView = nativeAdTemplateView;
    }

    public boolean bindData(@NonNull FeedAd feedAd) {
        return bindData(feedAd, feedAd.getAppInfo());
    }

    public void setIsShowAppInfo(boolean mIsShowAppInfo) {
        // Rebuilds only on an actual change; invalidateUI posts the rebuild and does nothing while
        // no app info has been bound.
        if (this.mIsShowAppInfo != mIsShowAppInfo) {
            this.mIsShowAppInfo = mIsShowAppInfo;
            invalidateUI();
        }
    }

    /**
     * 设置是否展示应用描述，默认展示。
     *
     */
    public void setShowDesc(boolean showDesc) {
        // Affects only the description link in appendLinkTexts; the privacy and permission links
        // stay.
        if (mIsShowDesc != showDesc) {
            mIsShowDesc = showDesc;
            invalidateUI();
        }
    }


    /**
     * 根据当前参数通过{@link #bindData}刷新界面
     */
    private void invalidateUI(boolean useBindDataRunnable) {
        // Without stored app info nothing has been bound, so there is nothing to rebuild.
        if (mAppInfo != null) {
            // Drops any queued rebuild so a synchronous run or a fresh post is not followed by a
            // duplicate.
            removeCallbacks(mBindDataRunnable);
            if (useBindDataRunnable) {
                mBindDataRunnable.run();
            } else {
                post(mBindDataRunnable);
            }
        }

    }

    public void invalidateUI() {
        invalidateUI(false);
    }

    public void setDialogForceDarkMode(boolean dialogForceDarkMode) {
        // Read only when a link opens the web dialog, where it becomes the dark_mode extra (1 or
        // 0); changing it triggers no rebuild.
        this.mDialogForceDarkMode = dialogForceDarkMode;
    }

    public boolean isDialogForceDarkMode() {
        return mDialogForceDarkMode;
    }

    /**
     * 构建appInfo文字，可以重写，自定义需要的部分
     */
    @Nullable
    public CharSequence buildAppInfoText(@Nullable FeedAd feedAd, AppInfo appInfo) {
        CharSequence appInfoText = null;
        // A null result, returned when display is off or the ad is not a download button, makes
        // bindData hide the view.
        if (appInfo != null && shouldShowAppInfo(feedAd)) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            if (feedAd != null) {
                // Subclass hook that can put content at the front of the builder before the links;
                // whatever it adds counts as fixed width in ellipsizeText and is never cropped.
                onCreateAppInfoBuilder(feedAd, stringBuilder);
            }
            CharSequence versionText = getPartText(1,appInfo);
            CharSequence developerText = getPartText(0,appInfo);


            // Links come first, then version, then developer; the start indices returned for
            // version and developer (-1 when absent) are what ellipsizeText uses to crop those
            // parts in place.
            boolean hasLinkText = appendLinkTexts(stringBuilder, appInfo);


            int versionStartIndex = appendText(stringBuilder, PART_VERSION, versionText);
            int developerStartIndex = appendText(stringBuilder, PART_DEVELOPER, developerText);

            if (stringBuilder.length() > 0) {
                // The trailing space is added only when a link exists and is part of the fixed
                // width that ellipsizeText leaves intact.
                if (hasLinkText) {
                    stringBuilder.append(" ");
                }
                appInfoText = ellipsizeText(this, stringBuilder, versionText, versionStartIndex,
                        developerText, developerStartIndex);
            }
        }
        return appInfoText;
    }

    public boolean appendLinkTexts(SpannableStringBuilder stringBuilder, AppInfo appInfo) {

        // Each link is added only if its URL is non-empty; the last argument becomes the web
        // dialog's title, while the visible label comes from getPartText.
        boolean hasLinkText = appendLinkText(PART_LINK_PRIVACY, stringBuilder, appInfo.getPrivacyUrl(),getPartText(PART_LINK_PRIVACY,appInfo), "隐私政策");

        hasLinkText = appendLinkText(PART_LINK_PERMISSION, stringBuilder, appInfo.getPermissionUrl(),getPartText(PART_LINK_PERMISSION,appInfo), "应用权限") || hasLinkText;
        // Because && binds tighter than ||, the description link is attempted only when
        // mIsShowDesc is true, and an earlier link still keeps the result true.
        hasLinkText = mIsShowDesc && appendLinkText(PART_LINK_DESC, stringBuilder, appInfo.getDescUrl(), getPartText(PART_LINK_DESC,appInfo), "应用介绍") || hasLinkText;
        return hasLinkText;
    }

    @Nullable
    public CharSequence getPartText(int part, @NonNull AppInfo appInfo) {
        switch (part) {
            case PART_DEVELOPER:
                return appInfo.getDeveloper();
            case PART_VERSION:
                String versionName = appInfo.getVersionName();
                // Null or empty version names pass through unchanged so appendText skips them;
                // otherwise "1.2.3" becomes "V1.2.3".
                return TextUtils.isEmpty(versionName) ? versionName : ("V" + versionName);
            case PART_LINK_PRIVACY:
                return "隐私";
            case PART_LINK_PERMISSION:
                return "权限";
            case PART_LINK_DESC:
                return "介绍";
            case PART_DIVIDER_LINE:
                return getDividingLineInternal();
            default:
                // Unknown part values yield an empty string rather than null.
                return "";
        }
    }


    public void onCreateAppInfoBuilder(@NonNull FeedAd feedAd, @NonNull SpannableStringBuilder stringBuilder){

    }

    public boolean isDownloadBtn(@Nullable FeedAd feedAd) {
        if (!(feedAd instanceof FeedAdImpl)) {
            return false;
        }
        // True only for a FeedAdImpl whose native ad has interaction type 3 and whose download
        // type is anything but 1; any other ad, including null, gives false and so hides the app
        // info.
        return feedAd.getNativeAd().getInteractionType() == 3 && ((FeedAdImpl) feedAd).getDownloadType() != 1;
    }

    private boolean shouldShowAppInfo(@Nullable FeedAd feedAd) {
        boolean isDownloadBtn = isDownloadBtn(feedAd);
        LogTool.dArray(TAG, "shouldShowAppInfo,isDownloadBtn", isDownloadBtn, ",isShowAppInfo=", mIsShowAppInfo);
        return mIsShowAppInfo && isDownloadBtn;

    }

    public void startDialogWebActivity(String url, String title) {
        Context context = getContext();
        String statMsg = "dialogWebActivity is null";
        try {
            // The activity class comes from the shared ApiImplManager; when it is null or starting
            // it throws, control falls through to the warning and a type-6 stat carrying the
            // failure message and URL.
            Class<?> dialogWebActivity = ApiImplManager.getInstance().getDialogWebActivity();
            // Sent as the show_when_locked extra; false when no ad has been bound.
            boolean isShowWhenLocked = mFeedAd != null && FeedUtilities.isShowWhenLocked(mFeedAd.getNativeAd());
            if (dialogWebActivity != null) {
                Intent intent = new Intent(context, dialogWebActivity);
                intent.putExtra("http_url", url);
                intent.putExtra("title", title);
                intent.putExtra("dark_mode", isDialogForceDarkMode() ? 1 : 0);
                intent.putExtra("show_when_locked", isShowWhenLocked);
                context.startActivity(intent);
                // Success returns here, so the stat below is fired only on failure.
                return;
            }
        } catch (Exception e) {
            statMsg = FeedUtilities.getExceptionMessage(e);
            LogTool.w(TAG, "startDialogWebActivity: ", e);
        }
        LogTool.w(TAG, "startDialogWebActivity: fail , statMsg = " + statMsg);
        Stat.newStat(context, 6)
                .putStatMsg(statMsg)
                .putStatUrl(url)
                .putStatType("startDialogWebActivity")
                .setFeedNativeAd(mFeedAd == null ? null : mFeedAd.getNativeAd())
                .fire();
    }

    public void updateTextDrawState(int part, @NonNull TextPaint ds) {
        // Every part, links included, is drawn in the current text colour without underline or
        // fake bold; TextSpan and the link spans both call this, so an override can style parts
        // differently by switching on part.
        ds.setColor(getCurrentTextColor());
        ds.setUnderlineText(false);
        ds.setFakeBoldText(false);
    }


    /**
     * 添加显示的文字，可进行拼接
     *
     * @param stringBuilder 拼接到文字
     * @param stringSource  要拼接的文字
     * @param part          文字进行裁剪的部分
     * @return 被拼接文字开始的位置
     */
    private int appendText(SpannableStringBuilder stringBuilder,
                           int part, CharSequence stringSource) {
        // Null or empty text adds nothing and returns -1, so a missing version or developer leaves
        // no stray divider.
        if (!TextUtils.isEmpty(stringSource)) {
            if (stringBuilder.length() > 0) {
                // A divider precedes the part only when something is already in the builder; it is
                // tagged PART_DIVIDER_LINE so drawing hooks can tell it apart.
                stringBuilder.append(getDividingLineInternal(), new TextSpan(PART_DIVIDER_LINE), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int developerStart = stringBuilder.length();
            stringBuilder.append(stringSource, new TextSpan(part), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return developerStart;
        }
        return -1;
    }

    /**
     * 添加显示的文字，可进行拼接
     *
     * @param part 文字分部分
     * @return 是否添加了新的文字
     */

    private boolean appendLinkText(int part,
                                   SpannableStringBuilder stringBuilder,
                                   String url, CharSequence linkText, String title) {
        // Without a URL nothing is added, not even a divider, and false tells appendLinkTexts this
        // link is absent.
        if (TextUtils.isEmpty(url)){
            return false;
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.append(getDividingLineInternal(), new TextSpan(PART_DIVIDER_LINE), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each link gets its own ClickableSpan capturing url and title; the LinkMovementMethod set
        // in bindData dispatches taps to it.
        stringBuilder.append(linkText, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogTool.d(TAG, "onClick: " + linkText);
                mSpanClicked = true;
                startDialogWebActivity(url, title);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                AppInfoView.this.updateTextDrawState(part, ds);
            }
        }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     *  本方法是用来省略多余的文字的：
     *  理想情况下，每行都应该被打满，如果不能被打满，则需要进行多次字符分割换行处理。
     *
     *  备注：
     *  在单行显示，没有空间时，将开发商放到第二行来显示。
     */
    private SpannableStringBuilder ellipsizeText(@NonNull TextView textView,
                                                 @NonNull SpannableStringBuilder oriStringBuilder,
                                                 @Nullable CharSequence version, int versionStart,
                                                 @Nullable CharSequence developer, int developerStart) {
        SpannableStringBuilder stringBuilder = oriStringBuilder;
        try {
            final long cur = System.currentTimeMillis();
            int maxLines = textView.getMaxLines();
            TextPaint paint = textView.getPaint();
            int lineMaxContentWidth = textView.getMeasuredWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
            // Without a finite line limit, a paint or a measured width (0 before the first layout)
            // there is nothing to fit against, so the text is returned uncropped; onSizeChanged
            // rebinds once a width exists.
            if (maxLines <= 0 || maxLines == Integer.MAX_VALUE || paint == null || lineMaxContentWidth <= 0) {
                return oriStringBuilder;
            }

            // 未裁剪的副本，每次重试都从它重新开始
            SpannableStringBuilder backupStringBuilder = new SpannableStringBuilder(oriStringBuilder);
            // Lays out the full text with no line cap; summing its line widths gives the width the
            // text would need on a single line.
            StaticLayout staticLayout = createLayout(textView, oriStringBuilder, lineMaxContentWidth, -1);
            int ellipsizedLineCount = staticLayout.getLineCount();

            int totalTextWidth = getTotalWidth(staticLayout);
            // Pixel budget across all allowed lines, e.g. 300px content width with 2 lines gives
            // 600.
            int maxWidth = lineMaxContentWidth * maxLines;
            float exceedWidth = totalTextWidth - maxWidth;


            CharSequence originExcerpt = version == null ? "" : version;
            CharSequence totalDeveloper = developer == null ? "" : developer;


            CharSequence versionSuffix = getPartEllipsize(PART_VERSION);
            CharSequence developerSuffix = getPartEllipsize(PART_DEVELOPER);

            versionSuffix = versionSuffix == null ? "" : versionSuffix;
            developerSuffix = developerSuffix == null ? "" : developerSuffix;


            // Cropping starts when the single-line width exceeds the budget or the wrapped layout
            // needs more lines than allowed; otherwise the built text is returned as is.
            if (exceedWidth > 0 || ellipsizedLineCount > maxLines) {
                int totalDeveloperLength = totalDeveloper.length();

                int totalVersionLength = originExcerpt.length();

                int sourceLength = oriStringBuilder.length();


                int developerSuffixWidth = (int) Math.ceil(paint.measureText(developerSuffix.toString()));
                int versionSuffixWidth = (int) Math.ceil(paint.measureText(versionSuffix.toString()));

                float[] developerWidths = getTextWidths(textView, totalDeveloper);

                int totalDeveloperWidth = getTotalWidth(developerWidths);

                float[] versionWidths = getTextWidths(textView, originExcerpt);

                int totalVersionWidth = getTotalWidth(versionWidths);

                // Width of everything except version and developer (hook content, links, dividers,
                // trailing space); it is never cropped, so it is taken off the budget.
                int offset = totalTextWidth - totalDeveloperWidth - totalVersionWidth;

                int minVersionLength = getMinPartLen(PART_VERSION, mAppInfo);
                int minDeveloperLen = getMinPartLen(PART_DEVELOPER, mAppInfo);

                // Shortest forms of each part, e.g. developer "Abcdef" with minimum 3 gives
                // "Abc..." and version "V1.2.3" gives "V1.2..."; their widths are what must stay
                // reserved.
                String minVersionText = getMinPartText(PART_VERSION, mAppInfo);
                String minDeveloperText = getMinPartText(PART_DEVELOPER, mAppInfo);

                int minVersionWidth = (int) Math.ceil(paint.measureText(minVersionText));
                int minDeveloperWidth = (int) Math.ceil(paint.measureText(minDeveloperText));

                // exceed grows by the width of overflowing lines after each failed pass, shrinking
                // the next pass's budget; ellipsizeCount limits the passes to three.
                int exceed = 0;
                int ellipsizeCount = 0;


                boolean atLowerLimit;
                boolean lineExceed;
                while (true) {


                    // Width left for developer plus version: budget minus fixed text, one version
                    // ellipsis and the overflow seen so far; e.g. 600 − 250 − 12 − 0 = 338.
                    int maxReduceUnselectedWidth = maxWidth - offset - versionSuffixWidth - exceed;

                    // The developer is cropped first while reserving the minimum version width,
                    // and its leftover width becomes the version's budget. The developer sits
                    // after the version, so cropping it first keeps versionStart valid.
                    int reduceWidth = calculateAndCropText(stringBuilder, maxReduceUnselectedWidth, minVersionWidth, totalDeveloper, developerWidths, minDeveloperLen, developerStart, developerSuffix, developerSuffixWidth, false, null);

                    // forceAddSuffix caps the version at its minimum length, so it becomes e.g.
                    // "V1.2..." whenever cropping happens, leaving the developer the rest of the
                    // room.
                    calculateAndCropText(stringBuilder, reduceWidth, 0, originExcerpt, versionWidths, minVersionLength, versionStart, versionSuffix, versionSuffixWidth, true, null);


                    // True when both parts are already at their minimum forms: the untouched
                    // remainder has the same length before and after, so no further pass could
                    // shorten anything.
                    atLowerLimit = sourceLength - totalDeveloperLength - totalVersionLength == stringBuilder.length() - minDeveloperText.length() - minVersionText.length();

                    // For each line boundary the uncropped width would cross, inserts a hard break
                    // at the character count that fits within i full lines, measured from the
                    // start of the text.
                    for (int i = 1; i < maxLines; i++) {
                        int lineContentWidth = i * lineMaxContentWidth;
                        if (totalTextWidth > lineContentWidth) {
                            String originString = stringBuilder.toString();
                            int breakCount = paint.breakText(originString, true, lineContentWidth, null);
                            stringBuilder = stringBuilder.insert(breakCount, "\n");
                        } else {
                            break;
                        }
                    }


                    staticLayout = createLayout(textView, stringBuilder, lineMaxContentWidth, -1);
                    ellipsizedLineCount = staticLayout.getLineCount();

                    lineExceed = ellipsizedLineCount > maxLines;

                    if (lineExceed) {
                        // Widths of all lines past the limit are added to exceed, so the next pass
                        // reserves that much more room.
                        for (int line = maxLines; line < ellipsizedLineCount; line++) {
                            float lineWidth = staticLayout.getLineWidth(line);
                            exceed += (int) Math.ceil(lineWidth);
                        }
                    }

                    LogTool.dArray(TAG, "ellipsizeText: totalTextWidth = ", totalTextWidth,
                            ", viewWidth = ", lineMaxContentWidth,
                            ", maxLines = ", maxLines,
                            ", exceedWidth = ", exceedWidth,
                            ", totalDeveloperWidth = ", totalDeveloperWidth,
                            ", developer = ", totalDeveloper,
                            ", totalDeveloperLength = ", totalDeveloperLength,
                            ", version = ", originExcerpt,
                            ", totalVersionWidth = ", totalVersionWidth,
                            ", minVersionLength =", minVersionLength,
                            ", minVersionText =", minVersionText,
                            ", minVersionWidth =", minVersionWidth,
                            ", versionLength =", totalVersionLength,
                            ", minDeveloperLen =", minDeveloperLen,
                            ", minDeveloperText =", minDeveloperText,
                            ", minDeveloperWidth =", minDeveloperWidth,
                            ", ellipsizedLineCount = ", ellipsizedLineCount,
                            ", lineExceed = ", lineExceed,
                            ", ellipsizeCount = ", ellipsizeCount,
                            ", extraExceedWidth = ", exceed,
                            ", textSize = ", textView.getTextSize(),
                            ", isAtLowerLimit = ", atLowerLimit,
                            ", mOriginMaxLine = ", mOriginMaxLine,
                            ", costTime = ", System.currentTimeMillis() - cur,
                            ", stringBuilder = ", stringBuilder
                    );

                    ellipsizeCount++;

                    // Stops when the text fits or nothing more can be cropped; otherwise the next
                    // pass restarts from the uncropped copy. After the third failed pass the
                    // builder has just been reset, so the uncropped text is returned.
                    if (!lineExceed || atLowerLimit) {
                        break;
                    }
                    stringBuilder = new SpannableStringBuilder(backupStringBuilder);
                    if (ellipsizeCount >= 3) {
                        break;
                    }
                }

                // Fallback for views originally limited to one line: when even minimal parts
                // overflow, the developer moves to its own second line. It is cropped to one full
                // line width first, then the divider before it is removed; both edits lie after
                // the version, so versionStart stays valid.
                if (atLowerLimit && lineExceed && mOriginMaxLine == 1 && totalDeveloperLength > 0) {
                    calculateAndCropText(backupStringBuilder, lineMaxContentWidth, 0, totalDeveloper, developerWidths, minDeveloperLen, developerStart, developerSuffix, developerSuffixWidth, false, null);

                    CharSequence dividingLine = getDividingLineInternal();
                    // The divider occupies exactly dividingLine.length() characters right before
                    // developerStart, as appendText placed it.
                    backupStringBuilder.replace(developerStart - dividingLine.length(), developerStart, "");

                    int dividingLineWidth = (int) Math.ceil(paint.measureText(dividingLine.toString()));
                    // offset included that divider's width, so it is given back; with a one-line
                    // limit maxWidth is a single line.
                    int reduceWidth = maxWidth - offset + dividingLineWidth;

                    // The version is cropped without the minimum cap, and the permanent "\n"
                    // suffix pushes the developer onto the next line; a negative remainder means
                    // the first line still overflows.
                    reduceWidth = calculateAndCropText(backupStringBuilder, reduceWidth, 0, originExcerpt, versionWidths, minVersionLength, versionStart, versionSuffix, versionSuffixWidth, false, "\n");

                    LogTool.dArray(TAG, "ellipsizeText: dividingLine = ", dividingLine,
                            ", dividingLine.length() = ", dividingLine.length(),
                            ", residueWidth = ", reduceWidth
                    );

                    if (reduceWidth >= 0) {
                        // The two-line limit lasts until the next bindData, where revertMaxLine
                        // restores the original count.
                        setMaxLines(2);
                        return backupStringBuilder;
                    }
                }
                return stringBuilder;
            } else {
                LogTool.dArray(TAG, "ellipsizeText: totalTextWidth = ", totalTextWidth,
                        ", viewWidth = ", lineMaxContentWidth,
                        ", maxLines = ", maxLines,
                        ", exceedWidth = ", exceedWidth,
                        ", developer = ", totalDeveloper,
                        ", version = ", originExcerpt,
                        ", costTime = ", System.currentTimeMillis() - cur,
                        ", stringBuilder = ", oriStringBuilder
                );
                return oriStringBuilder;
            }
        } catch (Throwable throwable) {
            // Any failure while measuring or cropping is logged and the builder as it stands,
            // possibly partly cropped, is returned.
            LogTool.d(TAG, "ellipsizeText: ", throwable);
        }
        return stringBuilder;
    }

    private static int calculateAndCropText(@NonNull SpannableStringBuilder stringBuilder, int maxReduceUnselectedWidth, int minSplitWidth, @NonNull CharSequence content, float[] developerWidths, int minDeveloperLen, int developerStart, @NonNull CharSequence endSuffix, int endSuffixWidth, boolean forceAddSuffix, CharSequence permanentSuffix) {
        // Keeps the minimum length when the budget does not exceed the reserve; otherwise fits
        // what budget minus reserve allows. Example: budget 100, reserve 30, ten 10px characters,
        // 12px suffix, minimum 3: getMaxCharNum(70) keeps 5 characters, leaving 100 − 50 − 12 =
        // 38.
        int splitLength = minDeveloperLen;
        if (maxReduceUnselectedWidth > minSplitWidth) {
            splitLength = getMaxCharNum(maxReduceUnselectedWidth - minSplitWidth, developerWidths, minDeveloperLen, endSuffixWidth);
        }
        if (forceAddSuffix && splitLength > minDeveloperLen) {
            splitLength = minDeveloperLen;
        }
        int developerTextWidth = getCharsWidth(developerWidths, splitLength);
        // The suffix is charged only when the part is really shortened; the reserve is not
        // subtracted, so the caller passes the result on as the next part's budget, and it can be
        // negative.
        int remainWidth = maxReduceUnselectedWidth - developerTextWidth - (splitLength > 0 && splitLength < content.length() ? endSuffixWidth : 0);
        cropAndReplaceText(stringBuilder, content, developerStart, splitLength, endSuffix, permanentSuffix);
        LogTool.iArray(TAG, "calculateAndCropText,displayLength= ", splitLength, "crop stringBuilder=", stringBuilder,
                "before space=", maxReduceUnselectedWidth, "after space=", remainWidth, "reservedSpace=", minSplitWidth);
        return remainWidth;
    }

    private String getMinPartText(int part, @NonNull AppInfo appInfo) {
        int minPartLen = getMinPartLen(part, appInfo);
        CharSequence appInfoText = getPartText(part,appInfo);
        // Longer text is cut to the minimum length plus the part's ellipsis; shorter text is
        // returned whole, and null becomes "".
        if (!TextUtils.isEmpty(appInfoText) && appInfoText.length() > minPartLen) {
            return new SpannableStringBuilder(appInfoText.subSequence(0, minPartLen))
                    .append(getPartEllipsize(part)).toString();
        } else {
            return appInfoText == null ? "" : appInfoText.toString();
        }
    }

    private static int getTotalWidth(@Nullable float[] widths) {
        return getCharsWidth(widths, widths == null ? 0 : widths.length);
    }

    private static int getTotalWidth(@Nullable StaticLayout staticLayout) {
        if (staticLayout == null) {
            return 0;
        }
        int sum = 0;
        int lineCount = staticLayout.getLineCount();
        for (int line = 0; line < lineCount; line++) {
            // Each line width is rounded up before summing, so the total may exceed the exact
            // width by under one pixel per line.
            sum += (int) Math.ceil(staticLayout.getLineWidth(line));
        }
        return sum;
    }

    private static int getCharsWidth(@Nullable float[] widths, int maxCount) {
        if (widths == null || widths.length == 0 || maxCount == 0) {
            return 0;
        }

        int sum = 0;
        int count = 0;
        for (float width : widths) {
            // Character widths are rounded up as in getMaxCharNum, so measured and cropped widths
            // agree; a maxCount beyond the array length gives the whole sum.
            sum += Math.ceil(width);
            if (++count >= maxCount) {
                return sum;
            }
        }
        return sum;
    }

    private static float[] getTextWidths(@Nullable TextView textView, @Nullable CharSequence src) {
        if (textView == null || src == null) {
            return null;
        }
        float[] widths = new float[src.length()];
        textView.getPaint().getTextWidths(src, 0, src.length(), widths);
        return widths;
    }

    private static void cropAndReplaceText(@Nullable SpannableStringBuilder stringBuilder, @Nullable CharSequence stringSource, int start, int displayLength,
                                           @NonNull CharSequence endSuffix, CharSequence permanentSuffix) {
        if (stringBuilder == null || stringSource == null) {
            return;
        }
        // A display length of 0 or beyond the source leaves the builder untouched; equal length
        // keeps the full text without ellipsis but still appends any permanent suffix.
        if (displayLength > 0 && displayLength <= stringSource.length()) {
            int sourceLength = stringSource.length();
            SpannableStringBuilder displayText = new SpannableStringBuilder(stringSource.subSequence(0, displayLength))
                    .append(displayLength >= sourceLength ? "" : endSuffix);
            if (permanentSuffix != null) {
                displayText = displayText.append(permanentSuffix);
            }
            LogTool.d(TAG, "cropAndReplaceText: endAppend = " + permanentSuffix + ", displayText = " + displayText);
            // Replaces the part's full original range, so start must point at uncropped text; e.g.
            // "Abcdef" at index 20 with length 3 becomes "Abc..." spanning 20 to 25.
            stringBuilder.replace(start, start + sourceLength, displayText);
        }
    }

    /**
     * 根据可用宽度计算最大的字符长度
     *
     * @param availableWidth 可用的宽度
     * @param widths         字符长度集合
     * @param minLength      保留的最小字符长度
     * @param endSuffixWidth 结尾省略号符的宽度
     */
    private static int getMaxCharNum(int availableWidth, @Nullable float[] widths, int minLength, int endSuffixWidth) {
        if (widths == null) {
            return 0;
        }
        int length = widths.length;
        int sum = 0;
        int maxCharNum = 0;
        // The first minLength characters are always kept regardless of width; after that a
        // character is taken only while it plus the ellipsis (not needed for the final character)
        // stays strictly below the available width.
        for (int currentOffset = 0; currentOffset < length; currentOffset++) {
            int curWidth = (int) Math.ceil(widths[currentOffset]);
            if (currentOffset >= minLength && sum + curWidth + (currentOffset < length - 1 ? endSuffixWidth : 0) >= availableWidth) {
                break;
            }
            sum = sum + curWidth;
            maxCharNum++;
        }
        return maxCharNum;
    }

    private static StaticLayout createLayout(@NonNull TextView textView, @NonNull CharSequence source, int width, int maxLines) {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Copies the view's spacing, font padding, break strategy and hyphenation so measured
        // lines match what the TextView draws; a negative maxLines means no cap.
        float spacingMulti = textView.getLineSpacingMultiplier();
        float spacingAdd = textView.getLineSpacingExtra();
        boolean includePad = textView.getIncludeFontPadding();
        LogTool.d(TAG, "createLayout: getBreakStrategy = " + textView.getBreakStrategy());


        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(source, 0, source.length(), textView.getPaint(), width);
        builder.setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMulti)
                .setIncludePad(includePad)
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(maxLines < 0 ? Integer.MAX_VALUE : maxLines);
        builder.setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR);
        return builder.build();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        onTextColorChanged();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        onTextColorChanged();
    }

    private void onTextColorChanged() {
        // Runs on a later pass of the UI loop, after setTextColor has returned.
        post(new Runnable() {
            @Override
            public void run() {
                final int color = getCurrentTextColor();
                // Weighted brightness 0–255 of the current colour; white gives 255 and selects the
                // translucent white divider, pure red gives 76 and selects the translucent black
                // one, after which the text is rebuilt.
                int bright = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                mDividerLineDrawable.setColor(bright > 127 ? 0x33ffffff : 0x1f000000);
                invalidateUI();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogTool.d(TAG, "onWindowFocusChanged,hasWindowFocus=" + hasWindowFocus);
        if (hasWindowFocus) {
            // Regaining focus, for example when returning from a link's web dialog, clears a
            // leftover link-tap flag so the next plain tap is forwarded.
            mSpanClicked = false;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Post-decrement: true for the first three size changes, which rebind at once so cropping
        // matches the new width; later changes post the rebind.
        invalidateUI(mMaxSyncInvalidateCount-- > 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        invalidateUI();
    }

    private void revertMaxLine() {
        // Only the first call records the count, so a setMaxLines(2) from the ellipsizeText
        // fallback never becomes the remembered value.
        if (mOriginMaxLine == -1) {
            mOriginMaxLine = getMaxLines();
        }
        setMaxLines(mOriginMaxLine);
        LogTool.dArray(TAG, "revertMaxLine,initMaxLine=", mOriginMaxLine);
    }


    /**
     * Marks a version, developer or divider range with its part type so updateTextDrawState can
     * style that range.
     */
    public class TextSpan extends TextAppearanceSpan {

        private final int mPartType;

        public TextSpan(int partType) {
            super(AppInfoView.this.getContext(), -1);
            mPartType = partType;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Part styling is applied before the base span's own changes.
            AppInfoView.this.updateTextDrawState(mPartType, ds);
            super.updateDrawState(ds);
        }
    }


    public boolean bindData(@Nullable FeedAd feedAd, @Nullable AppInfo appInfo) {
        // Cancels any queued rebuild since this call supersedes it; the fields stored next are
        // what later rebuilds reuse.
        removeCallbacks(mBindDataRunnable);
        mFeedAd = feedAd;
        mAppInfo = appInfo;
        // Must run before building so ellipsizeText sees the original line limit, not a two-line
        // limit left by an earlier fallback.
        revertMaxLine();
        CharSequence appInfoText = buildAppInfoText(feedAd, appInfo);
        LogTool.dArray(TAG, "setAppInfo: appInfoText = ", appInfoText, ",textSize=", getTextSize());
        // Null or empty text hides the view, and the return value reports whether it is shown.
        boolean showAppView = !TextUtils.isEmpty(appInfoText);
        setVisibility(showAppView ? View.VISIBLE : View.GONE);
        setText(appInfoText);
        // Needed for the ClickableSpans to receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogTool.d(TAG, "onClick: appInfoView mSpanClicked = " + mSpanClicked);
                // A tap off the links goes to the template's subtitle view when present, otherwise
                // to the stored ad view; with neither, nothing happens.
                if (!mSpanClicked) {
                    ViewGroup nativeAdView = mNativeAdView;
                    TextView titleView = null;
                    if (nativeAdView instanceof NativeAdTemplateView) {
                        titleView = ((NativeAdTemplateView) nativeAdView).getSubTitleView();
                    }
                    if (titleView != null) {
                        titleView.performClick();
                    } else if (nativeAdView != null) {
                        nativeAdView.performClick();
                    }
                }
                // Cleared on every tap so one link tap cannot suppress the next plain tap.
                mSpanClicked = false;

            }
        });
        return showAppView;
    }

    public void binNativeAdView(ViewGroup viewGroup) {
        // Accepts any container, but only a NativeAdTemplateView gets subtitle forwarding in the
        // click listener.
        mNativeAdView=viewGroup;
    }
}
