/*
 * Adapts a SourceRequest to IP2pTask: status is the request's type and the hash is its URL, or
 * STATUS_NONE and null when no request is held.
 */
package com.rallerel.media.p2p;

import app.datasource.SourceRequest;

public class P2pTask implements IP2pTask {
	private SourceRequest task;

	public P2pTask(SourceRequest task) {
		this.task = task;
	}

	public static P2pTask build(Object task) {
		// Non-SourceRequest objects throw ClassCastException; null yields an empty task.
		return new P2pTask((SourceRequest) task);
	}

	@Override
	public SourceRequest getImgoTask() {
		return task;
	}

	@Override
	public int getStatus() {
		if (task != null) {
			return task.getType();
		}
		return STATUS_NONE;
	}

	@Override
	public String getStrHash() {
		if (task != null) {
			return task.getUrl();
		}
		return null;
	}
}
