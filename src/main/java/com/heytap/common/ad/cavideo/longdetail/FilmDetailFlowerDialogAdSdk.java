/*
 * Configures the dialog ad helper with a DetailListAdViewFactory, play settings for the shared
 * RecyclerAdHelper, and a theme hook that applies fixed text colors. The base constructor calls
 * initAdConfigs and initViewFactory before this subclass's constructor body runs. Both must
 * therefore not depend on fields of this class.
 */
package com.heytap.common.ad.cavideo.longdetail;

import android.content.Context;
import android.graphics.Color;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.ixtavio.ca.video.ui.api.factory.DetailListAdViewFactory;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.params.AdConfigs;

public class FilmDetailFlowerDialogAdSdk extends AbsAdSdkHelper {

    public FilmDetailFlowerDialogAdSdk(Context context, FeedAdNative mAdModel) {
        super(context, mAdModel);
    }

    @Override
    public AdConfigs initAdConfigs() {
        return new AdConfigs.Builder()
                .setPlayWithMute(2)
                .setAutoStopPlay(1)
                .setAutoPlayType(1)
                .setImageDuration(10 * 1000L)
                .build();
    }

    @Override
    public void setDesignThemeRes(AdDesignThemeRes designThemeRes) {
        // getViewFactory returns what initViewFactory built, so the check holds unless
        // initViewFactory changes; if it fails, the theme is silently skipped.
        AbsAdViewFactory viewFactory = getViewFactory();
        if (viewFactory instanceof DetailListAdViewFactory) {
            setFactoryConfig(((DetailListAdViewFactory) viewFactory), designThemeRes);
        }
    }

    private void setFactoryConfig(DetailListAdViewFactory viewFactory, AdDesignThemeRes designThemeRes) {
        // A null theme clears the UI config. A non-null theme matters only by being present: both
        // text colors come from one resource color, not from the theme's values.
        if (designThemeRes == null) {
            viewFactory.setUiConfig(null);
        } else {
            viewFactory.setUiConfig(new UiConfig.Builder()
                    .setTitleTextColor(ResourceUtils.INSTANCE.getColor(2131102675))
                    .setSubTitleTextColor(ResourceUtils.INSTANCE.getColor(2131102675))
                    .setImagePlaceHolderColor(0)
                    .setAdViewBackgroundColor(Color.TRANSPARENT)
                    .build());
        }
    }

    @Override
    public AdViewFactory initViewFactory() {
        DetailListAdViewFactory viewFactory = new DetailListAdViewFactory();
        return viewFactory;
    }
}
