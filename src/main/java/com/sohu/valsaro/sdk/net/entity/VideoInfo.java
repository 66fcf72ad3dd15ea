/*
 * Mutable holder for one video's metadata: ids, catalogue fields, image links, playback urls for
 * several quality tiers with their ids and sizes, a nested logo layout record and error details.
 * Every instance field is private and is reached only through a getter and setter pair that stores
 * or returns the value unchanged. The accessors do no checks, make no copies and derive no values,
 * and no method calls another. The public string constants spell key names for most fields, but
 * nothing in this class reads them. Unset fields keep Java defaults: zero for numbers, null for
 * strings and for logoInfo.
 */
package com.sohu.valsaro.sdk.net.entity;

/**
 * The class has no constructor besides the implicit no-argument one, so each instance starts with
 * every field at its default. It is then filled by setters in any order, since no setter depends
 * on another.
 */
public class VideoInfo {

    /**
     * Key strings for the plain catalogue fields. Each value equals the snake_case name of the
     * field it matches; for example AID is "aid" for field aid and TV_ID is "tv_id" for field
     * tv_id.
     */
    public static final String AID = "aid";
    public static final String ALBUM_NAME = "album_name";
    public static final String AREA_ID = "area_id";
    public static final String AUDITED_LEVEL = "audited_level";
    public static final String CATE_CODE = "cate_code";
    public static final String CID = "cid";
    public static final String IS_DOWNLOAD = "is_download";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String END_TIME = "end_time";
    public static final String FEE = "fee";
    public static final String HOR_HIGH_PIC = "hor_high_pic";
    public static final String IP_LIMIT = "ip_limit";
    public static final String KEYWORD = "keyword";
    public static final String LATEST_VIDEO_COUNT = "latest_video_count";
    public static final String LIMIT_PLAY = "limit_play";
    public static final String PLAY_COUNT = "play_count";
    public static final String PUBLISH_TIME = "publish_time";
    public static final String SCORE = "score";
    public static final String SECOND_CATE_NAME = "second_cate_name";
    public static final String SITE = "site";
    public static final String SMALL_PIC = "small_pic";
    public static final String START_TIME = "start_time";
    public static final String TIP = "tip";
    public static final String TOTAL_DURATION = "total_duration";
    public static final String TOTAL_VIDEO_COUNT = "total_video_count";
    public static final String TV_ID = "tv_id";
    public static final String UPDATE_TIME = "update_time";
    public static final String URL_HTML5 = "url_html5";
    public static final String VID = "vid";

    /**
     * Each quality tier has a group of four keys: url, variant id, mp4 url and file size. The id
     * key is snake_case ("vid_super"), but its field is camelCase (vidSuper). So for every VID_*
     * tier constant the key text differs from the field name, unlike the base VID, which matches
     * field vid.
     */
    public static final String URL_SUPER = "url_super";
    public static final String VID_SUPER = "vid_super";
    public static final String URL_SUPER_MP4 = "url_super_mp4";
    public static final String FILE_SIZE_SUPER = "file_size_super";

    public static final String URL_HIGH = "url_high";
    public static final String VID_HIGH = "vid_high";
    public static final String URL_HIGH_MP4 = "url_high_mp4";
    public static final String FILE_SIZE_HIGH = "file_size_high";

    public static final String URL_NOR = "url_nor";
    public static final String VID_NOR = "vid_nor";
    public static final String URL_NOR_MP4 = "url_nor_mp4";
    public static final String FILE_SIZE_NOR = "file_size_nor";

    public static final String URL_ORIGINAL = "url_original";
    public static final String VID_ORIGINAL = "vid_original";
    public static final String URL_ORIGINAL_MP4 = "url_original_mp4";
    public static final String FILE_SIZE_ORIGINAL = "file_size_original";

    /**
     * For the 4k and hdr tiers the third key names an h265 url rather than an mp4 one. These two
     * tiers have no mp4 key or field at all.
     */
    public static final String URL_4k = "url_4k";
    public static final String VID_4k = "vid_4k";
    public static final String URL_4k_H265 = "url_4k_h265";
    public static final String FILE_SIZE_4K = "file_size_4k";

