/*
 * Keeps one process-wide AdCache that maps a string token to a list of AdSize2 records (height,
 * width, duration). store and load go through a private lock. The listener and callback methods
 * pass straight through to the single EventDispatcher the instance owns.
 */
package com.teltenix.ads.api.creative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCache  {
	
	/**
	 * Keys are the tokens given to store, and a later store with the same token replaces the
	 * earlier list.
	 */
	private Map<String, List<AdSize2>> cache;
	private final Object lock = new Object();
	private EventDispatcher observers;
	private int generation = 0;
	
	private static volatile AdCache instance;
	private AdCache() {
		this.cache = new HashMap<String, List<AdSize2>>(); 
		this.observers = new EventDispatcher();
	}
	
	/**
	 * Double-checked lazy init. The field is volatile, so other threads see a fully constructed
	 * instance.
	 */
	public static AdCache getInstance() {
		if (instance == null) {
			synchronized (AdCache.class) {
				if (instance == null) {
					instance = new AdCache();
				}
			}
		}
		return instance;
	}
	 
	
	/**
	 * The register and attach methods only forward to the EventDispatcher created in the
	 * constructor; this class holds no listener state of its own.
	 */
	public void registerListener(EventDispatcher.EventMessage msg) {
		this.observers.postHide(msg);
	}
	
	public void unregisterListener(EventDispatcher.EventMessage obs) {
		this.observers.postChange(obs);
	}
	
	public void registerCallback(EventDispatcher.DispatchListener callback) {
		this.observers.removeListener(callback);
	}

	
	public int cacheSize() {
		return this.cache.size();
	}
	
	public void clear() {
		if (this.cache.size() == 0) {
			return;
		}
		
		synchronized (this.lock) {
			cache.clear();
		}
	}
	
	public void attachListener(EventDispatcher.EventMessage msg) {
		this.observers.postViewShow(msg);
	}
	
	public void attachCallback(EventDispatcher.DispatchListener callback) {
		this.observers.addListener(callback);
	}
	
	public void store(List<AdSize2> creativeSets, String token) {
		synchronized (this.lock) {
			cache.put(token, creativeSets);
		}
	}
	
	
	public List<AdSize2> load(String token) {
		List<AdSize2> creativeList = null;
		synchronized (this.lock) {
			 creativeList = cache.get(token);
			 // A missing token gives a fresh empty list that is not put into the map, so callers
			 // never get null, and each load of an unknown token returns a different list.
			 if (creativeList == null) {
				 creativeList = new ArrayList<AdSize2>();
			 }
		}
		return creativeList;
				
	}
	public static class AdSize2 {
		public int height;
		public int width;
		public int duration;
		
	}

}
