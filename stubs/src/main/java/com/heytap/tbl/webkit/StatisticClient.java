// Stand-in for StatisticClient of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the client that WebView.setStatisticClient
// takes; only a TBL core would report to it.
package com.heytap.tbl.webkit;

public class StatisticClient {
}
