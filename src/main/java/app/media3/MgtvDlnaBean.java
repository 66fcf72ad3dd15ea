package app.media3;

/** Cast url of one definition of a Mgtv video. */
public class MgtvDlnaBean extends DlnaInfo2 {
    private final String url;
    private final int definition;
    private final boolean vip;

    public MgtvDlnaBean(String url, int definition, boolean vip) {
        this.url = url == null ? "" : url;
        this.definition = definition;
        this.vip = vip;
    }

    public String getUrl() {
        return url;
    }

    public int getDefinition() {
        return definition;
    }

    public boolean isVip() {
        return vip;
    }
}
