/*
 * Gives typed access to the activity_unified_multi_pic_detail layout: a LinearLayout root holding
 * a ViewPager2 and a FrameLayout. inflate builds the view tree and passes it to bind. bind looks
 * each child up by id, in order, and builds the binding only when both are found. Otherwise it
 * throws, naming the id that was missing. The binding keeps only these three references.
 */
package com.heytap.unified.comment.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.unified.comment.android.R;

public final class ActivityUnifiedMultiPicDetailBinding implements ViewBinding {

    @NonNull
    public final ViewPager2 picViewpager;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout titleBarContainer;

    private ActivityUnifiedMultiPicDetailBinding(@NonNull LinearLayout linearLayout,
            @NonNull ViewPager2 viewPager2, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.picViewpager = viewPager2;
        this.titleBarContainer = frameLayout;
    }

    @NonNull
    public static ActivityUnifiedMultiPicDetailBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.pic_viewpager;
        // Searches the whole subtree under view, so the child may be nested at any depth.
        ViewPager2 pic_viewpager = view.findViewById(R.id.pic_viewpager);
        if (pic_viewpager != null) {
            // id is updated before each lookup so that the exception below names the view that
            // failed; if the FrameLayout is missing, the message ends with the resource name of
            // R.id.title_bar_container.
            id = R.id.title_bar_container;
            FrameLayout title_bar_container = view.findViewById(R.id.title_bar_container);
            if (title_bar_container != null) {
                // The cast requires the layout root to be a LinearLayout; any other root throws
                // ClassCastException.
                return new ActivityUnifiedMultiPicDetailBinding((LinearLayout) view,
                        pic_viewpager, title_bar_container);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityUnifiedMultiPicDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is not attached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUnifiedMultiPicDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so its layout params are applied; attaching is deferred to the
        // step below so that attachToParent controls it.
        View view = layoutInflater.inflate(R.layout.activity_unified_multi_pic_detail,
                viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null viewGroup; with null, this call throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
