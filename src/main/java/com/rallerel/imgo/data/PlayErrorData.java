package com.rallerel.imgo.data;

import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.net.RequestParams;

/**
 * Error report record; the constructor fixes bid and logtype, and every other field stays null
 * until set.
 */
public class PlayErrorData extends CommonData {
	private String logtype;
	private String cpn;
	private String sptype;
	private String vid;
	private String isqs;
	private String spec;
	private String lob;
	private String suuid;

	public PlayErrorData() {
		setBid("27.4.2");
		setLogtype("sperr");
		// The page code is taken from the PlaySession singleton when the object is built, not when
		// it is sent, so an object built early reports the page current at that moment.
		setCpn(PlaySession.getInstance().getReportPageCode(false, true));
	}

	/**
	 * Adds this class's eight fields on top of the base parameters, and adds them even when a
	 * field is still null.
	 */
	public RequestParams getRequestParams() {
		RequestParams params = createBaseRequestParams();
		params.put("logtype", logtype);
		params.put("cpn", cpn);
		params.put("sptype", sptype);
		params.put("vid", vid);
		params.put("isqs", isqs);
		params.put("spec", spec);
		params.put("lob", lob);
		params.put("suuid", suuid);
		return params;
	}

	/**
	 * @return the cpn
	 */
	public String getCpn() {
		return cpn;
	}

	/**
	 * @return the isqs
	 */
	public String getIsqs() {
		return isqs;
	}

	/**
	 * @return the lob
	 */
	public String getLob() {
		return lob;
	}

	/**
	 * @return the logtype
	 */
	public String getLogtype() {
		return logtype;
	}

	/**
	 * @return the spec
	 */
	public String getSpec() {
		return spec;
	}

	/**
	 * @return the sptype
	 */
	public String getSptype() {
		return sptype;
	}

	/**
	 * @return the suuid
	 */
	public String getSuuid() {
		return suuid;
	}

	/**
	 * @return the vid
	 */
	public String getVid() {
		return vid;
	}

	/**
	 * @param cpn
	 *            the cpn to set
	 */
	public void setCpn(String cpn) {
		this.cpn = cpn;
	}

	/**
	 * @param isqs
	 *            the isqs to set
	 */
	public void setIsqs(String isqs) {
		this.isqs = isqs;
	}

	/**
	 * @param lob
	 *            the lob to set
	 */
	public void setLob(String lob) {
		this.lob = lob;
	}

	/**
	 * @param logtype
	 *            the logtype to set
	 */
	public void setLogtype(String logtype) {
		this.logtype = logtype;
	}

	/**
	 * @param spec
	 *            the spec to set
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}

	/**
	 * @param sptype
	 *            the sptype to set
	 */
	public void setSptype(String sptype) {
		this.sptype = sptype;
	}

	/**
	 * @param suuid
	 *            the suuid to set
	 */
	public void setSuuid(String suuid) {
		this.suuid = suuid;
	}

	/**
	 * @param vid
	 *            the vid to set
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}
}
