/*
 * Turns home and channel page events into LaunchTracer spans. One callback opens a span whose name
 * carries the page offset, and a later callback closes the span of exactly the same name, with a
 * label that says how it ended. The pairs are renderPage and channelPageCreate, both closed in
 * onPageRender; loadPageDB and loadPageDBHasVip, both opened in onPageLoadDb; mainPreload and
 * channelPreload, each closed with Success, Fail or Error; processPage; and loadPage. Names are
 * built by string concatenation, so the opener and the closer must produce identical text for a
 * span to close.
 */
package app.analytics;

import app.valdanix.LaunchTracer;

import app.tracking.AnalyticsListener;

public class HomeAnalyticsListener implements AnalyticsListener {
    public static final String defaultTag = "DefaultHomeAnalytics";

    @Override
    public void onRenderPageEnd(int code, String from, int pageOffset) {
        // Opens the span that onPageRender closes for the same offset; offset 3 gives
        // LongVideo.renderPage.3.
        LaunchTracer.INSTANCE.beginTrace("LongVideo.renderPage." + pageOffset,false);
    }

    @Override
    public void onLoadPageDbEmpty(String from, int pageOffset) {
        // Closes the same loadPageDB span as onLoadPageDb; the Empty. prefix on the label tells
        // the two outcomes apart.
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPageDB." + pageOffset, "Empty." + from,false);
    }

    @Override
    public void onMainPreloadFail(int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.mainPreload." + pageOffset, "Fail",false);
    }

    @Override
    public void onMainPreloadSuccess(int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.mainPreload." + pageOffset, "Success",false);
    }

    @Override
    public void onLoadPageDb(String from, int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPageDB." + pageOffset, from,false);
    }

    @Override
    public void onChannelPreloadSuccess(int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.channelPreload." + pageOffset, "Success",false);
    }

    @Override
    public void onLoadPageDbHasVip(String from, int pageOffset) {
        // Closes with a null label, unlike the other closers.
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPageDBHasVip." + pageOffset, null,false);
    }

    @Override
    public void onProcessMainPreloadStart(String from) {
        // Closes a span whose name carries no page offset, so the name does not vary from page to
        // page.
        LaunchTracer.INSTANCE.endTrace("LongVideo.processMainPreloadStart", from,false);
    }

    @Override
    public void onLoadPageEmpty(String from, int pageOffset, boolean mock) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPage." + pageOffset, "Empty." + from + "." + mock,false);
    }

    @Override
    public void onChannelPreloadError(int pageOffset, Throwable e) {
        // The label is Error followed directly by the Throwable's toString, with no separator
        // between them.
        LaunchTracer.INSTANCE.endTrace("LongVideo.channelPreload." + pageOffset, "Error" + e,false);
    }

    @Override
    public void onChannelPreloadFail(int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.channelPreload." + pageOffset, "Fail",false);
    }

    @Override
    public void onProcessPageEnd(int code, String from, int pageOffset) {
        // The name includes from, so only an onProcessPage call with the same offset and the same
        // from closes it; offset 2 with from net gives LongVideo.processPage.2.net.
        LaunchTracer.INSTANCE.beginTrace("LongVideo.processPage." + pageOffset + "." + from,false);
    }

    @Override
    public void onMainPreloadError(int pageOffset, Throwable e) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.mainPreload." + pageOffset, "Error" + e,false);
    }

    @Override
    public void onChannelPageCreateEnd(int pageOffset) {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.channelPageCreate." + pageOffset,false);
    }

    @Override
    public void onLoadPageError(String from, Throwable e, int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPage." + pageOffset, "Error." + from + "." + e,false);
    }

    @Override
    public void onLoadPage(String from, int pageOffset, boolean mock) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.loadPage." + pageOffset, from + "." + mock,false);
    }

    @Override
    public void onLoadPageEnd(int code, String from, int pageOffset) {
        // This span name uses only the offset, matching the loadPage close calls, so the two names
        // agree.
        LaunchTracer.INSTANCE.beginTrace("LongVideo.loadPage." + pageOffset,false);
    }

    @Override
    public void onProcessPage(int code, String from, int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.processPage." + pageOffset + "." + from, null,false);
    }

    @Override
    public void onPageRender(int code, String from, int pageOffset) {
        LaunchTracer.INSTANCE.endTrace("LongVideo.renderPage." + pageOffset, code + "." + from,false);
        // One render event closes two spans for the offset, both with the label code.from; code
        // 200 with from net gives 200.net.
        LaunchTracer.INSTANCE.endTrace("LongVideo.channelPageCreate." + pageOffset, code + "." + from,false);
    }

    @Override
    public void onPageLoadDb(int code, String from, int pageOffset) {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.loadPageDB." + pageOffset,false);
        // Opens both database spans at once; onLoadPageDb or onLoadPageDbEmpty closes the first,
        // and onLoadPageDbHasVip closes the second.
        LaunchTracer.INSTANCE.beginTrace("LongVideo.loadPageDBHasVip." + pageOffset,false);
    }

    @Override
    public void onChannelPreloadEnd(int pageOffset) {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.channelPreload." + pageOffset,false);
    }

    @Override
    public void onMainPreloadEnd(int pageOffset) {
        LaunchTracer.INSTANCE.beginTrace("LongVideo.mainPreload." + pageOffset,false);
    }
}
