/*
 * Adapts the shared download interaction for a red packet view. Once the app is installed, clicks
 * can go to the bound view and the button text comes from it. Download starts depend on network
 * state and show toasts. Progress text is rewritten for each download state before the superclass
 * draws it. bindRedPacketView must run before clicks or state updates for the red packet paths to
 * apply; until then the default behaviour is used.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.view.FeedToast;
import com.ixtavio.feed.api.view.InteractionButton;

public class RedPacketInteraction extends InteractionImpl {
    private RedPacketView redPacketView;

    public RedPacketInteraction(Context context) {
        super(context);
    }

    /**
     * A null view unbinds it; the text listener is set only when both arguments are present.
     */
    public void bindRedPacketView(RedPacketView redPacketView, RedPacketView.TextChangeListener changeListener) {
        this.redPacketView = redPacketView;
        if (redPacketView != null && changeListener != null){
            redPacketView.setTextChangeListener(changeListener);
        }
    }

    @Override
    public void handleDownload() {
        // If the bound view consumes the click, the usual download handling is skipped.
        if (isInstalledState() && redPacketView != null) {
            if (redPacketView.dispatchClick()) {
                return;
            }
        }
        super.handleDownload();
    }

    @Override
    public void handleStartDownload() {
        Context context = getContext();
        // On mobile data the hint toast is shown but the download still starts; with no network
        // only the error toast appears.
        if (FeedUtilities.isNetworkAvailable(context)) {
            if (FeedUtilities.isMobileNetwork(context)) {
                showToast(context.getResources().getString(R.string.opos_mobile_download_confirm_hint));
            }
            startDownload();
        } else {
            showToast(context.getResources().getString(R.string.opos_network_error_hint));
        }
    }

    @Override
    public void onModeChanged(boolean isNightMode) {
        super.onModeChanged(isNightMode);
        FeedToast.onModeChange(getContext(), isNightMode());
    }

    @Override
    public void setDownloadTextAndProgress(InteractionButton.AppState state, CharSequence text, float progress) {
        // -1 means no download state is known
        int currentState = -1;
        if (state != null) {
            if (state.isInstalled) {
                // Installed apps show the red packet text, falling back to the open string when
                // that text is empty or no view is bound.
                text = redPacketView != null ? redPacketView.getRedPacketText() : null;
                if (TextUtils.isEmpty(text)) {
                    text = getContext().getString(R.string.opos_open);
                }
            } else if (state.downloadInfo != null) {
                if (redPacketView != null) {
                    redPacketView.resetIfUninstalled();
                }
                currentState = state.downloadInfo.getState();
                // State 2 at zero progress shows 0%, state 1 shows the waiting text and state 6
                // the install text; any other state keeps the caller's text.
                switch (currentState) {
                    case 2:
                        if (progress == 0) {
                            text = "0%";
                        }
                        break;
                    case 1:
                        text = getContext().getString(R.string.opos_waiting);
                        break;
                    case 6:
                        text = getContext().getString(R.string.opos_install);
                        break;
                    default:
                        break;
                }
            }
        }
        // A progress of 100 is kept only for state 6. For example, an installed app, where the
        // state stays -1, reporting 100 is drawn with progress 0.
        if (progress == 100) {
            if (currentState != 6) {
                progress = 0;
            }
        }
        super.setDownloadTextAndProgress(state, text, progress);
    }

    @Override
    public void showToast(String text) {
        Context context = getContext();
        Providers.getInstance(context).getToastProvider().showToast(context, text, 0);
        FeedToast.onModeChange(context, isNightMode());
    }

}
