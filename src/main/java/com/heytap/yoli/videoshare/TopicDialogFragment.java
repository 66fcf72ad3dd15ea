/*
 * Shows a bottom-sheet dialog for sharing a topic album to WeChat, WeChat Moments, Weibo, the
 * clipboard or the system share sheet. onCreate reads the ShareInfo and the come-from code from
 * the arguments, and starts the Weibo SDK setup on a background task. onCreateView wires every
 * button to the single onClick handler and builds the tappable notice line. Each share branch
 * performs the share, reports it through ShareReporter with codes derived from comeFrom, then
 * dismisses. Weibo sharing only works after the background init has set weiboInited.
 */
package com.heytap.yoli.videoshare;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.config.business.PubConfigManager;
import com.heytap.mid_kit.common.share.SinaShareManager;
import com.heytap.mid_kit.common.share.WxShare;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService;
import com.heytap.yoli.commoninterface.share.model.ShareInfo;
import com.heytap.yoli.commoninterface.shortvideo.utils.ShareReporter;
import com.heytap.yoli.component.utils.ScreenUtils;

import java.util.Objects;

import app.AppContextHolder;

import app.service.ServiceRouter;

import org.jetbrains.annotations.NotNull;

import app.task3.NamedTask;

public class TopicDialogFragment extends DialogFragment implements View.OnClickListener  {
    /**
     * Used only by the copy-link branch, when the ShareInfo has no share URL.
     */
    private static final String DEFAULT_URL= "https://www.videoapp.example/";
    private ShareInfo shareInfo;
    /**
     * Stays at -1 only when no arguments were given. With arguments but no "come_from" key,
     * Bundle.getInt yields 0, which also maps to "listButton" in both report helpers.
     */
    private int comeFrom = -1;
    /**
     * Written by the background init task and read on the UI thread in onClick; volatile makes the
     * write visible across those threads.
     */
    private volatile boolean weiboInited = false;
    private String shareDomain ;

