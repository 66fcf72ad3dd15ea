/*
 * Binds the play page's list views into a container the caller supplies. inflate adds the contents
 * of short_drama_playpageview directly into parent and binds parent, so getRoot returns that
 * container. bind collects the empty-state wrapper, footer, pull-up layout, main RecyclerView and
 * refresh layout by id. All five must be found, or it throws naming the first missing id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.playpage.common.widget.PortraitImmersedEmptyViewWrapper;
import com.heytap.yoli.playpage.common.widget.PortraitImmersedFooterView;
import com.heytap.yoli.playpage.common.widget.PullUpRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

public final class TellaToPlaypageviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PortraitImmersedEmptyViewWrapper emptyViewWarpper;

    @NonNull
    public final PortraitImmersedFooterView footer;

    @NonNull
    public final PullUpRelativeLayout pullLayout;

    @NonNull
    public final RecyclerView recyclerviewMain;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private TellaToPlaypageviewBinding(@NonNull View rootView,
            @NonNull PortraitImmersedEmptyViewWrapper emptyViewWarpper,
            @NonNull PortraitImmersedFooterView footer,
            @NonNull PullUpRelativeLayout pullLayout, @NonNull RecyclerView recyclerviewMain,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyViewWarpper = emptyViewWarpper;
        this.footer = footer;
        this.pullLayout = pullLayout;
        this.recyclerviewMain = recyclerviewMain;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToPlaypageviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent" before inflating.
        Objects.requireNonNull(parent, "parent");
        // Inflating into parent attaches the contents at once, so there is no separate add step.
        inflater.inflate(R.layout.short_drama_playpageview, parent);
        return bind(parent);
    }

    @NonNull
    public static TellaToPlaypageviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order below sets which id is reported; if footer and refresh_layout are both
        // missing, the message names footer.
        missingId: {
            id = R.id.empty_view_warpper;
            PortraitImmersedEmptyViewWrapper emptyViewWarpper = ViewBindings.findChildViewById(
                    rootView, id);
            if (emptyViewWarpper == null) {
                break missingId;
            }

            id = R.id.footer;
            PortraitImmersedFooterView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.pull_layout;
            PullUpRelativeLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
            if (pullLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview_main;
            RecyclerView recyclerviewMain = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewMain == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded.
            return new TellaToPlaypageviewBinding(rootView, emptyViewWarpper, footer, pullLayout,
                    recyclerviewMain, refreshLayout);
        }
        // Converts the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
