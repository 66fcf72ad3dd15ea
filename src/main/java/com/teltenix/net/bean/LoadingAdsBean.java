/*
 * Data holder for a loading-screen ad entry: id lists, size, expiry, creative URL and type, and
 * impression and error tracking URLs; toString renders them on one line.
 */
package com.teltenix.net.bean;

import java.util.List;

public class LoadingAdsBean extends MgmiBaseBean{

    public List<Integer> vid;
    public List<Integer> hid;
    public List<Integer> vid_ex;
    public List<Integer> hid_ex;
    /**
     * Boxed types let these fields stay null when they have no value, where int and long fields
     * would default to 0.
     */
    public Integer mid;
    public Integer cid;
    public Integer width;
    public Integer height;
    public Long expire_at;
    public String url;

    
    public String resInfo;		// resize的pic信息
	public String creative_type;
	public List<String> impression;
	public List<String> error;
	public String title;
	public String cre_md5;

    @Override
    public String toString() {
        return "LoadingAdsBean{" +
                "vid=" + vid +
                ", hid=" + hid +
                ", vid_ex=" + vid_ex +
                ", hid_ex=" + hid_ex +
                ", mid=" + mid +
                ", cid=" + cid +
                ", width=" + width +
                ", height=" + height +
                ", expire_at=" + expire_at +
                ", url='" + url + '\'' +
                ", creative_type='" + creative_type + '\'' +
                ", impression=" + impression +
                ", error=" + error +
                ", title='" + title + '\'' +
                ", cre_md5='" + cre_md5 + '\'' +
                '}';
    }
}
