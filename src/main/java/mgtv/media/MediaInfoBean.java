/*
 * Serializable holder of four media strings that default to empty. Only title and subtitle have
 * accessors, and their setters store any value, including null, as given.
 */
package mgtv.media;

import java.io.Serializable;

public final class MediaInfoBean implements Serializable {

    private String title = "";
    private String subtitle = "";
    private String cover = "";
    private String remark = "";

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
