// Stand-in for ConsoleMessage of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: a platform console message under the TBL type.
package com.heytap.tbl.webkit;

public class ConsoleMessage extends android.webkit.ConsoleMessage {

    public ConsoleMessage(String message, String sourceId, int lineNumber, MessageLevel msgLevel) {
        super(message, sourceId, lineNumber, msgLevel);
    }

    static ConsoleMessage toTbl(android.webkit.ConsoleMessage message) {
        if (message == null || message instanceof ConsoleMessage) {
            return (ConsoleMessage) message;
        }
        return new ConsoleMessage(message.message(), message.sourceId(), message.lineNumber(), message.messageLevel());
    }
}
