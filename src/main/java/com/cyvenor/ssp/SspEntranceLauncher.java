/*
 * Validates an EntranceInfo and routes it to a content page: either a channel space loaded by a
 * fragment or view loader, or the play detail activity. Every entry returns silently when
 * entranceInfo is null or has no content id. A non-empty entrance type is first written to
 * DefinitionUtils as process-wide state, and an empty type leaves the previous value in place.
 */
package com.cyvenor.ssp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.rallerel.imgo.util.AppOpener;
import com.rallerel.imgo.util.ToastUtils2;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.bean.SpaceRequest;
import com.cyvenor.ssp.callback.MgSspSdkCallback;
import com.cyvenor.ssp.feed.SpaceFragmentLoader;
import com.cyvenor.ssp.feed.SpaceViewLoader;
import com.cyvenor.ssp.playdetail.SspPlayDetailActivity;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class SspEntranceLauncher {

    public void launchChannelInContext(Context context, int type, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        if (entranceInfo == null || TextUtils.isEmpty(entranceInfo.getContentId())) {
            // The callback is not invoked on this early return.
            return;
        }
        if (!TextUtils.isEmpty(entranceInfo.getType())) {
            DefinitionUtils.setEntranceType(entranceInfo.getType());
        }

        // The Context form always uses the fragment loader, whatever the entrance type.
        SpaceFragmentLoader loader = new SpaceFragmentLoader();
        SpaceRequest request = new SpaceRequest();
        request.entranceInfo = entranceInfo;
        request.callback = callback;
        request.type = type;
        loader.loadSpace(context, request);
    }

    public void launchChannelInActivity(Activity activity, int type, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        if (entranceInfo == null || TextUtils.isEmpty(entranceInfo.getContentId())) {
            return;
        }
        if (!TextUtils.isEmpty(entranceInfo.getType())) {
            DefinitionUtils.setEntranceType(entranceInfo.getType());
        }
        // The match ignores case, so "Fragment" selects the fragment loader, while any other type,
        // including an empty one, selects the view loader.
        if ("fragment".equalsIgnoreCase(entranceInfo.getType())) {
            SpaceFragmentLoader loader = new SpaceFragmentLoader();
            SpaceRequest request = new SpaceRequest();
            request.entranceInfo = entranceInfo;
            request.callback = callback;
            request.type = type;
            loader.loadSpace(activity, request);
        } else {
            // The view loader receives the same SpaceRequest fields as the fragment path; only the
            // loader differs.
            SpaceViewLoader loader = new SpaceViewLoader();
            SpaceRequest request = new SpaceRequest();
            request.entranceInfo = entranceInfo;
            request.callback = callback;
            request.type = type;
            loader.loadSpace(activity, request);
        }
    }

    public void launchPlayDetail(Context context, EntranceInfo entranceInfo) {
        if (entranceInfo == null || TextUtils.isEmpty(entranceInfo.getContentId())) {
            return;
        }
        if (!TextUtils.isEmpty(entranceInfo.getType())) {
            DefinitionUtils.setEntranceType(entranceInfo.getType());
        }

        // 状态为0时才允许进入播放详情页
        if (AuthStateManager.getInstance().getStatus() == 0) {
            Intent intent = new Intent(context, SspPlayDetailActivity.class);
            intent.putExtra("id", entranceInfo.getVideoId());
            intent.putExtra("contentId", entranceInfo.getContentId());
            intent.putExtra("token", entranceInfo.getToken());
            AppOpener.startActivity(context, intent);
        } else {
            // Any status other than 0 ends here with a long toast, and nothing is opened.
            ToastUtils2.show(context.getString(R.string.sspsdk_5_auth_none), Toast.LENGTH_LONG);
        }
    }
}