    public static final String URL_HDR = "url_hdr";
    public static final String VID_HDR = "vid_hdr";
    public static final String URL_HDR_H265 = "url_hdr_h265";
    public static final String FILE_SIZE_HDR = "file_size_hdr";

    /**
     * The h265 url keys for super, nor, high and original sit here, apart from their tier groups.
     * FILE_SIZE_MOBILE and TV_IS_VR belong to no tier group.
     */
    public static final String URL_SUPER_H265 = "url_super_h265";
    public static final String URL_NOR_H265 = "url_nor_h265";
    public static final String URL_HIGH_H265 = "url_high_h265";
    public static final String URL_ORIGINAL_H265 = "url_original_h265";
    public static final String FILE_SIZE_MOBILE = "file_size_mobile";
    public static final String TV_IS_VR = "tv_is_vr";

    public static final String VER_BIG_PIC = "ver_big_pic";
    public static final String VER_HIGH_PIC = "ver_high_pic";
    public static final String VER_SMALL_PIC = "ver_small_pic";
    public static final String VIDEO_BIG_PIC = "video_big_pic";
    public static final String VIDEO_DESC = "video_desc";
    public static final String VIDEO_NAME = "video_name";
    public static final String VIDEO_ORDER = "video_order";
    public static final String YEAR = "year";
    /**
     * Instance fields follow, one for each key constant above. logoInfo and the three error fields
     * at the end have no key constant.
     */
    private long aid;
    private String album_name;
    private long area_id;
    private int audited_level;
    private String cate_code;
    private long cid;
    /**
     * is_download, fee, ip_limit, limit_play and audited_level are plain ints. The class attaches
     * no range or meaning to them and stores whatever int it is given, including negatives.
     */
    private int is_download;
    private String download_url;
    private long end_time;
    private int fee;
    private String hor_high_pic;
    private int ip_limit;
    private String keyword;
    private int latest_video_count;
    private int limit_play;
    private long play_count;
    /**
     * publish_time and update_time are kept as strings, while start_time and end_time are longs.
     * Any comparison between the two kinds needs a conversion done outside this class.
     */
    private String publish_time;
    /**
     * score and year are held as text, not numbers. Parsing or validating them is left to callers;
     * an empty or malformed string is stored as given.
     */
    private String score;
    private String second_cate_name;
    private int site;
    private String small_pic;
    private long start_time;
    private String tip;
    /**
     * total_duration is the only fractional value in the outer class. It reads 0.0 until set, and
     * as a primitive that default can't be told apart from a real zero duration.
     */
    private double total_duration;
    private int total_video_count;
    private int tv_id;
    private String update_time;
    private String url_html5;

    /**
     * Base video id. Each tier below carries its own id alongside it, and nothing keeps the two in
     * step.
     */
    private long vid;

    private String url_super;
    /**
     * Tier id stored as a long; it reads 0 until setVidSuper is called, and the same holds for the
     * other tiers' ids.
     */
    private long vidSuper;
    private String url_super_mp4;
    private long file_size_super;

    private String url_high;
    private long vidHigh;
    private String url_high_mp4;
    private long file_size_high;

    private String url_nor;
    private long vidNor;
    private String url_nor_mp4;
    private long file_size_nor;

    private String url_original;//原画
    private long vidOriginal;
    private String url_original_mp4;
    private long file_size_original;

    private String url_4k;
    /**
     * The field and its accessors use a capital K (vid4K, getVid4K), while the url and size fields
     * of the same tier use lowercase (url_4k, file_size_4k).
     */
    private long vid4K;
    private String url_4k_h265;
    private long file_size_4k;

    private String url_hdr;
    private long vidHdr;
    private String url_hdr_h265;
    private long file_size_hdr;

    /**
     * url_*_h265 fields for the super, nor, high and original tiers live apart from their groups.
     * Each has only its own getter and setter.
     */
    private String url_super_h265;

    private String url_nor_h265;

    private String url_high_h265;

