package com.platform.usercenter.mws.view.observer;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.mws.view.MwsJSSetClientTitleEvent;
import com.platform.usercenter.mws.view.MwsMelvoMexFragment;

import java.lang.ref.WeakReference;

/**
 * Applies a page's setClientTitle calls to its fragment: the toolbar title (unless the address
 * fixes one, htTitle) and the status bar text colour; the last call's colour is applied again when
 * the page comes back to the front.
 */
public class MwsClientTitleObserver {

    private final WeakReference<MwsMelvoMexFragment> fragmentRef;
    private final int toolBarType;
    private MwsJSSetClientTitleEvent lastEvent;

    public MwsClientTitleObserver(MwsMelvoMexFragment fragment, int toolBarType) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.toolBarType = toolBarType;
    }

    public void setClientTitleEvent(MwsJSSetClientTitleEvent event) {
        MwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment == null || event == null) {
            return;
        }
        lastEvent = event;
        if (fragment.mToolbar != null && TextUtils.isEmpty(fragment.mUrlHtTitle)) {
            fragment.mToolbar.setTitle(event.title);
        }
        setLastStatusBarEvent();
    }

    /** The last call's status bar text colour, again. */
    public void setLastStatusBarEvent() {
        MwsMelvoMexFragment fragment = fragmentRef.get();
        FragmentActivity activity = fragment == null ? null : fragment.getActivity();
        if (activity == null || lastEvent == null) {
            return;
        }
        UwsTranslucentBarUtil.setStatusBarTextColor(activity.getWindow(), lastEvent.statusBarTextLight);
    }

    public int getToolBarType() {
        return toolBarType;
    }
}
