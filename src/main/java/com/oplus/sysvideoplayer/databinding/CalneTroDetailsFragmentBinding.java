/*
 * Binds the sys_video_details_fragment layout, whose root is a COUINestedScrollView, to one object
 * exposing a COUICardView and twelve TextViews as final non-null fields. The inflate overloads
 * build the view tree and pass its root to bind. bind resolves each of the thirteen children by ID
 * in a fixed order and only then calls the private constructor. Lookup stops at the first missing
 * ID and throws, so callers either get an instance with every field populated or an exception
 * naming the absent view.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.scrollview.COUINestedScrollView;
import com.oplus.sysvideoplayer.R;

public final class CalneTroDetailsFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. The other thirteen fields are all found
     * inside it by bind.
     */
    @NonNull
    private final COUINestedScrollView rootView;

    @NonNull
    public final TextView btnKnow;

    @NonNull
    public final COUICardView cardView;

    @NonNull
    public final TextView msgDuration;

    @NonNull
    public final TextView msgName;

    @NonNull
    public final TextView msgPath;

    @NonNull
    public final TextView msgSize;

    @NonNull
    public final TextView msgTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDuration;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView titlePath;

    @NonNull
    public final TextView titleSize;

    @NonNull
    public final TextView titleTime;

    private CalneTroDetailsFragmentBinding(@NonNull COUINestedScrollView rootView,
            @NonNull TextView btnKnow, @NonNull COUICardView cardView, @NonNull TextView msgDuration,
            @NonNull TextView msgName, @NonNull TextView msgPath, @NonNull TextView msgSize,
            @NonNull TextView msgTime, @NonNull TextView title, @NonNull TextView titleDuration,
            @NonNull TextView titleName, @NonNull TextView titlePath, @NonNull TextView titleSize,
            @NonNull TextView titleTime) {
        this.rootView = rootView;
        this.btnKnow = btnKnow;
        this.cardView = cardView;
        this.msgDuration = msgDuration;
        this.msgName = msgName;
        this.msgPath = msgPath;
        this.msgSize = msgSize;
        this.msgTime = msgTime;
        this.title = title;
        this.titleDuration = titleDuration;
        this.titleName = titleName;
        this.titlePath = titlePath;
        this.titleSize = titleSize;
        this.titleTime = titleTime;
    }

    @Override
    @NonNull
    public COUINestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalneTroDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalneTroDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root instead of the parent. Passing parent
        // still lets the root's layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.sys_video_details_fragment, parent, false);
        // A true attachToParent with a null parent fails here, since addView is called on parent
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalneTroDetailsFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out with id still set to the ID it searched for. Only a run
        // where all thirteen lookups succeed reaches the return inside the block.
        missingId: {
            // Lookups run in this order, from btn_know through title_time. If several views are
            // missing, only the earliest one is reported, so fixing one may reveal the next.
            id = R.id.btn_know;
            TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnKnow == null) {
                break missingId;
            }

            id = R.id.card_view;
            COUICardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.msg_duration;
            TextView msgDuration = ViewBindings.findChildViewById(rootView, id);
            if (msgDuration == null) {
                break missingId;
            }

            id = R.id.msg_name;
            TextView msgName = ViewBindings.findChildViewById(rootView, id);
            if (msgName == null) {
                break missingId;
            }

            id = R.id.msg_path;
            TextView msgPath = ViewBindings.findChildViewById(rootView, id);
            if (msgPath == null) {
                break missingId;
            }

            id = R.id.msg_size;
            TextView msgSize = ViewBindings.findChildViewById(rootView, id);
            if (msgSize == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView msgTime = ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_duration;
            TextView titleDuration = ViewBindings.findChildViewById(rootView, id);
            if (titleDuration == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.title_path;
            TextView titlePath = ViewBindings.findChildViewById(rootView, id);
            if (titlePath == null) {
                break missingId;
            }

            id = R.id.title_size;
            TextView titleSize = ViewBindings.findChildViewById(rootView, id);
            if (titleSize == null) {
                break missingId;
            }

            id = R.id.title_time;
            TextView titleTime = ViewBindings.findChildViewById(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            // The root must be a COUINestedScrollView. Otherwise this cast throws
            // ClassCastException, and only after all children were found.
            return new CalneTroDetailsFragmentBinding((COUINestedScrollView) rootView, btnKnow,
                    cardView, msgDuration, msgName, msgPath, msgSize, msgTime, title, titleDuration,
                    titleName, titlePath, titleSize, titleTime);
        }
        // If msg_path and title_time are both absent, the lookups for btn_know, card_view,
        // msg_duration and msg_name succeed and the block breaks at msg_path. getResourceName then
        // turns that id into a name of the form package:id/msg_path for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
