/*
 * Pairs a uniqueId with its mediaInfo text and renders them as the column list and the quoted
 * value list that MediaInfoDao uses to insert into fs_download_media_info.
 */
package app.meltenia;

import android.text.TextUtils;

public class MediaInfoEntity {
    public String uniqueId;
    public String mediaInfo;

    public String getColumnNames() {
        StringBuffer columnNameBuffer = new StringBuffer();
        columnNameBuffer.append("uniqueId,");
        columnNameBuffer.append("mediaInfo");
        return columnNameBuffer.toString();
    }

    /**
     * Both values are quoted, in the same order as getColumnNames. For example, id v1 and info
     * it's give 'v1','it''s'.
     */
    public String getValuesSql() {
        StringBuffer columnNameBuffer = new StringBuffer();
        columnNameBuffer.append(quoteSql(getUniqueId())).append(",");
        columnNameBuffer.append(quoteSql(getMediaInfo()));
        return columnNameBuffer.toString();
    }

    // quotes a value as an SQL string literal, doubling embedded quotes
    public final String quoteSql(String value) {
        return String.format("'%s'", TextUtils.isEmpty(value) ? "" : value.replace("'", "''"));
    }

    public String getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(String mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
