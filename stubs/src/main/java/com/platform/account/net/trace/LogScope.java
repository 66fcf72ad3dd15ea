// Stands in for com.platform.account.net.trace.LogScope of the outside account network SDK (no
// registry serves it): the type that app.trace.TraceConfig.logControl() answers with, naming
// which details a trace log line carries. Nothing in the tree reads its members.
package com.platform.account.net.trace;

public class LogScope {
}
