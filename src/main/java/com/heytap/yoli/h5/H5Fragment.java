/*
 * Fragment that shows an H5 page as a tab, built on H5ChannelFragment. Its settings come from the
 * arguments bundle on first creation and from the saved state afterwards; both use the keys that
 * onSaveInstanceState writes. When the default-define flag is set, creating the view opens
 * HtmlDetailActivityN for the URL. Otherwise the fragment shows the page itself and keeps its
 * view. The page ID, page type and strategy ID are returned through the tracking hooks.
 */
package com.heytap.yoli.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log4.YoliLog;

public class H5Fragment extends H5ChannelFragment {
    private static final String TAG = H5Fragment.class.getSimpleName();

    private String pageId;
    private String pageType;
    private String strategyId;
    private boolean useDefaultDefine = true;

    /**
     * Fills the URL and the inherited channel fields from either bundle using these keys. A
     * missing string becomes null, a missing flag becomes true and a missing int becomes 0. The
     * key-to-field pairing must stay in step with onSaveInstanceState.
     */
    private void readArguments(@NonNull Bundle arguments) {
        setUrlArgument(arguments.getString("url"));
        useDefaultDefine = arguments.getBoolean("is_h5_default_define", true);
        channelId = arguments.getString("h5_channel_id");
        fromId = arguments.getString("h5_from_id");
        contentTopOffset = arguments.getInt("h5_color_theme");
        contentBottomOffset = arguments.getInt("h5_channel_doodle");
        pageId = arguments.getString("pageID");
        pageType = arguments.getString("pageType");
        strategyId = arguments.getString("strategyID");
        YoliLog.info(TAG, "setArguments url=%s, isDefaultDefine=%s, channelId=%s", getInitialUrl(), String.valueOf(useDefaultDefine), channelId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (savedInstanceState == null) {
            if (arguments == null) {
                // Without arguments every field keeps its default, so useDefaultDefine stays true.
                return;
            }
            readArguments(arguments);
        } else {
            // onSaveInstanceState saves pageID, pageType and strategyID as well, so all fields
            // are restored from saved state.
            readArguments(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YoliLog.info(TAG, "onCreateView url=%s, isDefaultDefine=%s", getInitialUrl(), String.valueOf(useDefaultDefine));
        // This branch runs on every view creation, so each recreation of the view launches the
        // activity again; the parent's view is still returned.
        if (useDefaultDefine) {
            Intent intent = new Intent(getActivity(), HtmlDetailActivityN.class);
            intent.putExtra("url", getInitialUrl());
            intent.putExtra("is_h5_tab", true);
            requireActivity().startActivity(intent);
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // The first view built is kept and handed back on later calls instead of building a
            // new one.
            if (cachedView == null) {
                cachedView = super.onCreateView(inflater, container, savedInstanceState);
            }
            return cachedView;
        }
    }
    private View cachedView;

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", getInitialUrl());
        outState.putBoolean("is_h5_default_define", useDefaultDefine);
        outState.putString("h5_channel_id", channelId);
        outState.putString("h5_from_id", fromId);
        outState.putInt("h5_color_theme", contentTopOffset);
        outState.putInt("h5_channel_doodle", contentBottomOffset);
        outState.putString("pageID", pageId);
        outState.putString("pageType", pageType);
        outState.putString("strategyID", strategyId);
    }

    /**
     * The page value reported for tracking is the initial URL.
     */
    @Nullable
    @Override
    public String trackPageValue() {
        YoliLog.info(TAG, "test is real new code = " + getInitialUrl());
        return getInitialUrl();
    }

    @Override
    @Nullable
    public String trackPageID() {
        return pageId;
    }

    @Override
    @Nullable
    public String trackPageType() {
        return pageType;
    }

    @Override
    @Nullable
    public String trackPageStrategyID() {
        return strategyId;
    }
}
