/*
 * Wraps the lock overlay layout, exposing its lock image and its RelativeLayout root. inflate
 * builds the tree from the layout resource and passes it to bind. bind requires btn_lock among the
 * root's descendants and throws a NullPointerException naming that id when it is absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class LiveDetailPlayItemLockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnLock;

    @NonNull
    public final RelativeLayout playVideoLock;

    private LiveDetailPlayItemLockBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnLock, @NonNull RelativeLayout playVideoLock) {
        this.rootView = rootView;
        this.btnLock = btnLock;
        this.playVideoLock = playVideoLock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDetailPlayItemLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDetailPlayItemLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view as the layout
        // root, which bind expects. The optional addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.live_detail_play_item_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDetailPlayItemLockBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            // findChildViewById searches beneath the root, so only descendants are checked here;
            // the root is handled by the cast below.
            id = R.id.btn_lock;
            ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            // playVideoLock is the root view cast, not a separate child, so it and getRoot()
            // return the same object.
            RelativeLayout playVideoLock = (RelativeLayout) rootView;

            return new LiveDetailPlayItemLockBinding((RelativeLayout) rootView, btnLock,
                    playVideoLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