    private String url_original_h265;

    /**
     * Size value tied to none of the six tiers; it has its own key and accessors.
     */
    private long file_size_mobile;
    private int tv_is_vr;

    private String ver_big_pic;
    private String ver_high_pic;
    private String ver_small_pic;
    private String video_big_pic;
    private String video_desc;
    private String video_name;
    private int video_order;
    private String year;
    /**
     * Nested layout record. It is null until setLogoInfo is called, so callers reading its values
     * must check for null first.
     */
    private LogoInfo logoInfo;

    /**
     * Error details, with no matching key constant. errorCode reads 0 and statusText and errorJson
     * read null before being set; the class never fills them itself.
     */
    private int errorCode;
    private String statusText;
    private String errorJson;

    /**
     * Getters return the stored field as is. For String and LogoInfo fields that is the same
     * reference last passed to the setter.
     */
    public long getAid() {
        return this.aid;
    }

    public String getAlbum_name() {
        return this.album_name;
    }

    public long getArea_id() {
        return this.area_id;
    }

    public int getAudited_level() {
        return this.audited_level;
    }

    public String getCate_code() {
        return this.cate_code;
    }

    public long getCid() {
        return this.cid;
    }

    public String getDownload_url() {
        return this.download_url;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    /**
     * Returns whatever was last set. A value of 0 may mean either an explicit 0 or that
     * setErrorCode was never called.
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorJson() {
        return this.errorJson;
    }

    public int getFee() {
        return this.fee;
    }

    public long getFile_size_4k() {
        return this.file_size_4k;
    }

    public long getFile_size_hdr() {
        return this.file_size_hdr;
    }

    public long getFile_size_high() {
        return this.file_size_high;
    }

    public long getFile_size_mobile() {
        return this.file_size_mobile;
    }

    public long getFile_size_nor() {
        return this.file_size_nor;
    }

    public long getFile_size_original() {
        return this.file_size_original;
    }

    public long getFile_size_super() {
        return this.file_size_super;
    }

    public String getHor_high_pic() {
        return this.hor_high_pic;
    }

    public int getIp_limit() {
        return this.ip_limit;
    }

    public int getIs_download() {
        return this.is_download;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getLatest_video_count() {
        return this.latest_video_count;
    }

    public int getLimit_play() {
        return this.limit_play;
    }

    /**
     * Returns the nested object itself, not a copy. Changes made through the returned LogoInfo are
     * seen by every later call on this VideoInfo.
     */
    public LogoInfo getLogoInfo() {
        return this.logoInfo;
    }

    public long getPlay_count() {
        return this.play_count;
    }

    public String getPublish_time() {
        return this.publish_time;
    }

    public String getScore() {
        return this.score;
    }

    public String getSecond_cate_name() {
        return this.second_cate_name;
    }

    public int getSite() {
        return this.site;
    }

    public String getSmall_pic() {
        return this.small_pic;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public String getTip() {
        return this.tip;
    }

    public double getTotal_duration() {
        return this.total_duration;
    }

    public int getTotal_video_count() {
        return this.total_video_count;
    }

    public int getTv_id() {
        return this.tv_id;
    }

    public int getTv_is_vr() {
        return this.tv_is_vr;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public String getUrl_4k() {
        return this.url_4k;
    }

    public String getUrl_4k_h265() {
        return this.url_4k_h265;
    }

    public String getUrl_hdr() {
        return this.url_hdr;
    }

    public String getUrl_hdr_h265() {
        return this.url_hdr_h265;
    }

    public String getUrl_high() {
        return this.url_high;
    }

    public String getUrl_high_h265() {
        return this.url_high_h265;
    }

    public String getUrl_high_mp4() {
        return this.url_high_mp4;
    }

    public String getUrl_html5() {
        return this.url_html5;
    }

    public String getUrl_nor() {
        return this.url_nor;
    }

    public String getUrl_nor_h265() {
        return this.url_nor_h265;
    }

    public String getUrl_nor_mp4() {
        return this.url_nor_mp4;
    }

    public String getUrl_original() {
        return this.url_original;
    }

    public String getUrl_original_h265() {
        return this.url_original_h265;
    }

    public String getUrl_original_mp4() {
        return this.url_original_mp4;
    }

    public String getUrl_super() {
        return this.url_super;
    }

    public String getUrl_super_h265() {
        return this.url_super_h265;
    }

    public String getUrl_super_mp4() {
        return this.url_super_mp4;
    }

    public String getVer_big_pic() {
        return this.ver_big_pic;
    }

    public String getVer_high_pic() {
        return this.ver_high_pic;
    }

    public String getVer_small_pic() {
        return this.ver_small_pic;
    }

    public long getVid() {
        return this.vid;
    }

    /**
     * Reads the 4k tier id; 0 if setVid4K has not been called.
     */
    public long getVid4K() {
        return this.vid4K;
    }

    public long getVidHdr() {
        return this.vidHdr;
    }

    public long getVidHigh() {
        return this.vidHigh;
    }

    public long getVidNor() {
        return this.vidNor;
    }

    public long getVidOriginal() {
        return this.vidOriginal;
    }

    public long getVidSuper() {
        return this.vidSuper;
    }

    public String getVideo_big_pic() {
        return this.video_big_pic;
    }

    public String getVideo_desc() {
        return this.video_desc;
    }

    public String getVideo_name() {
        return this.video_name;
    }

    public int getVideo_order() {
        return this.video_order;
    }

    public String getYear() {
        return this.year;
    }

    /**
     * Setters assign without checks: null strings and negative numbers are accepted, and a later
     * call simply overwrites an earlier one.
     */
    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public void setAudited_level(int audited_level) {
        this.audited_level = audited_level;
    }

    public void setCate_code(String cate_code) {
        this.cate_code = cate_code;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFile_size_4k(long file_size_4k) {
        this.file_size_4k = file_size_4k;
    }

    public void setFile_size_hdr(long file_size_hdr) {
        this.file_size_hdr = file_size_hdr;
    }

    public void setFile_size_high(long file_size_high) {
        this.file_size_high = file_size_high;
    }

    public void setFile_size_mobile(long file_size_mobile) {
        this.file_size_mobile = file_size_mobile;
    }

    public void setFile_size_nor(long file_size_nor) {
        this.file_size_nor = file_size_nor;
    }

    public void setFile_size_original(long file_size_original) {
        this.file_size_original = file_size_original;
    }

    public void setFile_size_super(long file_size_super) {
        this.file_size_super = file_size_super;
    }

    public void setHor_high_pic(String hor_high_pic) {
        this.hor_high_pic = hor_high_pic;
    }

    public void setIp_limit(int ip_limit) {
        this.ip_limit = ip_limit;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatest_video_count(int latest_video_count) {
        this.latest_video_count = latest_video_count;
    }

    public void setLimit_play(int limit_play) {
        this.limit_play = limit_play;
    }

    /**
     * Stores the given reference. The caller's LogoInfo and this VideoInfo then share one object,
     * and passing null clears it.
     */
    public void setLogoInfo(LogoInfo logoInfo) {
        this.logoInfo = logoInfo;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecond_cate_name(String second_cate_name) {
        this.second_cate_name = second_cate_name;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTotal_duration(double total_duration) {
        this.total_duration = total_duration;
    }

    public void setTotal_video_count(int total_video_count) {
        this.total_video_count = total_video_count;
    }

    public void setTv_id(int tv_id) {
        this.tv_id = tv_id;
    }

    public void setTv_is_vr(int tv_is_vr) {
        this.tv_is_vr = tv_is_vr;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl_4k(String url_4k) {
        this.url_4k = url_4k;
    }

    public void setUrl_4k_h265(String url_4k_h265) {
        this.url_4k_h265 = url_4k_h265;
    }

    public void setUrl_hdr(String url_hdr) {
        this.url_hdr = url_hdr;
    }

    public void setUrl_hdr_h265(String url_hdr_h265) {
        this.url_hdr_h265 = url_hdr_h265;
    }

    public void setUrl_high(String url_high) {
        this.url_high = url_high;
    }

    public void setUrl_high_h265(String url_high_h265) {
        this.url_high_h265 = url_high_h265;
    }

    public void setUrl_high_mp4(String url_high_mp4) {
        this.url_high_mp4 = url_high_mp4;
    }

    public void setUrl_html5(String url_html5) {
        this.url_html5 = url_html5;
    }

    public void setUrl_nor(String url_nor) {
        this.url_nor = url_nor;
    }

    public void setUrl_nor_h265(String url_nor_h265) {
        this.url_nor_h265 = url_nor_h265;
    }

    public void setUrl_nor_mp4(String url_nor_mp4) {
        this.url_nor_mp4 = url_nor_mp4;
    }

    public void setUrl_original(String url_original) {
        this.url_original = url_original;
    }

    public void setUrl_original_h265(String url_original_h265) {
        this.url_original_h265 = url_original_h265;
    }

    public void setUrl_original_mp4(String url_original_mp4) {
        this.url_original_mp4 = url_original_mp4;
    }

    public void setUrl_super(String url_super) {
        this.url_super = url_super;
    }

    public void setUrl_super_h265(String url_super_h265) {
        this.url_super_h265 = url_super_h265;
    }

    public void setUrl_super_mp4(String url_super_mp4) {
        this.url_super_mp4 = url_super_mp4;
    }

    public void setVer_big_pic(String ver_big_pic) {
        this.ver_big_pic = ver_big_pic;
    }

    public void setVer_high_pic(String ver_high_pic) {
        this.ver_high_pic = ver_high_pic;
    }

    public void setVer_small_pic(String ver_small_pic) {
        this.ver_small_pic = ver_small_pic;
    }

    /**
     * Sets only the base id. The per-tier ids (vidSuper, vidHigh and the rest) have their own
     * setters and are not changed here.
     */
    public void setVid(long vid) {
        this.vid = vid;
    }

    public void setVid4K(long vid4K) {
        this.vid4K = vid4K;
    }

    public void setVidHdr(long vidHdr) {
        this.vidHdr = vidHdr;
    }

    public void setVidHigh(long vidHigh) {
        this.vidHigh = vidHigh;
    }

    public void setVidNor(long vidNor) {
        this.vidNor = vidNor;
    }

    public void setVidOriginal(long vidOriginal) {
        this.vidOriginal = vidOriginal;
    }

    public void setVidSuper(long vidSuper) {
        this.vidSuper = vidSuper;
    }

    public void setVideo_big_pic(String video_big_pic) {
        this.video_big_pic = video_big_pic;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_order(int video_order) {
        this.video_order = video_order;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Nested record of six layout values: height, width and two margins as doubles, and logo and
     * logoleft as ints. Being static, it needs no enclosing VideoInfo and can be built on its own,
     * then attached with setLogoInfo.
     */
    public static class LogoInfo {

        private double height;
        private int logo;
        private int logoleft;
        private double side_margin;
        private double top_margin;
        private double width;

        /**
         * Getters and setters work as in the outer class: plain reads and writes, with no unit
         * conversion, bounds or defaults beyond Java's zero.
         */
        public double getHeight() {
            return this.height;
        }

        public int getLogo() {
            return this.logo;
        }

        public int getLogoleft() {
            return this.logoleft;
        }

        public double getSide_margin() {
            return this.side_margin;
        }

        public double getTop_margin() {
            return this.top_margin;
        }

        public double getWidth() {
            return this.width;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setLogo(int logo) {
            this.logo = logo;
        }

        /**
         * Stores any int; the class gives logoleft no allowed range.
         */
        public void setLogoleft(int logoleft) {
            this.logoleft = logoleft;
        }

        public void setSide_margin(double side_margin) {
            this.side_margin = side_margin;
        }

        public void setTop_margin(double top_margin) {
            this.top_margin = top_margin;
        }

        /**
         * Width and height are independent fields, so setting one does not rescale the other.
         */
        public void setWidth(double width) {
            this.width = width;
        }
    }

}
