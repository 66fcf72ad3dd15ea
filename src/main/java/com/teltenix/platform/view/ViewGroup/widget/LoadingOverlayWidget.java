/*
 * Provides an ad loading overlay whose view is inflated once from loading_layout and then reused,
 * with a close button that calls notifyClick and an info button that calls notifyShow. Lifecycle
 * hooks from CreativeWidget drive an optional AdView player: completion and resume start it, pause
 * stops it, and each hook skips a null player.
 */
package com.teltenix.platform.view.ViewGroup.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renvivel.mgutil.ViewUtils;
import com.teltenix.R;
import com.teltenix.platform.AdView;

public class LoadingOverlayWidget extends CreativeWidget<ViewWidgetParams>{

    private RelativeLayout rootLayout;
    private View infoView;
    private ProgressBar progressBar;

    private AdView player;

    /**
     * Starts the player when one is set; onComplete calls it after the superclass handling has
     * run.
     */
    public void tick() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        tick();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    public void sendTickMessage() {
        if(player!=null && player.getView()!=null)
        player.getView().setVisibility(View.INVISIBLE);
    }

    public void hideInfoView() {
        if(infoView!=null) {
            ViewUtils.setVisibilityIfChanged(infoView, View.GONE);
        }
    }

    @Override
    public View createView(ViewWidgetParams params) {
        // Without a context nothing is inflated or cached, so a later call that has a context
        // still builds the view.
        if(context == null)return null;
        // Later calls return the cached root with its click listeners already bound, and params is
        // not read on any call.
        if(rootLayout == null) {
            // Inflated with a null root, so the layout file's root layout params are not applied
            // here.
            rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
            rootLayout.findViewById(R.id.close_ad_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyClick();
                }
            });
            rootLayout.findViewById(R.id.show_info_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyShow();
                }
            });

            progressBar  = rootLayout.findViewById(R.id.progressBar);
            // infoView stays null until this runs, which is why hideInfoView checks it first.
            infoView = rootLayout.findViewById(R.id.show_info_container);
        }

        return rootLayout;
    }
}