    /**
     * Lazily caches the configured share-board domain. If the config returns null, the next call
     * asks again, because only a non-null value sticks.
     */
    private String getShareDomain() {
        if (shareDomain == null) {
            shareDomain = PubConfigManager.INSTANCE.getShareBoard();
        }
        return shareDomain;
    }
    /**
     * Builds the notice text by formatting the device brand and the link label into one string,
     * then makes the part from the label onward clickable and blue.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindShareText(TextView textView) {
        if (textView == null) {
            return;
        }
        String tipsLink;
        // A transparent highlight colour stops the tapped span from showing a coloured press
        // background.
        textView.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        tipsLink = getString(R.string.yoli_video_share_notice_link_tips);
        String tips = getString(R.string.yoli_video_share_notice_tips, Build.BRAND, tipsLink);
        // The span starts at the first occurrence of the link label and runs to the end of the
        // full text. For example, in a 40-character string whose label begins at index 30,
        // characters 30 to 39 become clickable.
        int startPos = tips.indexOf(tipsLink);
        spannableStringBuilder.append(tips);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 中间采用原来的颜色
                ds.setColor(ds.linkColor);
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NotNull View widget) {
                // Opens the share-board domain as an https page through the award service, then
                // closes this dialog.
                ServiceRouter.getService(IAwardService.class).openAwardHtml(getActivity(), String.format("https://%s", getShareDomain()), false, true, null, false);
                dismissDialog();
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, startPos, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span uses the same start and end as the clickable span, so exactly the
        // clickable range turns blue.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#007aff")), tips.indexOf(tipsLink), tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // dismissAllowingStateLoss only runs while the fragment is attached. The state-loss
        // variant avoids an exception when the host's state has already been saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the bottom-sheet enter and exit animation. requireNonNull turns a missing window
        // into an immediate NullPointerException.
        Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.BottomDialogAnimStyle;
    }

    @Override
    public void onClick(View v) {
        // Both checks run before the button id is looked at. With no ShareInfo every button, close
        // included, does nothing. With an empty album any button shows the toast and dismisses.
        if (null == shareInfo) {
            return;
        }
        if (0 == shareInfo.getVideoListLen()) {
            ToastUtils.showToast(getContext(), R.string.yoli_videoshare_album_is_null, false);
            dismissDialog();
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.tv_wechat_share) {
            WxShare.shareHtml(shareInfo.getTitle(), shareInfo.getTopicDesc(), shareInfo.getShareUrl(), shareInfo.getSharePic(), false, false, null);
            ShareReporter.reportShare(AppContextHolder.getInstance().getContext(), getComeFromCode(), shareInfo, getButtonSource(), "WeChat");
            dismissDialog();
        } else if (id == R.id.tv_wechat_circle_share) {
            WxShare.shareHtml(shareInfo.getTitle(), shareInfo.getTopicDesc(), shareInfo.getShareUrl(), shareInfo.getSharePic(), true, false, null);
            ShareReporter.reportShare(AppContextHolder.getInstance().getContext(), getComeFromCode(), shareInfo, getButtonSource(), "WeChatFriends");
            dismissDialog();
        } else if (id == R.id.tv_weibo_share) {
            // Until the background task finishes initSinaWB, a Weibo tap is silently ignored and
            // the dialog stays open.
            if (weiboInited) {
                SinaShareManager.sinaShare(getActivity(), shareInfo, null);
                ShareReporter.reportShare(getContext(), getComeFromCode(), shareInfo, getButtonSource(), "Weibo");
                dismissDialog();
            }
        } else if (id == R.id.tv_copy_link) {
            String url = shareInfo.getShareUrl();
            // An empty or null share URL falls back to DEFAULT_URL, so the clipboard always gets a
            // non-empty link.
            if (TextUtils.isEmpty(url)){
                url = DEFAULT_URL;
            }
            ScreenUtils.copyToClipboard(getContext(), url, R.string.yoli_videoshare_has_copyed_link);
            ShareReporter.reportShare(getContext(), getComeFromCode(), shareInfo, getButtonSource(), "Link");
            dismissDialog();
        } else if (id == R.id.tv_other_share) {
            // Unlike copy-link, this branch passes the share URL through as is, with no fallback.
            String title = shareInfo.getTitle();
            String targetUrl = shareInfo.getShareUrl();
            ScreenUtils.shareText(getActivity(), title, targetUrl);
            ShareReporter.reportShare(getContext(), getComeFromCode(), shareInfo, getButtonSource(), "More");
            dismissDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.yoli_videoshare_topic_share_floating_dialog);
        // Without arguments, comeFrom stays -1 and shareInfo stays null, which makes onClick
        // ignore every tap.
        if (null != getArguments()) {
            comeFrom = getArguments().getInt("come_from");
            shareInfo = (ShareInfo) (getArguments().get("topic_album_info"));
        }

        // Weibo SDK setup runs on the computation executor so onCreate does not wait for it. Its
        // completion is signalled only by the volatile flag.
        AppExecutors.computation().execute(new NamedTask("init_weibo_sdk") {
            @Override
            public void execute() {
                SinaShareManager.initSinaWB(getActivity());
                weiboInited = true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yoli_videoshare_topic_share_dialog, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_share).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_circle_share).setOnClickListener(this);
        view.findViewById(R.id.tv_weibo_share).setOnClickListener(this);
        view.findViewById(R.id.tv_copy_link).setOnClickListener(this);
        view.findViewById(R.id.tv_other_share).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.tv_share_title);
        bindShareText(textView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom edge at full screen width, with its height fitted to the
        // content. The window and attributes are null-checked first.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }
    /**
     * comeFrom 3 maps to "6003", comeFrom 4 maps to "6002", and every other value, including -1
     * and 0, maps to "listButton".
     */
    private String getComeFromCode() {
        if (comeFrom == 3) {
            return "6003";
        } else if (comeFrom == 4) {
            return "6002";
        } else {
            return "listButton";
        }
    }

    /**
     * Only comeFrom 6 reports "htmlButton". Every other value reports "listButton", so the two
     * helpers can disagree about the same comeFrom.
     */
    private String getButtonSource() {
        if (comeFrom == 6) {
            return "htmlButton";
        } else {
            return "listButton";
        }
    }
}
