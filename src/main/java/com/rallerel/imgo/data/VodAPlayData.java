package com.rallerel.imgo.data;

import com.rallerel.imgo.net.RequestParams;

/**
 * One vod play ("aplay") record of the play data report (AplayReporter.reportVodPlay):
 * what was played, from where, how, and how long each start-up stage took.
 */
public class VodAPlayData extends CommonData {

    private String act;
    private String vid;
    private String fpid;
    private String fpn;
    private int p2p;
    private String suuid;
    private int pay;
    private String url;
    private String cdnip;
    private int ap;
    private int acp;
    private int pt;
    private int def;
    private String ch;
    private String plid;
    private String cid;
    private int ct;
    private String fpa;
    private String cpn;
    private String bdid;
    private String bsid;
    private int isad;
    private String sumt;
    private String hsumt;
    private String firstt;
    private String adt;
    private String twot;
    private String threet;
    private String pret;
    private String isftm;
    private String isqs;
    private String isqst;
    private String isaps;
    private String cdtp;
    private String p2pt;
    private String mp;

    /** The common fields, then this record's own ones (null ones too). */
    @Override
    public RequestParams createBaseRequestParams() {
        RequestParams params = super.createBaseRequestParams();
        params.put("act", act);
        params.put("vid", vid);
        params.put("fpid", fpid);
        params.put("fpn", fpn);
        params.put("p2p", p2p);
        params.put("suuid", suuid);
        params.put("pay", pay);
        params.put("url", url);
        params.put("cdnip", cdnip);
        params.put("ap", ap);
        params.put("acp", acp);
        params.put("pt", pt);
        params.put("def", def);
        params.put("ch", ch);
        params.put("plid", plid);
        params.put("cid", cid);
        params.put("ct", ct);
        params.put("fpa", fpa);
        params.put("cpn", cpn);
        params.put("bdid", bdid);
        params.put("bsid", bsid);
        params.put("isad", isad);
        params.put("sumt", sumt);
        params.put("hsumt", hsumt);
        params.put("firstt", firstt);
        params.put("adt", adt);
        params.put("twot", twot);
        params.put("threet", threet);
        params.put("pret", pret);
        params.put("isftm", isftm);
        params.put("isqs", isqs);
        params.put("isqst", isqst);
        params.put("isaps", isaps);
        params.put("cdtp", cdtp);
        params.put("p2pt", p2pt);
        params.put("mp", mp);
        return params;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setVid(String vid) {
        this.vid = vid;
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

    public void setAp(int ap) {
        this.ap = ap;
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

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setFpa(String fpa) {
        this.fpa = fpa;
    }

    public void setCpn(String cpn) {
        this.cpn = cpn;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public void setSumt(String sumt) {
        this.sumt = sumt;
    }

    public void setHsumt(String hsumt) {
        this.hsumt = hsumt;
    }

    public void setFirstt(String firstt) {
        this.firstt = firstt;
    }

    public void setAdt(String adt) {
        this.adt = adt;
    }

    public void setTwot(String twot) {
        this.twot = twot;
    }

    public void setThreet(String threet) {
        this.threet = threet;
    }

    public void setPret(String pret) {
        this.pret = pret;
    }

    public void setIsftm(String isftm) {
        this.isftm = isftm;
    }

    public void setIsqs(String isqs) {
        this.isqs = isqs;
    }

    public void setIsqst(String isqst) {
        this.isqst = isqst;
    }

    public void setIsaps(String isaps) {
        this.isaps = isaps;
    }

    public void setCdtp(String cdtp) {
        this.cdtp = cdtp;
    }

    public void setP2pt(String p2pt) {
        this.p2pt = p2pt;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }
}
