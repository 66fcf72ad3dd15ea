// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.logger;

public interface ILoggerAdapter {
    int println(int priority, String tag, String msg);

    boolean isLoggable(int priority);
}
