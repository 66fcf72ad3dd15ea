/*
 * Turns ad lifecycle callbacks into HTTP tracking hits. Each event handler gathers the tracking
 * URLs an ad object carries for that event, fills placeholders through fillMacros (and
 * fillAuctionMacros when a bid result is attached), signs each URL with UrlSigner and sends it
 * through RequestFacade. Most VAST event handlers also fetch a second list with
 * CountlyReporter.getVersion() and hand those URLs to CountlyReporter instead. Several send
 * failures are routed to reportErrors, which expands the ad's own error templates. Once-only
 * behaviour is kept in flags on the ad objects, which handlers check first and set after
 * dispatching. The shared static ClickConstants.count is consumed by fillMacros, so the order in
 * which URLs are filled matters.
 */
package com.teltenix.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.mgutil.ClickConstants;
import com.renvivel.mgutil.ClickMacroUtils;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.LandingTrackingManager;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.common.AdRequestBuilder;
import com.teltenix.conversion.BidResult;
import com.teltenix.conversion.ConversionManager;
import com.teltenix.conversion.CountlyReporter;
import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.Clicks;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.net.auth.UrlSigner;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.net.bean.ErrorInfo2;
import com.teltenix.net.bean.ReportCreativeTrackInfo;
import com.teltenix.platform.SdkConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every request here is fire-and-forget: the JsonCallback bodies either do nothing, log, or
 * forward the failure to reportErrors, so no handler waits for a response or returns a result to
 * its caller.
 */
public class AdTrackingReporter<T extends VASTAd> implements AdEventListener {

	/**
	 * Passed to addAuthParams and signUrl for the signed URLs built by this instance; a few calls
	 * use AdGlobalContext.getAppContext() instead.
	 */
	public Context context;
	/**
	 * Stamped with System.currentTimeMillis() just before a Countly click or impression list is
	 * sent.
	 */
	private long lastReportTime = 0;

	/**
	 * The context is kept as given and used later for URL signing and query building.
	 */
	public AdTrackingReporter(Context context) {
		this.context = context;
	}

	/**
	 * Expands the tracking placeholders of one URL from the builder's fields, in a fixed order:
	 * the four bracket status macros, the tn= digit, click coordinates, size and touch
	 * coordinates, the click-assist count, and finally the auction macros. With a null builder the
	 * URL comes back untouched, so unfilled placeholders stay in the text that is sent.
	 */
	private String fillMacros(String url, TrackingRequestBuilder trackingRequestBuilder) {
		if (null != trackingRequestBuilder && url != null) {
			if (trackingRequestBuilder.getUrl() != null) {
				// Each of the four bracket macros is always replaced once a builder is present,
				// falling back to the literal -1 when the matching field is null, so none of these
				// four survives in the output.
				url = url.replace("[STATUS]", trackingRequestBuilder.getUrl());
			} else {
				url = url.replace("[STATUS]", "-1");
			}
			if (trackingRequestBuilder.getRequestId() != null) {
				url = url.replace("[TIME]", trackingRequestBuilder.getRequestId());
			} else {
				url = url.replace("[TIME]", "-1");
			}
			if (trackingRequestBuilder.getTrackingTag() != null) {
				url = url.replace("[CLICK_STATUS]", trackingRequestBuilder.getTrackingTag());
			} else {
				url = url.replace("[CLICK_STATUS]", "-1");
			}
			if (trackingRequestBuilder.getVideoId() != null) {
				url = url.replace("[DPLINK]", trackingRequestBuilder.getVideoId());
			} else {
				url = url.replace("[DPLINK]", "-1");
			}
			if (trackingRequestBuilder.getAdType() != null) {
				// The regex matches exactly one digit after tn=, so for ad type 5 the text tn=1
				// becomes tn=5, while tn=12 becomes tn=52 because only its first digit is
				// consumed.
				url = url.replaceAll("tn=\\d", "tn=" + trackingRequestBuilder.getAdType());
			}
			if (null != trackingRequestBuilder.getSource()) {
				// Coordinates are truncated by the int cast, so a down X of 12.7 is written as 12;
				// the CS and CE macro pairs receive the same down and up values.
				url = url.replace("[CS_A_X]", String.valueOf((int) trackingRequestBuilder.getSource().getDownX())).replace("[CS_A_Y]", String.valueOf((int) trackingRequestBuilder.getSource().getDownY()))
						.replace("[CS_D_X]", String.valueOf((int) trackingRequestBuilder.getSource().getUpX())).replace("[CS_D_Y]", String.valueOf((int) trackingRequestBuilder.getSource().getUpY()))
						.replace("[CE_A_X]", String.valueOf((int) trackingRequestBuilder.getSource().getDownX())).replace("[CE_A_Y]", String.valueOf((int) trackingRequestBuilder.getSource().getDownY()))
						.replace("[CE_D_X]", String.valueOf((int) trackingRequestBuilder.getSource().getUpX())).replace("[CE_D_Y]", String.valueOf((int) trackingRequestBuilder.getSource().getUpY()));

				// -1 is the "no position" value: in that case the [CLICK_POS] text is left in the
				// URL instead of being replaced.
				if(trackingRequestBuilder.getSource().getClickPos() != -1) {
					url = url.replace("[CLICK_POS]",String.valueOf(trackingRequestBuilder.getSource().getClickPos()));
				}
			} else {
				// Without a click source only the eight CS/CE coordinate macros get -999;
				// [CLICK_POS], [CLICK_ASSIS] and the __WIDTH__ family are left as they are.
				url = url.replace("[CS_A_X]", "-999").replace("[CS_A_Y]", "-999").replace("[CS_D_X]", "-999").replace("[CS_D_Y]", "-999").replace("[CE_A_X]", "-999").replace("[CE_A_Y]", "-999").replace("[CE_D_X]", "-999").replace("[CE_D_Y]", "-999");
			}
			if (null != trackingRequestBuilder.getSource()) {
				// These double-underscore macros are filled only when a click source exists;
				// otherwise they remain in the URL unchanged.
				url = url.replace("__WIDTH__", String.valueOf((int) trackingRequestBuilder.getSource().getWidth()))
						.replace("__HEIGHT__", String.valueOf((int) trackingRequestBuilder.getSource().getHeight())).replace("__DOWN_X__", String.valueOf((int) trackingRequestBuilder.getSource().getDownX()))
						.replace("__DOWN_Y__", String.valueOf((int) trackingRequestBuilder.getSource().getDownY())).replace("__UP_X__", String.valueOf((int) trackingRequestBuilder.getSource().getUpX()))
						.replace("__UP_Y__", String.valueOf((int) trackingRequestBuilder.getSource().getUpY()));
			}
			// The assist count is written only when a source exists and the macro appears in the
			// URL.
			if (null != trackingRequestBuilder.getSource() && url.contains("[CLICK_ASSIS]")) {
				url = url.replace("[CLICK_ASSIS]", String.valueOf(ClickConstants.count));
			}
			// The count is cleared below on every call that has a builder, even if this URL had no
			// [CLICK_ASSIS] macro or no source. For example, with a count of 3 and two URLs that
			// both carry the macro, the first URL gets 3 and the second gets 0.
			SourceKitLogger.d("asmith","AutoClickHelper.tkct"+ClickConstants.count);
			// 点击辅助计数每次填充后清零
			ClickConstants.count = 0;

			// Auction macros are applied last, to the already-substituted URL, and only when the
			// builder carries a bid result.
			BidResult bidResult = trackingRequestBuilder.getCallback();
			if (bidResult != null) {
				url = fillAuctionMacros(bidResult, url);
			}
		}
		// When a builder is given the result is null only if the input URL was null, which is why
		// callers skip null results.
		return url;
	}

