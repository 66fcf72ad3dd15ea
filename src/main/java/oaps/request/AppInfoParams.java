/*
 * Typed getters and chainable setters for app-information entries in the map given to the
 * constructor. Each getter asks WeakParamMap for its key and, when the key is absent, returns -1
 * for numbers or EMPTY_STRING for text. Each setter stores through put and casts the result back
 * for chaining. Some keys are public constants and others are string literals, so a setter and its
 * getter must use the same spelling.
 */
package oaps.request;

import com.cdo.oaps.exception.NotContainsKeyException;

import app.base.WeakParamMap;

import java.util.Map;

public class AppInfoParams extends WeakParamMap {
	
	/** Define: Constants. */
	public static final String KEY_RDT = "rdt";
	public static final String KEY_HLT = "hlt";
	public static final String KEY_VCODE = "vcode";
	public static final String KEY_VNAME = "vname";
	public static final String EMPTY_STRING = "";

	public AppInfoParams(Map<String, Object> map){
		super(map);
	}

	public static AppInfoParams create(Map<String, Object> map) {
		return new AppInfoParams(map);
	}

	public int getVcode(){
		int vcode = -1;
		try {
			// getInt throws NotContainsKeyException for a missing key, which leaves -1 in place.
			vcode = getInt(KEY_VCODE);
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return vcode;
	}

	public String getVname(){
		String vname = EMPTY_STRING;
		try {
            // A stored value that is not a String causes a ClassCastException, which this catch
            // does not handle.
            vname = (String) getOrThrow(AppInfoParams.KEY_VNAME);
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return vname;
	}

	public AppInfoParams setAid(long aid){
		// The "aid" literal must match the key that getAid reads.
		return (AppInfoParams) put("aid", aid);
	}
	public AppInfoParams setName(String appName){
		return (AppInfoParams) put("name", appName);
	}
	public AppInfoParams setSize(long size){
		return (AppInfoParams) put("size", size);
	}
	public AppInfoParams setHlt(int hlt){
		return (AppInfoParams) put(KEY_HLT, hlt);
	}
	public AppInfoParams setPkg(String pkg){
		return (AppInfoParams) put("pkg", pkg);
	}
	public AppInfoParams setRdt(int rdt){
		return (AppInfoParams) put(KEY_RDT, rdt);
	}
	public AppInfoParams setVid(long vid){
		return (AppInfoParams) put("vid", vid);
	}
	public AppInfoParams setVcode(int vcode){
		return (AppInfoParams) put(KEY_VCODE, vcode);
	}
	public AppInfoParams setVname(String vname){
		return (AppInfoParams) put(KEY_VNAME, vname);
	}

	public long getAid(){
		long aid = -1;
		try {
			// The value is read with getLong, matching the long that setAid stores.
			aid = getLong("aid");
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return aid;
	}

	public String getName(){
		String appName = EMPTY_STRING;
		try {
			// The "name" key is shared with setName, and an absent key yields EMPTY_STRING.
			appName = (String) getOrThrow("name");
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return appName;
	}

	public long getSize(){
		long size = -1;
		try {
			size = getLong("size");
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return size;
	}

	public int getHlt(){
		int hlt = -1;
		try {
			hlt = getInt(AppInfoParams.KEY_HLT);
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return hlt;
	}

	public String getPkg(){
		String pkg = EMPTY_STRING;
		try {
			// The "pkg" key is shared with setPkg, and an absent key yields EMPTY_STRING.
			pkg = (String) getOrThrow("pkg");
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return pkg;
	}

	public int getRdt(){
		int rdt = -1;
		try {
			rdt = getInt(KEY_RDT);
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return rdt;
	}

	public long getVid(){
		long vid = -1;
		try {
			// The fallback matches the other numeric getters: -1 when "vid" was never set.
			vid = getLong("vid");
		} catch (NotContainsKeyException e) {
			//UNHANDLED
		}
		return vid;
	}
}
