package playerdata;

/**
 * One video for the sohu player layer (VideoPlayer, MidAdVideoView): the address, the video id
 * and site it belongs to (they name the disk-cache folder), where to start, the definition and
 * the caller's extra data.
 */
public class DataSource2 {
    private final String url;
    private final long vid;
    private final int site;
    private final long startPos;
    private final int definition;
    private final String extra;

    public DataSource2(String url, long vid, int site, long startPos, int definition, String extra) {
        this.url = url;
        this.vid = vid;
        this.site = site;
        this.startPos = startPos;
        this.definition = definition;
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return url;
    }

    public long getVid() {
        return vid;
    }

    public int getSite() {
        return site;
    }

    public long getStartPos() {
        return startPos;
    }

    public int getDefinition() {
        return definition;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "DataSource2{url=" + url + ", vid=" + vid + ", site=" + site + ", startPos=" + startPos
                + ", definition=" + definition + ", extra=" + extra + "}";
    }
}
