/*
 * Builds a feed native ad whose statistic monitors can gain one extra exposure URL taken from the
 * ad's ext map. setMonitors adds that monitor before passing the set to the parent builder, and
 * build then wraps this builder in an ExposeUrlFeedAdImpl.
 */
package com.ixtavio.ca.ttad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorsImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExposeUrlFeedAdImpl extends FeedNativeAdImpl {
    public ExposeUrlFeedAdImpl(ExposeUrlBuilder builder) {
        super(builder);
    }

    public static class ExposeUrlBuilder extends FeedNativeAdImpl.Builder {

        private final Ad ad;

        public ExposeUrlBuilder(@NonNull Ad ad) {
            this.ad = ad;
        }

        @Override
        public FeedNativeAdImpl.Builder setMonitors(StatisticMonitorsImpl monitors) {
            Map<String, String> ext = ad.ext;
            // The monitor is added only when ext is non-null, collectMode is exactly the string
            // "1" and tempExposeUrl is non-empty. Otherwise the monitors pass through unchanged.
            // The added monitor has type 34 and a list holding just that URL.
            if (ext != null && "1".equals(ext.get("collectMode"))) {
                String tempExposeUrl = ad.ext.get("tempExposeUrl");
                if (!TextUtils.isEmpty(tempExposeUrl)) {
                    List<String> exposeUrls = new ArrayList<>();
                    exposeUrls.add(tempExposeUrl);
                    monitors.addStatisticMonitor(new StatisticMonitorImpl.Builder(34).setMonitorUrls(exposeUrls).build());
                }
            }
            return super.setMonitors(monitors);
        }

        @Override
        public ExposeUrlFeedAdImpl build() {
            return new ExposeUrlFeedAdImpl(this);
        }
    }
}
