/*
 * Wraps a SourceRequest, reporting a status that matches the constants below and a hash string.
 */
package com.rallerel.media.p2p;

import app.datasource.SourceRequest;

public interface IP2pTask {
	int  STATUS_NONE = -1;
	int  STATUS_RUNNING = 0;
	int  STATUS_PAUSE = 1;

	SourceRequest getImgoTask();
	int getStatus();
	String getStrHash();
}
