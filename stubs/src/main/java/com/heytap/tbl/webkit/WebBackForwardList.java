// Stand-in for WebBackForwardList of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the platform WebView's list, handed through.
package com.heytap.tbl.webkit;

import android.webkit.WebHistoryItem;

public class WebBackForwardList extends android.webkit.WebBackForwardList {
    final android.webkit.WebBackForwardList sys;

    WebBackForwardList(android.webkit.WebBackForwardList sys) {
        this.sys = sys;
    }

    @Override
    public WebHistoryItem getCurrentItem() {
        return sys.getCurrentItem();
    }

    @Override
    public int getCurrentIndex() {
        return sys.getCurrentIndex();
    }

    @Override
    public WebHistoryItem getItemAtIndex(int index) {
        return sys.getItemAtIndex(index);
    }

    @Override
    public int getSize() {
        return sys.getSize();
    }

    @Override
    protected WebBackForwardList clone() {
        // the platform list is a snapshot that its public methods only read
        return new WebBackForwardList(sys);
    }
}
