/*
 * Base for an ad helper that pairs one FeedAdNative with a view factory, ad configs and a
 * RecyclerAdHelper, all built in the constructor. Every interaction the RecyclerAdHelper reports
 * goes to an inner AdActionHandler. The handler fans show, click and close events out to a weakly
 * held listener list, managed through addActionCallBack and removeActionCallBack. onAllAdClose
 * lets outside code push a close event into that same list.
 */
package com.heytap.common.ad.cavideo.longdetail.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.RecyclerAdHelper;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.AdShownContext;

import java.util.Map;

public abstract class AbsAdSdkHelper {
    private final AdConfigs mAdConfigs;
    private final AbsAdViewFactory mViewFactory;
    private final RecyclerAdHelper mViewHelper;
    private final FeedAdNative mAdModel;

    private final AdActionHandler mAdActionHandler = new AdActionHandler();

    public Context mContext;

    public AbsAdSdkHelper(Context context, FeedAdNative adModel) {
        // Only the application context is kept, so the helper never holds on to an Activity.
        mContext = context.getApplicationContext();
        // initAdConfigs and initViewFactory are overridable calls made before subclass
        // constructors run, so overrides must not read subclass fields. Both results must exist
        // before the RecyclerAdHelper is built.
        mAdConfigs = initAdConfigs();
        mViewFactory = initViewFactory();
        mAdModel = adModel;
        // The handler is passed in as the interaction listener, so SDK events reach the observers
        // registered through this class.
        mViewHelper = new RecyclerAdHelper(mAdModel, mViewFactory, 10000, mAdActionHandler, mAdConfigs);
    }

    public abstract AdConfigs initAdConfigs();

    public abstract AbsAdViewFactory initViewFactory();

    /**
     * Does nothing by default; the subclasses override it to restyle their view factory.
     */
    public void setDesignThemeRes(AdDesignThemeRes designThemeRes) {
    }

    public FeedAdNative getAdModel() {
        return mAdModel;
    }


    public AdConfigs getAdConfigs() {
        return mAdConfigs;
    }


    public AbsAdViewFactory getViewFactory() {
        return mViewFactory;
    }


    public RecyclerAdHelper getViewHelper() {
        return mViewHelper;
    }


    public void addActionCallBack(AdInteractionListener callBack) {
        mAdActionHandler.addActionCallBack(callBack);
    }


    public void removeActionCallBack(AdInteractionListener callBack) {
        mAdActionHandler.removeActionCallBack(callBack);
    }

    public void clearActionCallBack() {
        mAdActionHandler.clearActionCallBack();
    }

    /**
     * 广告关闭时，回调给内部监听列表.
     */
    public void onAllAdClose(@NonNull View view, @NonNull UniqueAd uniqueAd, int reasonCode, String reasonMsg, @Nullable Map<String, String> map) {
        mAdActionHandler.onAdClose(view, uniqueAd, reasonCode, reasonMsg, map);
    }

    public class AdActionHandler extends AdInteractionListener {
        /**
         * Listeners are held weakly: a caller must keep its own strong reference, or the listener
         * is dropped once collected and stops receiving events.
         */
        private final WeakObserverList<AdInteractionListener> mObserverList = new WeakObserverList<>();

        /**
         * Private, so only the enclosing helper creates its handler.
         */
        private AdActionHandler() {
        }

        public void addActionCallBack(AdInteractionListener callBack) {
            mObserverList.addObserver(callBack);
        }


        public void removeActionCallBack(AdInteractionListener callBack) {
            mObserverList.delObserver(callBack);
        }

        public void clearActionCallBack() {
            mObserverList.clear();
        }

        @Override
        public void onAdShow(@NonNull View view, @NonNull UniqueAd uniqueAd, @Nullable Map<String, String> map) {
            // Loops over a snapshot of live listeners, so a listener may add or remove callbacks
            // during dispatch without affecting this loop.
            for (AdInteractionListener item : mObserverList) {
                item.onAdShow(view, uniqueAd, map);
            }
        }

        @Override
        public void onAdClick(@NonNull View view, @NonNull UniqueAd uniqueAd, @Nullable Map<String, String> map) {
            for (AdInteractionListener item : mObserverList) {
                item.onAdClick(view, uniqueAd, map);
            }
        }

        @Override
        public void onAdClose(@NonNull View view, @NonNull UniqueAd uniqueAd, int reasonCode, String reasonMsg, @Nullable Map<String, String> map) {
            for (AdInteractionListener item : mObserverList) {
                item.onAdClose(view, uniqueAd, reasonCode, reasonMsg, map);
            }
        }

        /**
         * Shown-context requests and deep links keep the base AdInteractionListener behaviour and
         * are not forwarded to the listeners.
         */
        @Override
        public void onAdRequestShownContext(@NonNull View view, @NonNull UniqueAd uniqueAd, @NonNull AdShownContext adShownContext, @Nullable Map<String, String> map) {
            super.onAdRequestShownContext(view, uniqueAd, adShownContext, map);
        }

        @Override
        public int openDeeplink(@NonNull View view, @NonNull UniqueAd uniqueAd, String deeplink, @Nullable Map<String, String> map) {
            return super.openDeeplink(view, uniqueAd, deeplink, map);
        }

        @Override
        public int openAdvertorialH5(@NonNull View view, @NonNull UniqueAd uniqueAd, String H5url, @Nullable Map<String, String> map) {
            // Returns 0 without forwarding to any listener; how 0 is treated is up to the
            // AdInteractionListener caller.
            return 0;
        }
    }
}
