package com.platform.usercenter.uws.view.observer;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.uws.view.UwsJSSetClientTitleEvent;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import java.lang.ref.WeakReference;

/**
 * Applies a page's setClientTitle calls to its fragment: the toolbar title (unless the address
 * fixes one, htTitle) and the status bar text colour; the last call's colour is applied again when
 * the page comes back to the front.
 */
public class UwsClientTitleObserver {

    private final WeakReference<UwsMelvoMexFragment> fragmentRef;
    private final int toolBarType;
    private UwsJSSetClientTitleEvent lastEvent;

    public UwsClientTitleObserver(UwsMelvoMexFragment fragment, int toolBarType) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.toolBarType = toolBarType;
    }

    public void setClientTitleEvent(UwsJSSetClientTitleEvent event) {
        UwsMelvoMexFragment fragment = fragmentRef.get();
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
        UwsMelvoMexFragment fragment = fragmentRef.get();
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