	/**
	 * 是否不是贴片广告
	 *
	 */
	private boolean isNotPaster(VASTAd mCurAd) {
		// Used in the flag conditions below, so paster ads never have their once-only flags set
		// and repeat their tracking on every call.
		return !"paster".equals(mCurAd.getmAdtype());
	}
	/**
	 * 是否不是浮层样式13的广告
	 *
	 */
	private boolean isNotFloatStyle(VASTAd mCurAd) {
		// Only onAdFinished consults this check: a float ad with style 13 keeps its impression
		// flag unset, while float ads of any other style are flagged as usual.
		return !("float".equals(mCurAd.getmAdtype()) && mCurAd.getAdStyle() == 13);
	}

	/**
	 * Report midpoint tracking.
	 *
	 * @param adItem
	 *            the ad item
	 * @param trackingRequestBuilder the tracking request builder
	 */
	@Override
	public void onAdSkipped(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// Despite the method name, this sends the midpoint tracking list. It returns at once when
		// the midpoint flag is already set, and that flag is what prevents duplicate midpoint hits
		// for ad types that get flagged.
		if (null == adItem || adItem.hasSendMidpointTrackings()) {
			return;
		}

		final List<String> trackingEventMid = adItem.getTrackingEventMid();
		// Direct path: every non-null filled URL is signed and sent on its own, and a failure is
		// forwarded to reportErrors together with the URL that failed.
		if (trackingEventMid != null && trackingEventMid.size() > 0) {
			for (String url : trackingEventMid) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				// A new signer is built for each URL with source type 1, and auth parameters are
				// added from this reporter's context.
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// The error code is the event prefix plus the transport code, so a failure
						// with code 404 is reported as 702.404.
						reportErrors(adItem, "702." + errorCode, finalUrl, errCause);
					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		// Countly path: URLs are filled and then signed with signUrl. Unlike the direct path, null
		// results are not skipped here. The isMk value of the ad goes along with each call.
		final List<String> countProcMid = adItem.getTrackingEventMid(CountlyReporter.getVersion());
		if (countProcMid != null && countProcMid.size() > 0) {
			for (String url : countProcMid) {
				String replace = fillMacros(url, trackingRequestBuilder);
				CountlyReporter.reportExpose(UrlSigner.signUrl(replace, context),adItem.isMk());
			}
		}
		// The flag is set after both lists are dispatched, whatever the request outcome. Ads of
		// type mid, focus-head, banner or paster never get the flag, so they re-send on every
		// call.
		if(!"mid".equals(adItem.getmAdtype()) && !"focus-head".equals(adItem.getmAdtype())
				&& !"banner".equals(adItem.getmAdtype()) && isNotPaster(adItem)) {
			adItem.setHasSendMidpointTrackings(true);
		}
	}


	/**
	 * Report start tracking.
	 *
	 * @param adItem
	 *            the ad item
	 * @param trackingRequestBuilder the tracking request builder
	 */
	@Override
	public void onAdCompleted(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// This handler sends the start tracking list, guarded by the start flag. It uses the same
		// two-path pattern as onAdSkipped.
		if (null == adItem || adItem.hasSendStartTrackings()) {
			return;
		}

		final List<String> trackingEventStart = adItem.getTrackingEventStart();
		if (trackingEventStart != null && trackingEventStart.size() > 0) {
			for (String url : trackingEventStart) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// Start failures are reported with the 701. prefix, the same prefix the
						// first-quartile path uses.
						reportErrors(adItem, "701." + errorCode, finalUrl, errCause);

					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		// The Countly start list is filled, signed and exposed even if the direct list was empty.
		final List<String> countProcStart = adItem.getTrackingEventStart(CountlyReporter.getVersion());
		if (countProcStart != null && countProcStart.size() > 0) {
			for (String url : countProcStart) {
				url = fillMacros(url, trackingRequestBuilder);
				CountlyReporter.reportExpose(UrlSigner.signUrl(url, context),adItem.isMk());
			}
		}
		// Same ad-type exclusions as the other quartile handlers, so the start flag stays false
		// for mid, focus-head, banner and paster ads.
		if(!"mid".equals(adItem.getmAdtype()) && !"focus-head".equals(adItem.getmAdtype())
				&& !"banner".equals(adItem.getmAdtype()) && isNotPaster(adItem)){
			adItem.setHasSendStartTrackings(true);
		}
	}

	@Override
	public void onAdResumed(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// This handler sends the first-quartile list, guarded by its own flag, and returns early
		// once that flag is set.
		if (null == adItem || adItem.hasSendFirstQuartileTrackings()) {
			return;
		}

		final List<String> trackingEvenFirst = adItem.getTrackingEventFirst();
		if (trackingEvenFirst != null && trackingEvenFirst.size() > 0) {
			for (String url : trackingEvenFirst) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// Shares the 701. prefix with onAdCompleted.
						reportErrors(adItem, "701." + errorCode, finalUrl, errCause);

					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		// The Countly first-quartile URLs are signed with signUrl before they are exposed.
		final List<String> countProcFirst = adItem.getTrackingEventFirst(CountlyReporter.getVersion());
		if (countProcFirst != null && countProcFirst.size() > 0) {
			for (String url : countProcFirst) {
				url = fillMacros(url, trackingRequestBuilder);
				CountlyReporter.reportExpose(UrlSigner.signUrl(url, context), adItem.isMk());
			}
		}
		if(!"mid".equals(adItem.getmAdtype()) && !"focus-head".equals(adItem.getmAdtype())
				&& !"banner".equals(adItem.getmAdtype()) && isNotPaster(adItem)) {
			// Note the setter spelling setHasSendfirstQuartileTrackings; it pairs with the
			// hasSendFirstQuartileTrackings check at the top of this method.
			adItem.setHasSendfirstQuartileTrackings(true);
		}
	}

	@Override
	public void onAdRewound(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// Click tracking for video ads has no once-only flag; repeats are limited per URL by
		// isClickCapped instead.
		if(null == adItem) {
			return;
		}
		Clicks videoClicks = adItem.getVideoClick();
		VASTMediaFile vastMediaFile = adItem.getCurrentMediaFile();
		// Click data on the current media file, when it has any, takes the place of the ad-level
		// video click.
		if(null != vastMediaFile && null != vastMediaFile.getVideoClick()) {
			videoClicks = vastMediaFile.getVideoClick();
		}
		if(null == videoClicks) {
			return;
		}
		List<String> clickTracking = videoClicks.getClickTracking();
		// The click is registered with ConversionManager before any tracking is sent. Both the
		// direct and the Countly lists for click and download stages are passed on, with the
		// landing target taken from getClickThrough.
		ConversionManager.getInstance().addEntry(AdGlobalContext.getAppContext(), videoClicks.getClickThrough(), trackingRequestBuilder.getClickType()
				, clickTracking, adItem.getTrackingEventDlStart(), adItem.getTrackingEventDlFinish(), adItem.getTrackingEventDlInstall(), adItem.getTrackingEventDlComplete()
				, videoClicks.getClickTracking(CountlyReporter.getVersion()), adItem.getTrackingEventDlStart(CountlyReporter.getVersion()), adItem.getTrackingEventDlFinish(CountlyReporter.getVersion())
				, adItem.getTrackingEventDlInstall(CountlyReporter.getVersion()), adItem.getTrackingEventDlComplete(CountlyReporter.getVersion()));

		if(null != clickTracking && clickTracking.size() > 0) {
            for (String url : clickTracking) {
                 // The cap is counted against the raw template string, before macro filling, so
                 // the same template shares one counter however its macros expand.
                 if( !isClickCapped(adItem, url) ){
                    // Direct order is fillMacros first, then fillSldTemplate with the ad's click
                    // macro and value.
                    url = fillMacros(url, trackingRequestBuilder);
                    url = ClickMacroUtils.fillSldTemplate(url, adItem.getClk_trac_macro(), adItem.getClk_trac_value());
                    if(null == url) {
                        continue;
                    }
                    final String finalUrl = url;
                    UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
                    RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                        @Override
                        public void onSuccess(@NonNull Object response) {
                        }

                        @Override
                        public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                            // Click failures use the 705. prefix.
                            reportErrors(adItem, "705." + errorCode, finalUrl, errCause);
                        }

                        @Override
                        public void onComplete(Object response) {
                        }
                    });
                }
			}
		}


		List<String> countClickTracking = videoClicks.getClickTracking(CountlyReporter.getVersion());

		if(null != countClickTracking && countClickTracking.size() > 0) {
			Iterator<String> iterator = countClickTracking.iterator();
			// Stamped once per batch, not once per URL.
			lastReportTime = System.currentTimeMillis();
			while (iterator.hasNext()) {
				String url = iterator.next();
				url = fillMacros(url, trackingRequestBuilder);
				// Countly click URLs are signed before fillSldTemplate runs, the reverse of the
				// direct path, where the template is filled first and signing happens inside
				// UrlSigner.
				url = UrlSigner.signUrl(url,context);
				url = ClickMacroUtils.fillSldTemplate(url, adItem.getClk_trac_macro(), adItem.getClk_trac_value());
				CountlyReporter.reportClick(url ,adItem.isMk());
			}
		}
	}
	/**
	 * Report finish tracking.
	 *
	 * @param adItem
	 *            the ad item
	 * @param trackingRequestBuilder the tracking request builder
	 */
	@Override
	public  void onAdFullscreen(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// This handler sends the complete tracking list, guarded by the complete flag.
		if (null == adItem || adItem.hasSendCompleteTrackings()) {
			return;
		}

		final List<String> trackingEventFinish = adItem.getTrackingEventComplete();
		if (trackingEventFinish != null && trackingEventFinish.size() > 0) {
			for (String url : trackingEventFinish) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// Complete failures use the 707. prefix.
						reportErrors(adItem, "707." + errorCode, finalUrl, errCause);

					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		// The Countly complete list is filled, signed and exposed.
		final List<String> countProcComplete = adItem.getTrackingEventComplete(CountlyReporter.getVersion());
		if (countProcComplete != null && countProcComplete.size() > 0) {
			for (String url : countProcComplete) {
				url = fillMacros(url, trackingRequestBuilder);
				CountlyReporter.reportExpose(UrlSigner.signUrl(url, context), adItem.isMk());
			}
		}
		// The complete flag is set only for ad types outside the four exclusions.
		if(!"mid".equals(adItem.getmAdtype()) && !"focus-head".equals(adItem.getmAdtype())
				&& !"banner".equals(adItem.getmAdtype()) && isNotPaster(adItem)) {
			adItem.setHasSendCompleteTrackings(true);
		}
	}

	@Override
	public  void onAdExited(final VASTAd adItem, @Nullable final TrackingRequestBuilder trackingRequestBuilder) {
		// Close tracking has no once-only flag, so every call re-sends. The builder may be null,
		// in which case fillMacros returns the URLs unfilled.
		if (null == adItem) {
			return;
		}

		// Passing null selects the direct close list; the Countly list is fetched below with the
		// reporter version.
		final List<String> trackingEventClose = adItem.getTrackingEventClose(null);

		if (trackingEventClose != null && trackingEventClose.size() > 0) {
			for (String url : trackingEventClose) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// Close failures use the 706. prefix.
						reportErrors(adItem, "706." + errorCode, finalUrl, errCause);

					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		final List<String> countProcClose = adItem.getTrackingEventClose(CountlyReporter.getVersion());
		if (countProcClose != null && countProcClose.size() > 0) {
			for (String url : countProcClose) {
				url = fillMacros(url, trackingRequestBuilder);
				// The Countly close URLs are filled and signed before being exposed.
				CountlyReporter.reportExpose(UrlSigner.signUrl(url, context), adItem.isMk());
			}
		}
	}

	@Override
	public void onAdPaused(VASTAd item, final TrackingRequestBuilder trackingRequestBuilder)
	{
		// Mirrors onAdRewound for static (image) creatives: click data on the current static
		// resource replaces the ad-level video click.
		if(null == item) {
			return;
		}
		Clicks videoClicks = item.getVideoClick();
		VASTStaticResource staticResource = item.getCurrentStaticResource();
		if(null != staticResource && null != staticResource.getVideoClick()) {
			videoClicks = staticResource.getVideoClick();
		}
		if(null == videoClicks) {
			return;
		}
		List<String> clickTracking = videoClicks.getClickTracking();
		// Registers the click with ConversionManager before sending, using the same argument
		// layout as onAdRewound.
		ConversionManager.getInstance().addEntry(AdGlobalContext.getAppContext(), videoClicks.getClickThrough(), trackingRequestBuilder.getClickType()
				, clickTracking, item.getTrackingEventDlStart(), item.getTrackingEventDlFinish(), item.getTrackingEventDlInstall(), item.getTrackingEventDlComplete()
				, videoClicks.getClickTracking(CountlyReporter.getVersion()), item.getTrackingEventDlStart(CountlyReporter.getVersion()), item.getTrackingEventDlFinish(CountlyReporter.getVersion())
				, item.getTrackingEventDlInstall(CountlyReporter.getVersion()), item.getTrackingEventDlComplete(CountlyReporter.getVersion()));

		if(null != clickTracking && clickTracking.size() > 0) {
			for (String url : clickTracking) {
                // Capping is applied per raw URL, exactly as in onAdRewound.
                if( !isClickCapped(item,url) ){
                    url = fillMacros(url, trackingRequestBuilder);
                    url = ClickMacroUtils.fillSldTemplate(url,item.getClk_trac_macro(),item.getClk_trac_value());
                    if (null == url) {
                        continue;
                    }
                    final String finalUrl = url;
                    UrlSigner urlSigner = new UrlSigner().setUrl(finalUrl).setSourceType(1).addAuthParams(context);
                    RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                        @Override
                        public void onSuccess(@NonNull Object response) {
                        }

                        @Override
                        public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                            // Shares the 705. click prefix with onAdRewound.
                            reportErrors(item, "705." + errorCode, finalUrl, errCause);
                        }

                        @Override
                        public void onComplete(Object response) {
                        }
                    });
                }
			}
		}

