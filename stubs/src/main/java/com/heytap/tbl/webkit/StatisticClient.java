// Stand-in for StatisticClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the type that WebView.setStatisticClient takes; only a TBL core would call it.
package com.heytap.tbl.webkit;

public interface StatisticClient {
}
