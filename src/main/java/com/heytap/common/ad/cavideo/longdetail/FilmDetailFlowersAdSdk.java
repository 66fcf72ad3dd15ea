/*
 * Configures the flowers ad helper with a DetailAroundAdViewFactory and the same play settings as
 * the dialog helper. Its view factory and image modes also feed the ad request built in
 * FilmDetailFlowerAdSdkHelper.
 */
package com.heytap.common.ad.cavideo.longdetail;

import android.content.Context;
import android.graphics.Color;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper;
import com.ixtavio.ca.video.ui.api.factory.DetailAroundAdViewFactory;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.params.AdConfigs;

public class FilmDetailFlowersAdSdk extends AbsAdSdkHelper {

    public FilmDetailFlowersAdSdk(Context context, FeedAdNative mAdModel) {
        super(context, mAdModel);
    }

    @Override
    public AdConfigs initAdConfigs() {
        // Same values as FilmDetailFlowerDialogAdSdk; the image duration is 10 * 1000 = 10000, in
        // whatever unit AdConfigs defines.
        return new AdConfigs.Builder()
                .setPlayWithMute(2)
                .setAutoStopPlay(1)
                .setAutoPlayType(1)
                .setImageDuration(10 * 1000L)
                .build();
    }

    @Override
    public void setDesignThemeRes(AdDesignThemeRes designThemeRes) {
        AbsAdViewFactory viewFactory = getViewFactory();
        if (viewFactory instanceof DetailAroundAdViewFactory) {
            setFactoryConfig(((DetailAroundAdViewFactory) viewFactory), designThemeRes);
        }
    }

    private void setFactoryConfig(DetailAroundAdViewFactory viewFactory, AdDesignThemeRes designThemeRes) {
        if (designThemeRes == null) {
            // Passing null replaces any config set by an earlier theme.
            viewFactory.setUiConfig(null);
        } else {
            // Unlike the dialog helper, text colors come from the theme: color1 for titles and
            // color2 for subtitles, on a transparent background with placeholder color 0.
            viewFactory.setUiConfig(new UiConfig.Builder()
                    .setTitleTextColor(designThemeRes.getColor1())
                    .setSubTitleTextColor(designThemeRes.getColor2())
                    .setImagePlaceHolderColor(0)
                    .setAdViewBackgroundColor(Color.TRANSPARENT)
                    .build());
        }
    }

    @Override
    public AdViewFactory initViewFactory() {
        DetailAroundAdViewFactory viewFactory = new DetailAroundAdViewFactory();
        return viewFactory;
    }
}
