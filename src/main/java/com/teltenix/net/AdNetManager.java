/*
 * Holds one process-wide EventDispatcher built from an AdTrackingReporter and a RequestReporter,
 * both given the application context from AdGlobalContext. getInstance creates the shared manager
 * lazily under a class lock, and getRequestClient returns its dispatcher, rebuilding it if the
 * field is null.
 */
package com.teltenix.net;

import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.report.AdTrackingReporter;
import com.teltenix.report.EventDispatcher;
import com.teltenix.report.RequestReporter;

public class AdNetManager {
	private EventDispatcher requestClient;
	private static AdNetManager instance;

	public static AdNetManager getInstance() {
		if (instance == null) {
			synchronized (AdNetManager.class) {
				// Checked again inside the lock so that two threads passing the first check
				// together build only one manager.
				if(instance == null){
					instance = new AdNetManager();
				}
			}
		}

		return instance;
	}

	public AdNetManager() {

		this.requestClient = new EventDispatcher(new AdTrackingReporter<>(AdGlobalContext.getAppContext()),
				new RequestReporter<>(AdGlobalContext.getAppContext()));
	}

	public EventDispatcher getRequestClient() {
		if(requestClient==null){
			requestClient=new EventDispatcher(new AdTrackingReporter<>(AdGlobalContext.getAppContext()),
					new RequestReporter<>(AdGlobalContext.getAppContext()));
		}
		return requestClient;
	}
	
}
