/*
 * Binds the about-video custom view layout, a LinearLayout root with an icon and a version text,
 * to typed fields. Both inflate methods end in bind, which looks up the two children by id in
 * order. bind returns an instance only when both children are present. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineAboutVideoCustomViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * aboutVideoIcon and aboutVideoVersion are children found by id below the root, unlike
     * rootView, which is the root itself.
     */
    @NonNull
    public final ImageView aboutVideoIcon;

    @NonNull
    public final TextView aboutVideoVersion;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private YoliMineAboutVideoCustomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutVideoIcon,
            @NonNull TextView aboutVideoVersion) {
        this.rootView = rootView;
        this.aboutVideoIcon = aboutVideoIcon;
        this.aboutVideoVersion = aboutVideoVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineAboutVideoCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAboutVideoCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent; the addView below does the attaching
        // and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.yoli_mine_about_video_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMineAboutVideoCustomViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: a null lookup breaks out to the throw below, while finding both
        // children returns from inside it.
        missingId: {
            // id is set before each lookup; if the icon is missing, the break leaves id as
            // R.id.about_video_icon and the version lookup never runs.
            id = R.id.about_video_icon;
            ImageView aboutVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (aboutVideoIcon == null) {
                break missingId;
            }

            id = R.id.about_video_version;
            TextView aboutVideoVersion = ViewBindings.findChildViewById(rootView, id);
            if (aboutVideoVersion == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a wrong root
            // type is reported as ClassCastException, not as a missing view.
            return new YoliMineAboutVideoCustomViewBinding((LinearLayout) rootView, aboutVideoIcon, aboutVideoVersion);
        }
        // Converts the failed id to its resource name for the message thrown as a
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
