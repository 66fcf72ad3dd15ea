package com.rallerel.imgo.data;

import com.rallerel.imgo.net.RequestParams;

/**
 * One live play ("aplay") record of the play data report (AplayReporter.reportLivePlay).
 */
public class LiveAPlayData extends CommonData {

    private String act;
    private String fpid;
    private String fpn;
    private int p2p;
    private String liveId;
    private String activeid;
    private String sid;
    private String lid;
    private int isad;
    private String suuid;
    private int pay;
    private String url;
    private String cdnip;
    private int acp;
    private int pt;
    private int def;
    private String ch;
    private int ct;
    private String fpa;

    /** The common fields, then this record's own ones (null ones too). */
    @Override
    public RequestParams createBaseRequestParams() {
        RequestParams params = super.createBaseRequestParams();
        params.put("act", act);
        params.put("fpid", fpid);
        params.put("fpn", fpn);
        params.put("p2p", p2p);
        params.put("liveid", liveId);
        params.put("activeid", activeid);
        params.put("sid", sid);
        params.put("lid", lid);
        params.put("isad", isad);
        params.put("suuid", suuid);
        params.put("pay", pay);
        params.put("url", url);
        params.put("cdnip", cdnip);
        params.put("acp", acp);
        params.put("pt", pt);
        params.put("def", def);
        params.put("ch", ch);
        params.put("ct", ct);
        params.put("fpa", fpa);
        return params;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setFpid(String fpid) {
        this.fpid = fpid;
    }

    public void setFpn(String fpn) {
        this.fpn = fpn;
    }

    public void setP2p(int p2p) {
        this.p2p = p2p;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public void setSuuid(String suuid) {
        this.suuid = suuid;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCdnip(String cdnip) {
        this.cdnip = cdnip;
    }

    public void setAcp(int acp) {
        this.acp = acp;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setFpa(String fpa) {
        this.fpa = fpa;
    }
}