        List<String> countClickTracking = videoClicks.getClickTracking(CountlyReporter.getVersion());

		if(null != countClickTracking && countClickTracking.size() > 0) {
			Iterator<String> iterator = countClickTracking.iterator();
			// Stamped before the Countly click batch is sent.
			lastReportTime = System.currentTimeMillis();
			while (iterator.hasNext()) {
				String url = iterator.next();
				url = fillMacros(url, trackingRequestBuilder);
				// As in onAdRewound, signing comes before the template fill on this path.
				url = UrlSigner.signUrl(url,context);
				url = ClickMacroUtils.fillSldTemplate(url,item.getClk_trac_macro(),item.getClk_trac_value());
				CountlyReporter.reportClick(url ,item.isMk());

			}
		}
	}
	/**
	 * Report third quartile tracking.
	 *
	 * @param adItem
	 *            the ad item
	 */
	@Override
	public  void onAdMuted(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// This handler sends the third-quartile list. It returns at once if the third-quartile
		// flag is set.
		if (null == adItem || adItem.hasSendThirdQuartileTrackings()) {
			return;
		}

		final List<String> trackingEventThird = adItem.getTrackingEventThird();

		// A null list returns here, before the Countly list and the flag, so the flag stays unset.
		// An empty list passes through and the rest of the method still runs.
		if (null == adItem.getTrackingEventThird()) {
			SourceKitLogger.d("mgmisdkreport", "reportThirdQuartileTracking error no url-----------------");
			return;
		}
		if (trackingEventThird != null && trackingEventThird.size() > 0) {
			for (String url : trackingEventThird) {
				url = fillMacros(url, trackingRequestBuilder);
				if (null == url) {
					continue;
				}
				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
						// Third-quartile failures use the 703. prefix.
						reportErrors(adItem, "703." + errorCode, finalUrl, errCause);

					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}

		// The Countly third-quartile list is handled independently of the direct list.
		final List<String> countProcThird = adItem.getTrackingEventThird(CountlyReporter.getVersion());
		if (countProcThird != null && countProcThird.size() > 0) {
			for (String url : countProcThird) {
				url = fillMacros(url, trackingRequestBuilder);
				CountlyReporter.reportExpose(UrlSigner.signUrl(url, context), adItem.isMk());
			}
		}
		// The same four ad types are excluded from the flag here as in the other quartile
		// handlers.
		if(!"mid".equals(adItem.getmAdtype()) && !"focus-head".equals(adItem.getmAdtype())
				&& !"banner".equals(adItem.getmAdtype()) && isNotPaster(adItem)) {
			adItem.setHasSendThirdQuartileTrackings(true);
		}
	}


	@Override
    public void onBootAdClosed(BootAdBean ad) {
        // Sends the creative-track timing report of a boot ad at most once, guarded by the
        // hasReport field on its ReportCreativeTrackInfo.
        if (null == ad) {
            return;
        }

        final ReportCreativeTrackInfo reportCreativeTrackInfo = ad.reportCreativeTrackInfo;
        if (reportCreativeTrackInfo == null || reportCreativeTrackInfo.hasReport) {
            return;
        }

        // 不存在creativeTrack，则不上报
        if (ad.data == null || ad.data.creativeTrack == null || ad.data.creativeTrack.size() <= 0) {
            return;
        }


        // 统计创意上报时间
        long reqDuration = reportCreativeTrackInfo.reqDuration; // 广告请求耗时时间
        long renderDuration = reportCreativeTrackInfo.renderDuration; // 广告渲染耗时时间
        // A negative duration aborts before hasReport is set, so a later call with valid timings
        // can still report.
        if (reqDuration < 0 || renderDuration < 0) {
            return;
        }

        // The total is the sum of both durations; for example, a request of 120 ms and a render of
        // 80 ms give [AD_TOTAL_MS]=200, [AD_REQ_MS]=120 and [CMS]=80.
        long adTotalTime = reqDuration + renderDuration;
        String dstAdTotalTime = String.valueOf(adTotalTime);
        String dstRenderDuration = String.valueOf(renderDuration);
        String dstReqDuration = String.valueOf(reqDuration);

        // 标记已上报
        reportCreativeTrackInfo.hasReport = true;

        // 可选字段
        final String cachedPageStatus = reportCreativeTrackInfo.pageStatus;
        // hasReport was set just above, before any request goes out, so a failed send is not
        // retried; errors from these requests are ignored.
        final String cachedAdType = reportCreativeTrackInfo.adType;
        final String cahcedAdStatus = reportCreativeTrackInfo.adStatus;
        final String cahcedRecType = reportCreativeTrackInfo.recType;
        final String cahcedAdUrl = reportCreativeTrackInfo.recUrl;


        for (String rule : ad.data.creativeTrack) {
            // Empty or null templates are skipped.
            if (TextUtils.isEmpty(rule)) {
                continue;
            }
			// The three timing macros are always replaced.
			rule = rule.replace("[CMS]", dstRenderDuration);
            rule = rule.replace("[AD_REQ_MS]", dstReqDuration);
            rule = rule.replace("[AD_TOTAL_MS]", dstAdTotalTime);
            // Each optional macro is replaced only when its cached value is non-empty; otherwise
            // the bracket text stays in the URL.
            if (!TextUtils.isEmpty(cachedAdType)) {
				rule = rule.replace("[AD_TYPE]", cachedAdType);
            }
            if (!TextUtils.isEmpty(cahcedAdUrl)) {
                rule = rule.replace("[AD_URL]", cahcedAdUrl);
            }
            if (!TextUtils.isEmpty(cahcedAdStatus)) {
                rule = rule.replace("[AD_STATUS]", cahcedAdStatus);
            }
            if (!TextUtils.isEmpty(cahcedRecType)) {
                rule = rule.replace("[REC_TYPE]", cahcedRecType);
            }
            if (!TextUtils.isEmpty(cachedPageStatus)) {
                rule = rule.replace("[PAGE_STATUS]", cachedPageStatus);
            }

			// Creative-track rules do not go through fillMacros; only the macros above are
			// expanded before signing.
			UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(rule).addAuthParams(context);
			SourceKitLogger.d("ReporterBasereportCreativeTrack", "url:" + rule);
			RequestFacade.sendRequest(urlSigner, new JsonCallback() {
				@Override
				public void onSuccess(@NonNull Object response) {
				}

				@Override
				public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {

				}

				@Override
				public void onComplete(Object response) {
				}
			});
        }

	}

	/**
	 * Report impression tracking.
	 *
	 * @param adItem
	 *            the ad item
	 */
	@Override
	public  void onAdFinished(final VASTAd adItem, final TrackingRequestBuilder trackingRequestBuilder) {
		// This handler sends impression tracking. The impression-fired flag stops duplicates for
		// ad types that get flagged.
		if (null == adItem || adItem.hasFireImpressions()) {
            SourceKitLogger.d("ReporterBase", "reportImpression error-----------------");
			return;
		}

        final List<String> impression = adItem.getImpression();
        if (impression != null && impression.size() > 0) {
            for (String realUrl : impression) {
                // Impression URLs are macro-filled first, then [CT_USE] is forced to 0 on the
                // direct path.
                realUrl = fillMacros(realUrl, trackingRequestBuilder);
                if (null == realUrl) {
                    continue;
                }
			// 默认backup流量为0
			final String url = realUrl.replace("[CT_USE]", "0");
                SourceKitLogger.d("jdoe", "onAdExpose-----url=" + realUrl);
			// The signed request uses the URL with [CT_USE] replaced, while the log line above
			// prints the URL from before that replacement.
			UrlSigner urlSigner = new UrlSigner().setUrl(url).setSourceType(1).addAuthParams(context);
			RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                    @Override
                    public void onSuccess(@NonNull Object response) {
                        SourceKitLogger.d("ReporterBase", "reportImpression onSucess");
				}

                    @Override
                    public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                        SourceKitLogger.d("ReporterBase", "reportImpression error=" + errorCode + "errDesc=" + errDesc);
				// Impression failures use the 700. prefix and pass the final URL to reportErrors.
				reportErrors(adItem, "700." + errorCode, url, errCause);

			}

			@Override
			public void onComplete(Object response) {
                    }
                });
            }
        }

		// Countly impression URLs are signed first and only then get [CT_USE] replaced. The empty
		// check lets an empty signed URL go through unchanged.
		List<String> countImpression = adItem.getImpression(CountlyReporter.getVersion());
		if(countImpression != null && countImpression.size() > 0) {
			Iterator<String> iterator = countImpression.iterator();
			lastReportTime = System.currentTimeMillis();
			while (iterator.hasNext()) {
				String url = iterator.next();
				url = fillMacros(url, trackingRequestBuilder);
				url = UrlSigner.signUrl(url,context);
				if(!TextUtils.isEmpty(url)) {
					url = url.replace("[CT_USE]", "0");
				}
				CountlyReporter.reportExpose(url ,adItem.isMk());
			}
		}


		// The flag is set only when the ad type is none of banner, ai_implant, mid, focus-head,
		// progress, el or paster, and the ad is not a style-13 float. All other ads can fire
		// impressions again.
		if(!"banner".equals(adItem.getmAdtype())
				&& !"ai_implant".equals(adItem.getmAdtype())
				&& !"mid".equals(adItem.getmAdtype())
				&& !"focus-head".equals(adItem.getmAdtype())
				&& !"progress".equals(adItem.getmAdtype())
				&& !"el".equals(adItem.getmAdtype())
				&& isNotPaster(adItem) && isNotFloatStyle(adItem)) {
			adItem.setHasFireImpressions(true);
		}
	}

    @Override
    public void onBootAdLoaded(BootAdBean bootAdBean) {
        // Sends boot-ad impressions at most once per BootDataItem.
        if (null == bootAdBean) {
            return;
        }

        // hasExposed is set at the end of the method after whichever branch runs, even when no URL
        // was sent; a null data item returns before that.
        final BootDataItem ext = bootAdBean.data;
        if (null == ext || ext.hasExposed) { // bootAd可能存在多次曝光
            SourceKitLogger.d("ReporterBase", "reportImpression error-----------------");
            return;
        }

		List<String> impression = ext.impression;

		// 合并子开屏广告（非type==3）的曝光链接
		List<String> bootAdImps = collectBootImpressionUrls(ext);
		// The collector never returns null, so this checks for an empty list only.
		if (bootAdImps != null && bootAdImps.size() > 0) {
			// The child URLs are appended into a copy of ext.impression, not into the list itself.
			impression = impression != null ? new ArrayList<>(impression) : new ArrayList<String>();
			impression.addAll(bootAdImps);
		}

        // The sdk value picks the path. Values 3 and 1 run identical code that only fills auction
        // macros and hands URLs to CountlyReporter via RequestFacade.prepareUrl, with mk equal to
        // 1 as the flag, and no [CT_USE] replacement. Any other value sends directly.
        int sdkType = bootAdBean.data.sdk;
        if (sdkType == 3) {
            BidResult info = bootAdBean.bidResult;

            if (impression != null && impression.size() > 0) {
                for (String url : impression) {
                    if (url != null) {
                        url = info != null ? fillAuctionMacros(info, url) : url;
						CountlyReporter.reportExpose(RequestFacade.prepareUrl(url, context), bootAdBean.data.mk == 1);
                    }
                }
            }
        } else if(sdkType == 1){
            BidResult info = bootAdBean.bidResult;
            if (impression != null && impression.size() > 0) {
                for (String url : impression) {
                    if (url != null) {
                        url = info != null ? fillAuctionMacros(info, url) : url;
						CountlyReporter.reportExpose(RequestFacade.prepareUrl(url, context), bootAdBean.data.mk == 1);
                    }
                }
            }
        } else {
            if (null != bootAdBean.data && impression != null && impression.size() > 0) {
                BidResult info = bootAdBean.bidResult;
                for (String realUrl : impression) {
                    if (null == realUrl) {
                        continue;
                    }
					// Backup traffic writes 1 into [CT_USE], otherwise 0. The null check repeats
					// the one above, since data is ext.
					if (bootAdBean.data != null && bootAdBean.data.isBackUp) {
						realUrl = realUrl.replace("[CT_USE]", "1");
					} else {
						realUrl = realUrl.replace("[CT_USE]", "0");
					}
                    // Boot impressions never go through fillMacros; only [CT_USE] and the auction
                    // macros are expanded.
                    realUrl = info != null ? fillAuctionMacros(info, realUrl) : realUrl;
                    final String url = realUrl;
                    UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(realUrl).addAuthParams(context);
                    RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                        @Override
                        public void onSuccess(@NonNull Object response) {
                            SourceKitLogger.d("ReporterBase", "onSucess");
                        }

                        @Override
                        public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                            SourceKitLogger.d("ReporterBase", "reportImpression error=" + errorCode + "errDesc=" + errCause);
                            // The BootAdBean overload takes the description before the URL, so
                            // errCause and url are passed in that order.
                            reportErrors(bootAdBean, "700." + errorCode, errCause, url);
                        }

                        @Override
                        public void onComplete(Object response) {

                        }
                    });
                }
            }

        }

		//mark ad has exposed
		ext.hasExposed = true;
    }

	/**
	 * 收集子开屏广告（非type==3）的曝光链接
	 */
	private List<String> collectBootImpressionUrls(BootDataItem bootDataItem){
		// Gathers the impression URLs of child boot ads. Only children whose ad_type equals boot,
		// ignoring case, and whose type is not the string 3 are included. The result is never
		// null, and it keeps child order.
		List<String> impUrls = new ArrayList<>();
        if (bootDataItem != null && bootDataItem.ad_list != null) {
            int count = bootDataItem.ad_list.size();
            for (int i = 0; i < count; i++) {
                BootDataItem item = bootDataItem.ad_list.get(i);
                if(item != null && "boot".equalsIgnoreCase(item.ad_type) && !"3".equals(item.type)) {
					if (item.impression != null) {
						impUrls.addAll(item.impression);
					}
                }
            }
        }
        return impUrls;
    }

	/**
	 * Returns true when this click URL has already been sent the configured maximum number of
	 * times for this ad; otherwise it counts the send and returns false.
	 */
	private boolean isClickCapped(VASTAd item,String url){
		if(null == item){
			return false;
		}
		try {
			final int tmpMaxCnt = SdkConfigManager.getInstance().getClkRepeatNum();
			// A maximum of zero or less turns capping off entirely, and the counter is not
			// touched.
			if (tmpMaxCnt <= 0) {
				return false;
			}
			final int tmpUrlExposeCnt = item.getClkCount(url);
			if (tmpUrlExposeCnt >= tmpMaxCnt) {
				return true;
			}
			// The counter only grows while under the cap. With a maximum of 2, the first call
			// moves 0 to 1 and the second 1 to 2, both returning false; the third sees 2 and
			// returns true.
			item.setClkCount(url, tmpUrlExposeCnt + 1);
		} catch (Throwable throwable) {
		}
		// Any exception from the config or counter counts as not capped, so the click is still
		// sent.
		return false;
	}
	@Override
	public void onAdSelected(int progress, VASTAd item, TrackingRequestBuilder tr) {

		// Fires progress-point tracking. Each ErrorInfo2 carries a threshold in getCode and a URL
		// in getMessage. For example, at progress 50 with thresholds 25, 50 and 75, the first two
		// fire if still reportable.
		List<ErrorInfo2> progressTrackingUrls = item.getTrackingEventList(null);

		// The labelled block lets an empty direct list skip straight to the Countly section
		// without leaving the method.
		IF:
		{
			if(null == progressTrackingUrls || progressTrackingUrls.size() <= 0) {
				break IF;
			}
			for(ErrorInfo2 e : progressTrackingUrls) {
				if(null != e && progress >= e.getCode() && e.isReportable()) {
					// The reportable flag is cleared before the URL is built, so each entry fires
					// at most once even if filling or sending fails.
					e.setReportable(false);
					String url = fillMacros(e.getMessage(), tr);
					if(null == url) {
						continue;
					}
					final String finalUrl = url;
					UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
					RequestFacade.sendRequest(urlSigner, new JsonCallback() {
						@Override
						public void onSuccess(@NonNull Object response) {
							SourceKitLogger.d("ReporterBase", "onSucess");

						}

						@Override
						public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
							// Progress failures are only logged, not passed to reportErrors.
							SourceKitLogger.d("ReporterBase", "reportImpression error=" + errorCode + "errDesc=" + errCause);

						}
					});
				}
			}
		}

		List<ErrorInfo2> countProgressTrackingUrls = item.getTrackingEventList(CountlyReporter.getVersion());

		if(null == countProgressTrackingUrls || countProgressTrackingUrls.isEmpty()) {
			return;
		}
		for (ErrorInfo2 t : countProgressTrackingUrls) {
			if(null != t && progress >= t.getCode() && t.isReportable()) {
				t.setReportable(false);
				String url = fillMacros(t.getMessage(),tr);
				if(null == url) {
					continue;
				}
				// Countly progress URLs are exposed without signUrl, unlike the other Countly
				// paths.
				CountlyReporter.reportExpose(url,item.isMk());
			}
		}
	}


	@Override
	public void onBootDataEvent(BootDataItem item, final TrackingRequestBuilder trackingRequestBuilder) {
		// Handles a boot-ad click: child boot-ad click URLs are merged into a copy of the parent
		// list, so item.click itself is never modified.
		if (null == item) {
			return;
		}

        List<String> clickTracking = item.click;
		// 合并子开屏广告（非type==3）的点击链接
		List<String> bootAdClicks = collectBootClickUrls(item);
		if(bootAdClicks != null && bootAdClicks.size() > 0){
			clickTracking = clickTracking != null ? new ArrayList<>(clickTracking) : new ArrayList<String>();
			clickTracking.addAll(bootAdClicks);
		}

        // Conversion registration uses the page URL and the four download and install lists; the
        // Countly slots are all null.
        ConversionManager.getInstance().addEntry(AdGlobalContext.getAppContext(), item.pageUrl, trackingRequestBuilder.getClickType(), clickTracking
                , item.dlSt, item.dlFin, item.insSt, item.insFin, null, null, null, null, null);

		int tkct = item.tkct;
		boolean adAreaClick = false;
		// A tkct of 1 or 2 marks an ad-area click. Only when that combines with isFromCAClick does
		// the four-argument fillSldTemplate receive true.
		if (tkct == 1 || tkct == 2) {
			adAreaClick = true;
        }
		if(null != clickTracking && clickTracking.size() > 0) {
			for (String url : clickTracking) {
				url = fillMacros(url, trackingRequestBuilder);
				url = ClickMacroUtils.fillSldTemplate(url, item.clk_trac_macro, item.clk_trac_value, adAreaClick && item.isFromCAClick);
				if(null == url) {
					continue;
				}

				final String finalUrl = url;
				UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
				// Boot click URLs are not capped, are not flagged as sent, and their send errors
				// are ignored.
				RequestFacade.sendRequest(urlSigner, new JsonCallback() {
					@Override
					public void onSuccess(@NonNull Object response) {
					}

					@Override
					public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
					}

					@Override
					public void onComplete(Object response) {
					}
				});
			}
		}
	}

	/**
	 * Same child filter as collectBootImpressionUrls, applied to click lists; the result is never
	 * null.
	 */
	private List<String> collectBootClickUrls(BootDataItem bootDataItem){
		List<String> clicks = new ArrayList<>();
        if (bootDataItem != null && bootDataItem.ad_list != null) {
            int count = bootDataItem.ad_list.size();
            for (int i = 0; i < count; i++) {
                BootDataItem item = bootDataItem.ad_list.get(i);
                if(item != null && "boot".equalsIgnoreCase(item.ad_type) && !"3".equals(item.type)) {
					if (item.click != null) {
						clicks.addAll(item.click);
					}
                }
            }
        }
        return clicks;
    }

	@Override
	public void onAdError(VASTAd item, int statusCode, String tpn, long losttime, TrackingRequestBuilder tr) {
		// Without a non-empty lost-report URL template there is nothing to send.
		if(null == item || null == item.getAdlosturl() || TextUtils.isEmpty(item.getAdlosturl())) {
			SourceKitLogger.d("mgmi","report adlost but error");
			return;
		}
		if(tpn == null) {
			tpn = "";
		}
		// The three lost macros are filled before fillMacros. For example, statusCode 5 with
		// losttime 1200 gives [LOSTID]=5 and [LOSTTIME]=1200, and a null tpn becomes an empty
		// [TPN].
		String url = item.getAdlosturl().replace("[LOSTID]", String.valueOf(statusCode)).replace("[TPN]", tpn).replace("[LOSTTIME]", String.valueOf(losttime));
		url = fillMacros(url, tr);
		if(null == url) {
			return;
		}
		final String finalUrl = url;
		UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(finalUrl).addAuthParams(context);
		RequestFacade.sendRequest(urlSigner, new JsonCallback() {
			@Override
			public void onSuccess(@NonNull Object response) {
			}

			@Override
			public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
			}

			@Override
			public void onComplete(Object response) {
			}
		});
	}


    /**
     * 根据bid信息填充url中的竞价宏
     */
    private String fillAuctionMacros(BidResult info, String url) {
        // Expands auction macros from a bid result. [AUCTION_LOSS] is always replaced with the
        // result concatenated onto an empty string. The price macros are replaced with TokenCipher
        // output only when their source value is non-empty.
        if (info != null && url != null) {
            // 落败原因
            url = url.replace("[AUCTION_LOSS]", "" + info.getResult());

            //赢的价格
			if (!TextUtils.isEmpty(info.getWinECPM())) {
				url = url.replace("[AUCTION_PRICE]", TokenCipher.encryptWithToken(info.getWinECPM()));
            }
            // 竞败
			if (!TextUtils.isEmpty(info.getSecondECPM())) {
				// The second-price value is checked again after encryption, and the macro stays in
				// place if the cipher result is empty.
				String winECPM = TokenCipher.encryptWithToken(info.getSecondECPM());
				if (!TextUtils.isEmpty(winECPM)) {
					url = url.replace("[HIGHEST_LOSS_PRICE]", winECPM);
				}
			}
            //获胜人的标识
			if (!TextUtils.isEmpty(info.getBidWinner())) {
                // The winner identifier is inserted as is, without encryption.
                url = url.replace("[AUCTION_SEAT_ID]", info.getBidWinner());
			}
        }
        return url;
    }

    /**
     * Sends a playback report for the first non-null media file of the ad and also fires the ad's
     * error templates with code 302000.
     */
    @Override
    public void onAdDisplayed(VASTAd vastItem, String url, int code, int type) {
        VASTMediaFile vastMediaFile = null;
        for (VASTMediaFile mFile: vastItem.getMediaFiles()) {
            if (null != mFile) {
                vastMediaFile = mFile;
                break;
            }
        }
        if (null == vastMediaFile || null == vastMediaFile.getValue() || TextUtils.isEmpty(vastMediaFile.getValue())) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(SdkConfigManager.getCdnDest());
        // Type 0 reports the media file URL, type 2 a fixed address literal, and type 3 the text
        // local_file plus the host taken from the media URL. Any other type adds no query block
        // and calls no reportErrors, but the common parameters below are still appended.
        if (type == 0) {
            AdRequestBuilder.appendQueryParams(sb, 300000, -1, vastMediaFile.getValue(), 3, code, url, context);
            reportErrors(vastItem, "302000", vastMediaFile.getValue(), url);
        } else if (type == 2) {
            AdRequestBuilder.appendQueryParams(sb, 300000, -1, "127.0.0.1", 3, code, url, context);
            reportErrors(vastItem, "302000", "127.0.0.1", url);
        } else if (type == 3) {
            String[] splitedHost = StringUtils2.splitUrlHost(vastMediaFile.getValue());
            String host;
            // Element 1 of the split is taken as the host; with fewer than two parts the host is
            // empty.
            if (splitedHost.length >= 2) {
                host = splitedHost[1];
            } else {
                host = "";
            }
            AdRequestBuilder.appendQueryParamsExt(sb, 300000, -1, "local_file", host, 3, code, url, context);
            reportErrors(vastItem, "302000", "local_file", url);
        }
        // Common trailing parameters: a fresh uuid, z=1, the current video type, the default vid
        // value and, when present, the ad's resInfo.
        sb.append("&suuid=");
        sb.append(AdDeviceInfo.generateUuid());
        sb.append("&z=");
        sb.append("1");
        sb.append("&from=");
        sb.append(LandingTrackingManager.getInstance().getVideoType());
        String vid = AdDeviceInfo.getDefaultValue();
        sb.append("&vid=");
        sb.append(vid);
        if (!TextUtils.isEmpty(vastItem.getResInfo())) {
            sb.append("&adinfo=");
			sb.append(vastItem.getResInfo());
        }
        final String realUrl = sb.toString();
        // The response is ignored and failures are not forwarded.
        UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(realUrl).addAuthParams(context);
		RequestFacade.sendRequest(urlSigner, new JsonCallback() {
			@Override
			public void onSuccess(@NonNull Object response) {
                    }

			@Override
			public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {

			}

			@Override
			public void onComplete(Object response) {
            }
        });
    }

    /**
     * Reports a file or object event. The query block depends on code, and the adinfo parameter
     * depends on whether the object is a VASTAd or a BootAdBean.
     */
    @Override
    public void onObjectEvent(Object object, String filePath, int code, int type) {

        StringBuilder sb = new StringBuilder();
        sb.append(SdkConfigManager.getCdnDest());
        if (null == filePath) {
            filePath = "unkown url";
        }
        // Code 0 is sent with the pair 0, 0; any other code is sent with itself and -1.
        if (code == 0) {
            AdRequestBuilder.appendQueryParams(sb, 0, 0, filePath, 3, 4, null, context);
        } else {
            AdRequestBuilder.appendQueryParams(sb, code, -1, filePath, 3, 4, null, context);
        }
        sb.append("&suuid=");
        sb.append(AdDeviceInfo.generateUuid());
        sb.append("&z=");
        sb.append("1");
        sb.append("&from=");
        sb.append(LandingTrackingManager.getInstance().getVideoType());
        String vid = AdDeviceInfo.getDefaultValue();
        sb.append("&vid=");
        sb.append(vid);
        // A VASTAd always adds an adinfo parameter, empty when it has no resInfo. A BootAdBean
        // adds one only when its data and resInfo are non-null. Other objects add none.
        if (null != object && object instanceof VASTAd ) {
            VASTAd vastAd = (VASTAd) object;
            if (!TextUtils.isEmpty(vastAd.getResInfo())) {
                sb.append("&adinfo=");
				sb.append(vastAd.getResInfo());
			} else {
				sb.append("&adinfo=");
				sb.append("");
            }
        } else if (null != object && object instanceof BootAdBean) {
            BootAdBean bootAdBean = (BootAdBean) object;
            if (null != bootAdBean.data && null != bootAdBean.data.resInfo) {
                sb.append("&adinfo=");
                sb.append(bootAdBean.data.resInfo);
            }
        }

		// The value -1 means "no cache parameter".
		if (type != -1) {
			sb.append("&cache=");
			sb.append(type);
		}

        final String realUrl = sb.toString();
        UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(realUrl).addAuthParams(context);
		RequestFacade.sendRequest(urlSigner, new JsonCallback() {
			@Override
			public void onSuccess(@NonNull Object response) {
                    }

			@Override
			public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {

            }

            @Override
			public void onComplete(Object response) {

			}
		});
		// Only VASTAd objects have their error templates fired, and only for codes other than 0
		// and 302001, after the report request has been dispatched.
		if(code != 0 && 302001 != code && object instanceof VASTAd) {
			reportErrors((VASTAd) object, String.valueOf(code), filePath, "");
		}
    }

    /**
     * Sends a progress report for the first non-null media file; unlike onAdDisplayed, type 2 also
     * carries the host of the media URL.
     */
    @Override
    public void onAdProgress(VASTAd vastItem, int code, int type, boolean isPause) {
        VASTMediaFile vastMediaFile = null;
        for (VASTMediaFile mFile: vastItem.getMediaFiles()) {
            if (null != mFile) {
                vastMediaFile = mFile;
                break;
            }
        }
        if (null == vastMediaFile || null == vastMediaFile.getValue() || TextUtils.isEmpty(vastMediaFile.getValue())) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(SdkConfigManager.getCdnDest());
        if (type == 0) {
            AdRequestBuilder.appendQueryParams(sb, 0, 0, vastMediaFile.getValue(), 3, code, null, context);
        } else if (type == 2) {
            String[] splitedHost = StringUtils2.splitUrlHost(vastMediaFile.getValue());
            String host;
            if (splitedHost.length >= 2) {
                host = splitedHost[1];
            } else {
                host = "";
            }
            AdRequestBuilder.appendQueryParamsExt(sb, 0, 0, "127.0.0.1", host, 3, code, null, context);
        } else if (type == 3) {
            String[] splitedHost = StringUtils2.splitUrlHost(vastMediaFile.getValue());
            String host;
            if (splitedHost.length >= 2) {
                host = splitedHost[1];
            } else {
                host = "";
            }
            AdRequestBuilder.appendQueryParamsExt(sb, 0, 0, "local_file", host, 3, code, null, context);
        }
        // &type=3 is added only for code 4 while not paused, and only for front ads or paster ads
        // with show type 1.
        if(("front".equals(vastItem.getmAdtype())||("paster".equals(vastItem.getmAdtype()) && vastItem.getShow_type() == 1))&&code ==4  && !isPause) {
            sb.append("&type=");
            sb.append("3");
        }
        sb.append("&suuid=");
        sb.append(AdDeviceInfo.generateUuid());
        sb.append("&z=");
        sb.append("1");
        sb.append("&from=");
        sb.append(LandingTrackingManager.getInstance().getVideoType());
        String vid = AdDeviceInfo.getDefaultValue();
        sb.append("&vid=");
        sb.append(vid);
        if (!TextUtils.isEmpty(vastItem.getResInfo())) {
            sb.append("&adinfo=");
			sb.append(vastItem.getResInfo());
		}

		final String realUrl = sb.toString();
		UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(realUrl).addAuthParams(context);
		RequestFacade.sendRequest(urlSigner, new JsonCallback() {
			@Override
			public void onSuccess(@NonNull Object response) {
			}

			@Override
			public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
			}

			@Override
			public void onComplete(Object response) {
            }
        });
    }
    /**
     * Sends a fixed report with code 4 and &type=4 for the first non-null media file of the ad.
     */
    @Override
    public void onAdReady(VASTAd vastItem) {
        VASTMediaFile vastMediaFile = null;
        for (VASTMediaFile mFile: vastItem.getMediaFiles()) {
            if (null != mFile) {
                vastMediaFile = mFile;
                break;
            }
        }
        if (null == vastMediaFile || null == vastMediaFile.getValue() || TextUtils.isEmpty(vastMediaFile.getValue())) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(SdkConfigManager.getCdnDest());
        AdRequestBuilder.appendQueryParams(sb, 0, 0, vastMediaFile.getValue(), 3, 4, null, context);
        sb.append("&type=");
        sb.append("4");
        sb.append("&suuid=");
        sb.append(AdDeviceInfo.generateUuid());
        sb.append("&z=");
        sb.append("1");
        sb.append("&from=");
        sb.append(LandingTrackingManager.getInstance().getVideoType());
        String vid = AdDeviceInfo.getDefaultValue();
        sb.append("&vid=");
        sb.append(vid);
        if (!TextUtils.isEmpty(vastItem.getResInfo())) {
            sb.append("&adinfo=");
			sb.append(vastItem.getResInfo());
		}

		final String realUrl = sb.toString();
		UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(realUrl).addAuthParams(context);
		RequestFacade.sendRequest(urlSigner, new JsonCallback() {
			@Override
			public void onSuccess(@NonNull Object response) {
			}

			@Override
			public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
			}

			@Override
			public void onComplete(Object response) {
            }
        });
    }

	/**
	 * Report errors.
	 *
	 * @param adItem
	 *            the ad item
	 * @param mgErrorCode
	 *            the mg error code
	 * @param url
	 *            the error url
	 */

	public void reportErrors(VASTAd adItem, String mgErrorCode, final String url, final String desc) {
		// Fires every error template of the ad. Each template is expanded first, and then each
		// result is sent separately.
		if (adItem == null) {
			return;
		}
		List<String> errorTrackingList = null;
		if (null != adItem.getErrors() && adItem.getErrors().size() > 0) {
			errorTrackingList = adItem.getErrors();
			final List<String> finalErrrorTrackingList = new ArrayList<String>();
			for (String url1 : errorTrackingList) {
				SourceKitLogger.d("mgmi", "reportErrors url=" + url1);
				// A null code or description is written as the literal text null; the description
				// and URL are URL-encoded before insertion.
				String tmp = url1.replace("[ERRORCODE]", (mgErrorCode == null ? "null": mgErrorCode));
				tmp = tmp.replace("[ERRORMSG]", ( desc == null ? "null" : StringUtils2.urlEncode(desc)));
				tmp = tmp.replace("[ERRORURL]", (url == null ? "null" : StringUtils2.urlEncode(url)));
				// [CT_INDEX] is replaced only when the error report type is non-zero; otherwise
				// the placeholder remains.
				if(adItem.getErrorReportType() != 0) {
					tmp = tmp.replace("[CT_INDEX]", "" + adItem.getErrorReportType());
				}
				finalErrrorTrackingList.add(tmp);
			}
			if(finalErrrorTrackingList.size() > 0) {
				for(String item:finalErrrorTrackingList) {
					if(null == item) {
						continue;
					}
					UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(item).addAuthParams(context);
					RequestFacade.sendRequest(urlSigner, new JsonCallback() {
						@Override
						public void onSuccess(@NonNull Object response) {
                }

						@Override
						public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {

						}

						@Override
						public void onComplete(Object response) {
                        }
                    });
                }
            }

        }
    }

    /**
     * Fires the single error template of a boot ad. Unlike the VASTAd overload, the description
     * comes before the URL in the parameter list.
     */
    public void reportErrors(BootAdBean adItem, String mgErrorCode, String desc, final String url) {
        if (adItem == null) {
            return;
        }

        // Any Throwable raised while building or sending is swallowed, so error reporting never
        // propagates a failure to its caller.
        try {
            if (adItem.data != null && !TextUtils.isEmpty(adItem.data.err)) {
                String tmp = adItem.data.err;
                tmp = tmp.replace("[ERRORCODE]", (mgErrorCode));
                tmp = tmp.replace("[ERRORMSG]", ( desc == null ? "null" : StringUtils2.urlEncode(desc)));
                tmp = tmp.replace("[ERRORURL]", (url == null ? "null" : StringUtils2.urlEncode(url)));
                // The template is signed with the application context first, and the signer then
                // adds auth parameters with this reporter's context.
                String signedUrl = UrlSigner.signUrl(tmp, AdGlobalContext.getAppContext());
                if (!TextUtils.isEmpty(signedUrl)) {
                    UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(signedUrl).addAuthParams(context);
					RequestFacade.sendRequest(urlSigner, new JsonCallback() {
						@Override
						public void onSuccess(@NonNull Object response) {
                    }

						@Override
						public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {

						}

						@Override
						public void onComplete(Object response) {
                        }
                    });
                }
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onBootAdEvent(BootAdBean baa, TrackingRequestBuilder tr) {
        // Sends boot-ad close tracking for the parent and the qualifying child ads. There is no
        // once-only flag, and send errors are ignored.
        if (null == baa) {
            return;
        }

        final BootDataItem bdi = baa.data;
        if (null == bdi) {
            return;
        }
        List<String> closeTrackingUrls = bdi.close;
        List<String> bootAdCloses = collectBootCloseUrls(bdi);
        if( bootAdCloses != null && bootAdCloses.size() > 0){
            // Child close URLs are merged into a copy, so bdi.close keeps its original contents.
            closeTrackingUrls = closeTrackingUrls != null ? new ArrayList<>(closeTrackingUrls) : new ArrayList<String>();
            closeTrackingUrls.addAll(bootAdCloses);
        }

        if (null != closeTrackingUrls && closeTrackingUrls.size() > 0) {
            for (String url : closeTrackingUrls) {
                url = fillMacros(url, tr);
                if (null == url) {
                    continue;
                }
                UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(url).addAuthParams(context);
                RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                    @Override
                    public void onSuccess(@NonNull Object response) {
                    }

                    @Override
                    public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                    }

                    @Override
                    public void onComplete(Object response) {
                    }
                });
            }
        }
    }

	/**
	 *  收集子开屏广告（非type==3）的关闭上报链接
	 */
	private List<String> collectBootCloseUrls(BootDataItem bootDataItem){
		// Same child filter as the other boot collectors, applied to close lists; the result is
		// never null.
		List<String> closes = new ArrayList<>();
        if (bootDataItem != null && bootDataItem.ad_list != null) {
            int count = bootDataItem.ad_list.size();
            for (int i = 0; i < count; i++) {
                BootDataItem childBootDataIem = bootDataItem.ad_list.get(i);
                if(childBootDataIem != null && "boot".equalsIgnoreCase(childBootDataIem.ad_type) && !"3".equals(childBootDataIem.type)) {
					if (childBootDataIem.close != null) {
						closes.addAll(childBootDataIem.close);
                    }
                }
            }
        }
        return closes;
    }

    @Override
    public void onItemSelected(int type, AdItemData2 model, TrackingRequestBuilder tr) {
        // Picks one list from the item by type: 0 for trace, 1 for click track, 2 for exposure
        // track. Any other type leaves the list null, and onUrlsEvent then returns without
        // sending.
        if(null == model) {
            return;
        }
        // 已上报过则不再上报
        if (type == 0 && model.isEnabled()) {
            return;
        }
        List<String> list = null;
        // For type 0 the enabled flag acts as the "already reported" mark and is set before
        // sending, so a failed send is not retried. Types 1 and 2 have no such guard.
        if(type == 0) {
            list = model.getTrace();
            model.setEnabled(true);
        } else if(type == 1) {
            list = model.getClickTrack();
        } else if(type == 2) {
            list = model.getExposureTrack();

        }
        onUrlsEvent(list);
    }

    @Override
    public void onUrlsEvent(List js) {
        // Sends each non-null URL exactly as given, with no macro filling, only signing and auth
        // parameters.
        if(null == js || js.size() <= 0) {
            return;
        }
        // The list is raw, so each element is cast to String as it is read.
        Iterator<String> i = js.iterator();

        while (i.hasNext()) {
            final String url = i.next();
            if(null == url) {
                continue;
            }
            UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(url).addAuthParams(context);
            RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                @Override
                public void onSuccess(@NonNull Object response) {
                }

                @Override
                public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                }
    
                @Override
                public void onComplete(Object response) {
                }
            });
        }
    }

    /**
     * Sends one URL as given, without macro filling, after the empty check below.
     */
    @Override
    public void onUrlEvent(String js) {
        if (!TextUtils.isEmpty(js)) {//有可能时空字符串
            final String url = js;
            UrlSigner urlSigner = new UrlSigner().setSourceType(1).setUrl(url).addAuthParams(context);
            RequestFacade.sendRequest(urlSigner, new JsonCallback() {
                @Override
                public void onSuccess(@NonNull Object response) {
                }
    
                @Override
                public void onError(int errType, int errorCode, @Nullable String errCause, @Nullable Throwable errDesc, String requestId) {
                }
    
                @Override
                public void onComplete(Object response) {
                }
            });
        }
	}
}
