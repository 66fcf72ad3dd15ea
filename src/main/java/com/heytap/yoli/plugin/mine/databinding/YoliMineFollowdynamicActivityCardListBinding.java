/*
 * Binds the follow-dynamic card list layout, a LinearLayout holding a recycler view, a nested
 * header binding and a view pager. bind looks up each child by id in order. The header view is
 * handed on to the nested binding's own bind, and that result is stored instead of the raw view.
 * Any missing id makes bind throw, naming that id, and a failure inside the nested bind propagates
 * out of this one.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineFollowdynamicActivityCardListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A COUIRecyclerView found by id below the root.
     */
    @NonNull
    public final COUIRecyclerView authorRecyclerView;

    /**
     * Holds a binding object rather than a View; its views are reached through this field's own
     * members.
     */
    @NonNull
    public final YoliVideocomMineHeaderBinding header;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so every instance comes from bind, after all three lookups and the nested bind have
     * succeeded.
     */
    private YoliMineFollowdynamicActivityCardListBinding(@NonNull LinearLayout rootView,
            @NonNull COUIRecyclerView authorRecyclerView, @NonNull YoliVideocomMineHeaderBinding header,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.authorRecyclerView = authorRecyclerView;
        this.header = header;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineFollowdynamicActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineFollowdynamicActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the root is added to parent by the code below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.yoli_mine_followdynamic_activity_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMineFollowdynamicActivityCardListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: any null lookup breaks to the throw below with id naming that view,
        // while success returns from inside the block.
        missingId: {
            id = R.id.author_recycler_view;
            COUIRecyclerView authorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (authorRecyclerView == null) {
                break missingId;
            }

            id = R.id.header;
            // Looked up as a plain View, because the nested binding's bind takes a View and does
            // its own typing.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Anything the nested bind throws leaves this method directly and never reaches the
            // missing-id message below; the viewpager lookup runs only after it returns.
            YoliVideocomMineHeaderBinding headerBinding = YoliVideocomMineHeaderBinding.bind(header);

            // Reassigning id here means a missing viewpager is reported under its own id and not
            // under header.
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after all lookups; a root of another type
            // fails with ClassCastException.
            return new YoliMineFollowdynamicActivityCardListBinding((LinearLayout) rootView, authorRecyclerView,
                    headerBinding, viewpager);
        }
        // Resolves the id left by the break to its resource name, which is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
