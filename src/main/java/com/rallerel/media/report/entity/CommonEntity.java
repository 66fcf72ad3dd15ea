package com.rallerel.media.report.entity;

import app.annotation.Marker;

/**
 * The fields every player report carries: device, app, network, stream and DRM facts, with the
 * service (business) fields nested.
 */
@Marker
public class CommonEntity {
    public String abt = "";
    public String addrty = "";
    public String afmt = "";
    public String appgn = "";
    public String aver = "";
    public String cdpf = "";
    public String chash = "";
    public String dcpf = "";
    public String def = "";
    public String devci = "";
    public String dnst = "";
    public String drmdi = "";
    public String drmt = "";
    public String drmveri = "";
    public String dsc = "";
    public String emdid = "";
    public String encinfo = "";
    /** Extra common fields the app passes through, as a JSON text. */
    public String exCommonFields;
    public String fhash = "";
    public String flowt = "";
    public String fstime = "";
    public String has_ad = "";
    public String imp4d = "";
    public String iskid = "";
    public String isndn = "";
    public String logver = "";
    public String mf = "";
    public String mod = "";
    public String mpx = "";
    public String net = "";
    public String p2ps = "";
    public String p2pt = "";
    public String pbox = "";
    public String pcdnf = "";
    public String pptp = "";
    public String prottp = "";
    public String proxy = "";
    public String prst = "";
    public String psdkv = "";
    public String pshdrt = "";
    public String psuuid = "";
    public String ptp = "";
    public String rdtp = "";
    public String renvtp = "";
    public String reschg = "";
    public String retry = "";
    public String s2 = "";
    public String s3 = "";
    public String s4k = "";
    public String s4kmf = "";
    public String scid = "";
    public String sctp = "";
    public ServiceEntity service = new ServiceEntity();
    public String sfhdamf = "";
    public String sfhdhmf = "";
    public String shdrt = "";
    public String snum1 = "";
    public String sptp = "";
    public String srpf = "";
    public String srplh = "";
    public String srpll = "";
    public String sshdr = "";
    public String suuid = "";
    public String svds = "";
    public String sver = "";
    public String svtp = "";
    public String tappgn = "";
    public String time = "";
    public String tldls = "";
    public String url = "";
    public String vfmt = "";
    public String vfps = "";
    public String vid = "";
    public String vsri = "";
    public String vtp = "";
    public String wadls = "";
    public String waev = "";
}
