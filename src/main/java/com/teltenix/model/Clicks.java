/*
 * Holds one ad click target built from the clickThrough string and derives from it the label text,
 * icon and jump URL shown to the user. setClickThrough stores the string and resets deepLinkReport
 * to "0". Getters such as getClickText, getIconBackground, isDonwloadType and isFileDownload then
 * call getDeepLink, which runs analyzingDeepLink to split the string with StringUtils2, sort the
 * parts into scheme, market, download and H5 URLs, and check which ones an installed app can open.
 * The outcome is recorded in deepLinkReport, iconType and mClickText. getSmallClickText repeats a
 * similar parse on local variables without touching those fields, and only the per-event
 * click-tracking map and schemeNoticeConfirm go through a Parcel.
 */
package com.teltenix.model;

import android.content.pm.ResolveInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvivel.download.DownloadManager2;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.StringUtils2;
import com.teltenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Clicks implements android.os.Parcelable {
    /**
     * Key used in the tracking map for URLs added or read with a null or empty event.
     */
    private static final String DEFAULT_KEY = "[DEFAULT]";
    private String action;
    private String clickDesc;
    private CharSequence mClickText;
    private int iconType;
    public String MinigromAppid;
    public String MinigromPath;
    public String mDownloadUrl;
    public String mH5Url;
    public String minigromUrl;
    public String mSchemeUrl;//返回给应用的应用跳转地址
    public String marketUrl;
    public String webViewClickUrl; //webview 点击跳转地址
    private boolean isSpecialStyle;
    private boolean isTargetSchemeApkNoInstall;
    private String clickStyle;
    private String clickThrough;

    private boolean isThirdSdkClicks;

    /**
     * Analysis state and outcome: "0" means the click string has not been analysed yet, and
     * analyzingDeepLink replaces it with "4" for a mini-program, "1" for a scheme, "2" for a
     * download or H5 URL, or "3" when nothing matched, so the lazy getters stop re-parsing after
     * the first run.
     */
    public String deepLinkReport = "0";
    private String hid;
    private String vid;

    /**
     * Defaults to 1 and is one of the two values written to a Parcel.
     */
    private int schemeNoticeConfirm=1;
    /**
     * Icon-type codes stored in iconType; getIconBackground also returns UN_KNOW (-1) in place of
     * a drawable id when no icon applies.
     */
    private int UN_KNOW = -1;
    private int SEEDETAIL = 0;
    private int ENTERAPP = 1;
    private int DOWNLOAD = 2;
    private int SHOPCAR = 3;

    /**
     * Reached through getDeepLink or updateDeepLink with a non-empty clickUrl; context is used
     * both for intent resolution and for the resource text of the chosen label.
     */
    private void analyzingDeepLink(Context context, String clickUrl) {
        // Clear earlier results first so a re-run from updateDeepLink or after a new clickThrough
        // does not keep URLs from a previous string.
        mDownloadUrl = null;
        marketUrl = null;
        mSchemeUrl = null;
        mH5Url = null;
        isTargetSchemeApkNoInstall = false;
        String[] value = StringUtils2.splitAdUrls(clickUrl);
        if (value != null && value.length > 0) {
            // Each part lands in one slot, and when two parts fall in the same slot the later one
            // wins. A market part is dropped unless StringUtils2.isSpecialBrand() is true.
            for (int i = 0; i < value.length; i++) {
                String temp = value[i];
                if (StringUtils2.isApkUrl(temp)) {
                    mDownloadUrl = temp;
                } else if (StringUtils2.isMarketUrl(temp)) {
                	if(StringUtils2.isSpecialBrand()){
                		marketUrl = temp;
                	}
                }else if(StringUtils2.isNotHttpUrl(temp)){
                	mSchemeUrl = temp;
                } else {
                    mH5Url = temp;
                }
            }
            
            // minigromUrl is not filled from the split parts here; it is read as already set on
            // the object. It is cleared when no app id can be extracted or nothing resolves the id
            // + "://" scheme, and while it is set the scheme URL is not checked.
            if (minigromUrl != null) {
            	String minigromAppId = StringUtils2.substringBetween(minigromUrl, "MiniProgram://", "?username");
            	//验证是否可以跳转
            	if(minigromAppId != null) {
                    ResolveInfo schemeIntent = AppIntentUtils.resolveViewIntent(context, minigromAppId + "://");
            		if(schemeIntent != null) {
            			// With a path= parameter the user name is cut at the next '&' and the text
            			// after path= becomes MinigromPath; without one, everything after
            			// username= is taken.
            			if (minigromUrl.contains("path=")) {
                            MinigromAppid = StringUtils2.substringBetween(minigromUrl, "username=", "&");
                        } else {
                            MinigromAppid = StringUtils2.substringAfter(minigromUrl, "username=");
                        }
                        if (minigromUrl.contains("path=")) {
                        	MinigromPath = StringUtils2.substringAfter(minigromUrl, "path=");
                        }
            		} else {
            			minigromUrl = null;
            		}
            	} else {
            		minigromUrl = null;
            	}
            	
            }else if(mSchemeUrl != null) {
                // 进一步检查scheme url能不能跳转
                ResolveInfo schemeIntent = AppIntentUtils.resolveViewIntent(context, mSchemeUrl);
                // Fallback chain for an unresolvable scheme: try the market URL and promote it
                // into mSchemeUrl if it resolves. If that also fails both are cleared; with no
                // market URL the scheme is dropped and isTargetSchemeApkNoInstall is raised.
                if (schemeIntent == null) {
                    if (!TextUtils.isEmpty(marketUrl)) {
                        schemeIntent = AppIntentUtils.resolveViewIntent(context, marketUrl);
                        if (schemeIntent != null) {
                	        mSchemeUrl = marketUrl;
                        }else{
                        	marketUrl = null;
                        	mSchemeUrl = null;
                        }
                    }else{
                		isTargetSchemeApkNoInstall = true;
                        mSchemeUrl = null;
                	}
                }
            }else if(marketUrl!=null){
            	// A market URL alone is promoted to mSchemeUrl only when it resolves; otherwise
            	// marketUrl stays set while mSchemeUrl remains null.
            	ResolveInfo marketIntent = AppIntentUtils.resolveViewIntent(context, marketUrl);
            	if(marketIntent!=null){
            		mSchemeUrl = marketUrl;
            	}
            }
        }

        // Picks one outcome in the priority order mini-program, scheme, download, H5, none. With
        // isSpecialStyle every outcome uses the same mgvideo_mail_newer_to_check text, so only
        // iconType and deepLinkReport still differ.
        if (!TextUtils.isEmpty(minigromUrl)) {
            deepLinkReport = "4";
            if (isSpecialStyle) {
            	 mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
            } else {
                mClickText = context.getResources().getText(R.string.immersive_ad_flow_jump);
            }
            iconType = ENTERAPP;
        } else if (!TextUtils.isEmpty(mSchemeUrl)) {
            deepLinkReport = "1";
            if (isSpecialStyle) {
                mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
            } else {
                mClickText = context.getResources().getText(R.string.immersive_ad_flow_open_app);
            }
            iconType = ENTERAPP;
        } else if (!TextUtils.isEmpty(mDownloadUrl)) {
            deepLinkReport = "2";
            // If DownloadManager2 reports the file as already downloaded, the icon is ENTERAPP (1)
            // and mHasDonwload is true; otherwise it is DOWNLOAD (2).
            if (DownloadManager2.getInstance(context).isDownloaded(mDownloadUrl)) {
                mHasDonwload = true;
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_install_now);
                }
                iconType = ENTERAPP;
            } else {
                mHasDonwload = false;
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_download);
                }
                iconType = DOWNLOAD;
            }
        } else if (!TextUtils.isEmpty(mH5Url)) {
            deepLinkReport = "2";
            // For H5 the action code picks the icon: "5" gives SHOPCAR (3), "1" gives DOWNLOAD
            // (2), and "0", "6", "9" or any other value give SEEDETAIL (0), with "9" using its own
            // text. Example: a single http part with action "1" ends with deepLinkReport "2",
            // iconType 2 and the download text.
            if ("5".equals(action)) {
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_buy);
                }
                iconType = SHOPCAR;
            } else if ("0".equals(action)) {
                // h5网页打开
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_see_details);
                }
                iconType = SEEDETAIL;
            } else if ("1".equals(action)) {
                // 下载
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_download);
                }
                iconType = DOWNLOAD;
            } else if ("6".equals(action)) {
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_see_details);
                }
                iconType = SEEDETAIL;
            } else if ("9".equals(action)) {
                if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_make_appionment);
                }
                iconType = SEEDETAIL;
            } else {
                iconType = SEEDETAIL;
                 if (isSpecialStyle) {
                    mClickText = context.getResources().getText(R.string.mgvideo_mail_newer_to_check);
                } else {
                    mClickText = context.getResources().getText(R.string.immersive_ad_flow_see_details);
                }
            }
        } else {
            // No usable URL: mClickText becomes null, so getClickText returns null in this case.
            deepLinkReport = "3";
            mClickText = null;
            iconType = UN_KNOW;
        }
    }

    /**
     * Reads the fields as they stand and does not trigger analysis, so before the first analysis
     * it reflects only values set directly on the public fields.
     */
    public boolean isSchemeNull() {
        return mSchemeUrl == null && minigromUrl == null;
    }
    
	/**
	 * Returns null only for a null map. For a missing key it creates, stores and returns an empty
	 * list, so even a read adds an entry and callers get a list they can append to.
	 */
	private List<String> getListFromMap(Map<String, List<String>> map, String key) {
		if (map == null) return null;
		
		if (TextUtils.isEmpty(key)) {
			key = DEFAULT_KEY;
		}
		
		List<String> urlList = map.get(key);
		if (urlList != null) {
			return urlList;
		} else {
			urlList = new ArrayList<String>();
			map.put(key, urlList);
			return urlList;
		}
	}
	
    /**
     * Per-event click-tracking URLs; a null or empty event maps to DEFAULT_KEY.
     */
    private Map<String, List<String>> mClickTrackingMap = new HashMap<String, List<String>>();

    /**
     * Empty URLs are ignored and a URL already listed for the same event is not added twice; the
     * same URL may still appear under different events.
     */
    public void addClickTracking(String event ,String clickTracking) {
		if (TextUtils.isEmpty(clickTracking)) return;
		
		List<String> urlList = getListFromMap(mClickTrackingMap, event);
		if (urlList != null && !urlList.contains(clickTracking)) {
			urlList.add(clickTracking);
		}
    }

	/**
	 * Checks each list rather than only the map size, because getClickTracking on an unknown event
	 * inserts an empty list.
	 */
	public boolean existClickTracking() {
		if (mClickTrackingMap.isEmpty()) return false;
		for (List<String> urlList : mClickTrackingMap.values()) {
			if (urlList != null && !urlList.isEmpty()) {
				return true;
			}
		}
		return false;
	}

    /**
     * Returns an empty string for a null context. Otherwise the third-SDK flag wins with the
     * see-details text; without it the analysed text is returned, which can be null when no URL
     * matched or clickThrough is empty.
     */
    public CharSequence getClickText(Context mContext){

		if (mContext == null) {
			return "";
		}
        if(isThirdSdkClicks){
        	return mContext.getResources().getText(R.string.immersive_ad_flow_see_details);
        }else{
        	if(deepLinkReport.equals("0")){
        		getDeepLink(mContext);
        	}
        	return mClickText;
        }
    }

    /**
     * Reads the DEFAULT_KEY list; the stored list itself is returned, so changes to it change this
     * object's tracking.
     */
    public List<String> getClickTracking(){
    	return getClickTracking(null);
    }
    
	public List<String> getClickTracking(String event){
		return getListFromMap(mClickTrackingMap, event);
	}
    
  /**
   * webViewClickUrl overrides everything, and the rest follows the same priority as the analysis.
   * It does not trigger analysis, so the scheme, download and H5 fields are filled only after
   * getDeepLink or updateDeepLink has run.
   */
  public String getClickUrl(){
	    if (!TextUtils.isEmpty(webViewClickUrl)) {
	    	return webViewClickUrl;
		}
		if(!TextUtils.isEmpty(minigromUrl)){
  			return minigromUrl;
  		}else if(!TextUtils.isEmpty(mSchemeUrl)){
  			return mSchemeUrl;
  		}else if(!TextUtils.isEmpty(mDownloadUrl)){
  			return mDownloadUrl;
  		}else if(!TextUtils.isEmpty(mH5Url)){
  			return mH5Url;
  		}else{
  			return null;
  		}

    }
    /**
     * Analyses only while deepLinkReport is "0". With an empty clickThrough the text and icon are
     * reset but the code stays "0", so every later lazy getter call checks again.
     */
    public String getDeepLink(Context mContext){
    	
    	String clickUrl = clickThrough;
    	if(!TextUtils.isEmpty(clickUrl)){
    		if(deepLinkReport.equals("0")){
    			analyzingDeepLink(mContext,clickUrl);
    		}
    	}else{
    		iconType = UN_KNOW;
    		mClickText = null;
    	}
    	return deepLinkReport;
    }

    /**
     * 对外暴露图标内容
     */
	public int getIconBackground(boolean isDetailsIconShown ,Context mContext){
		// Lazily analyses first so iconType is current. Each known icon type has two drawables,
		// and the _more variant is chosen only when isDetailsIconShown is true and clickDesc is
		// non-empty. Example: ENTERAPP with clickDesc "x" gives countdown_icon_inform_open_more,
		// or countdown_icon_inform_open when isDetailsIconShown is false; UN_KNOW returns -1.
		if("0".equals(deepLinkReport)){
    		getDeepLink(mContext);
    	}
		if(iconType == SEEDETAIL){
			if(TextUtils.isEmpty(clickDesc) || (!isDetailsIconShown)){
				return R.drawable.countdown_icon_inform;
			}else if(!TextUtils.isEmpty(clickDesc)){
				return R.drawable.countdown_icon_inform_more;
			}
		}else if(iconType == ENTERAPP){
			if(TextUtils.isEmpty(clickDesc) || (!isDetailsIconShown)){
				return R.drawable.countdown_icon_inform_open;
			}else if(!TextUtils.isEmpty(clickDesc)){
				return R.drawable.countdown_icon_inform_open_more;
			}
		}else if(iconType == DOWNLOAD){
			if(TextUtils.isEmpty(clickDesc) || (!isDetailsIconShown)){
				return R.drawable.countdown_icon_inform_download;
			}else if(!TextUtils.isEmpty(clickDesc)){
				return R.drawable.countdown_icon_inform_download_more;
			}
		}else if(iconType == SHOPCAR){
			if(TextUtils.isEmpty(clickDesc) || (!isDetailsIconShown)){
				return R.drawable.countdown_icon_inform_shop;
			}else if(!TextUtils.isEmpty(clickDesc)){
				return R.drawable.countdown_icon_inform_shop_more;
			}
		}else{
			return UN_KNOW;
		}
		return  UN_KNOW;
	}
    

    /**
     * Parses clickThrough again into locals and never writes the analysis fields, so the lazy
     * state is unchanged. Unlike analyzingDeepLink it also recognises mini-program parts through
     * isMiniProgram. mContext is used without a null check, so it must be non-null.
     */
    public DownloadInfoStatus getSmallClickText(final Context mContext, String icon) {
        CharSequence mtext = null;
        String minigromUrl = "";
        String schemeUrl = "";
        String downloadUrl = "";
        String marketUrlTemp = "";
        // Set to 1 once a scheme or market URL is known to resolve; it selects the open-app text
        // below.
        int isDownloadingTemp = 0;
        String h5Url = "";
        DownloadInfoStatus info = new DownloadInfoStatus();
        String clickUrl = clickThrough;
        String[] clickUrlTemp = StringUtils2.splitAdUrls(clickUrl);
        if (clickUrlTemp != null && clickUrlTemp.length > 0) {
            for (int i = 0; i < clickUrlTemp.length; i++) {
                String temp = clickUrlTemp[i];
                if (StringUtils2.isMiniProgram(temp)) {
                    minigromUrl = temp;
                } else if (StringUtils2.isApkUrl(temp)) {
                    downloadUrl = temp;
                } else if (StringUtils2.isMarketUrl(temp)) {
                    if(StringUtils2.isSpecialBrand()){
                    	marketUrlTemp = temp;
                    }
                } else if (StringUtils2.isNotHttpUrl(temp)) {
                	schemeUrl = temp;
                } else {
                    h5Url = temp;
                }
            }
            // Only one branch of checks runs. If a mini-program part exists only it is checked,
            // and any scheme part then keeps isDownloadingTemp at 0.
            if (!TextUtils.isEmpty(minigromUrl)) {
                String minigromAppId = StringUtils2.substringBetween(minigromUrl, "MiniProgram://", "?username");
                if(minigromAppId != null) {
                	//验证是否可以跳转
                    ResolveInfo schemeIntent = AppIntentUtils.resolveViewIntent(mContext, minigromAppId + "://");
                	if(schemeIntent != null) {
                		if (minigromUrl.contains("path=")) {
                        	StringUtils2.substringBetween(minigromUrl, "username=", "&");
                        } else {
                        	StringUtils2.substringAfter(minigromUrl, "username=");
                        }
                        if (minigromUrl.contains("path=")) {
                        	StringUtils2.substringAfter(minigromUrl, "path=");
                        }
                	} else {
                		minigromUrl = null;
                	}
                } else {
                	minigromUrl = null;
                }
            } else if (!TextUtils.isEmpty(schemeUrl)) {
                // 进一步检查scheme url能不能跳转
                ResolveInfo schemeIntent = AppIntentUtils.resolveViewIntent(mContext, schemeUrl);
                if (schemeIntent != null) {
                    isDownloadingTemp = 1;
                } else {
                    if (!TextUtils.isEmpty(marketUrlTemp)) {
                        schemeIntent = AppIntentUtils.resolveViewIntent(mContext, marketUrlTemp);
                        if (schemeIntent != null) {
                            schemeUrl = marketUrlTemp;
                        	isDownloadingTemp = 1;
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(marketUrlTemp)) {
                // 检查市场url能不能跳转
                ResolveInfo marketIntent = AppIntentUtils.resolveViewIntent(mContext, marketUrlTemp);
                if (marketIntent != null) {
                    schemeUrl = marketUrlTemp;
                    isDownloadingTemp = 1;
                }
            }
        }
        // Label priority matches the analysis: mini-program, scheme, download, H5. A scheme
        // recognised by isHiAppLink gets the download text before resolvability is considered, and
        // an unresolved scheme gets the check text.
        if (!TextUtils.isEmpty(minigromUrl)) {
            mtext = mContext.getResources().getText(R.string.webview_ad_flow_open_app);
        } else if (!TextUtils.isEmpty(schemeUrl)) {
            if (StringUtils2.isHiAppLink(schemeUrl)) {
            	mtext = mContext.getResources().getText(R.string.webview_ad_flow_download);
            } else if (isDownloadingTemp != 0) {
            	mtext = mContext.getResources().getText(R.string.webview_ad_flow_open_app);
            } else {
            	mtext = mContext.getResources().getText(R.string.mgvideo_mail_newer_to_check);
            }
        } else if (!TextUtils.isEmpty(downloadUrl)) {
            // An already downloaded file reports status 3 through setIsDownloading; otherwise the
            // status stays as the new DownloadInfoStatus holds it.
            if (DownloadManager2.getInstance(mContext).isDownloaded(downloadUrl)) {
            	mtext = mContext.getResources().getText(R.string.webview_ad_flow_open_app);
            	info.setIsDownloading(3);
            } else {
            	mtext = mContext.getResources().getText(R.string.webview_ad_flow_download);
            }
        } else if (!TextUtils.isEmpty(h5Url)) {
            // For H5 the text is set only when no icon is given; with an icon, or when no part
            // matched, the detail text is null.
            if (TextUtils.isEmpty(icon)) {
            	mtext = mContext.getResources().getText(R.string.mgvideo_mail_newer_to_check);
            }
        }
 
        info.setDetailText(mtext);
        // downloadUrl is an empty string, not null, when no APK part was found.
        info.setDownloadUrl(downloadUrl);
        return info;
    }

    /**
     * True only when the analysis left a download URL and no scheme URL; a mini-program URL is not
     * considered.
     */
    public boolean isDonwloadType(Context mContext){
    	if(deepLinkReport.equals("0")){
    		getDeepLink(mContext);
    	}
    	return TextUtils.isEmpty(mSchemeUrl) && !TextUtils.isEmpty(mDownloadUrl);
    }
    
    /**
     * Written only when the analysis chooses the download branch; other outcomes leave the
     * previous value.
     */
    private boolean mHasDonwload;
    public boolean isFileDownload(Context mContext){
    	if(deepLinkReport.equals("0")){
    		getDeepLink(mContext);
    	}
    	return mHasDonwload;
    }
    
    public String getMinigromAppid() {
        return MinigromAppid;
    }

    public void setMinigromAppid(String minigromAppid) {
    	MinigromAppid = minigromAppid;
    }

    public String getMinigromPath() {
        return MinigromPath;
    }

    public String getWebViewClickUrl() {
        return webViewClickUrl;
    }

    public void setWebViewClickUrl(String webViewClickUrl) {
        this.webViewClickUrl = webViewClickUrl;
    }

    public void setMinigromPath(String minigromPath) {
    	MinigromPath = minigromPath;
    }

    public String getClickScheme() {
        return mSchemeUrl;
    }

    public String getClickMiniprogram() {
        return minigromUrl;
    }

    public String getClickDownload() {
        return mDownloadUrl;
    }

    public void setClickStyle(String style) {
        clickStyle = style;
    }

    public String getClickStyle() {
        return clickStyle;
    }

    public boolean isTargetSchemeApkNoInstall() {
        return isTargetSchemeApkNoInstall;
    }

    public String getClickDesc() {
        return clickDesc;
    }

    public void setClickDesc(String clickDesc) {
        this.clickDesc = clickDesc;
    }

	public String getClickThrough() {
		return clickThrough;
	}

	public void setClickThrough(String clickThrough) {
		this.clickThrough = clickThrough;
		// Resetting the code to "0" makes the next lazy getter analyse the new string.
		deepLinkReport = "0";
	}
	
	/**
	 * Analyses again whatever deepLinkReport holds, so resolvability and download state are
	 * rechecked; does nothing when clickThrough is empty.
	 */
	public void updateDeepLink(Context mContext){
		String clickUrl = clickThrough;
    	if(!TextUtils.isEmpty(clickUrl)){
    		analyzingDeepLink(mContext,clickUrl);
    	}
	}

    public String getDeepLinkReport(){
    	return deepLinkReport;
    }
    
	public void setSchemeNoticeConfirm(int schemeNoticeConfirm) {
		this.schemeNoticeConfirm = schemeNoticeConfirm;
	}
	public int getSchemeNoticeConfirm(){
		return schemeNoticeConfirm;
	}

	/**
	 * Takes effect only at the next analysis; an mClickText already computed keeps its old text.
	 */
	public void setSpecialStyle(boolean isSpecialStyle) {
		this.isSpecialStyle = isSpecialStyle;
	}

	public String getHid() {
		return hid;
	}

    public void setHid(String hid) {
		this.hid = hid;
	}
	
    /**
     * Setting "0" re-enables lazy analysis; any other value stops the getters from analysing.
     */
    public void setDeepLinkReport(String deepLinkReport) {
    	this.deepLinkReport = deepLinkReport;
    }
	
    public String getAction() {
		return action;
	}
    public void setAction(String action) {
		this.action = action;
	}

    private String pre_load;
    public String getPre_load() {
		return pre_load;
	}
    public void setPre_load(String pre_load) {
		this.pre_load = pre_load;
	}

    private String external;
    public String getExternal() {
		return external;
	}
    public void setExternal(String external) {
		this.external = external;
	}

    public void setVid(String vid) {
		this.vid = vid;
	}
    public String getVid() {
		return vid;
	}
	
	/**
	 * One-way switch: nothing here clears it, and once it is set getClickText ignores the analysed
	 * text.
	 */
	public void setClickTextForThirdSdk(){
		isThirdSdkClicks = true;
	}
	
	@Override
	public String toString() {
		return "VideoClicks [clickThrough=" + clickThrough + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only schemeNoticeConfirm and then the tracking map are written, and readClicksFromParcel
        // reads them back in the same order. Every other field starts at its default on the
        // receiving side, for example deepLinkReport "0" and a null clickThrough.
        dest.writeInt(schemeNoticeConfirm);
        dest.writeMap(mClickTrackingMap);
    }

    public static final Parcelable.Creator<Clicks> CREATOR =
            new Parcelable.Creator<Clicks>() {

                public Clicks readClicksFromParcel(Parcel in) {
                	Clicks clicks = new Clicks();
                	clicks.setSchemeNoticeConfirm(in.readInt());
                	clicks.mClickTrackingMap = in.readHashMap(Map.class.getClassLoader());
                    return clicks;
                }

                public Clicks[] newClicksArray(int size) {
                    return new Clicks[size];
                }

                @Override
                public Clicks createFromParcel(Parcel in) {
                    return readClicksFromParcel(in);
                }

                @Override
                public Clicks[] newArray(int size) {
                    return newClicksArray(size);
                }
            };
}
