/*
 * Carries one offline download request: the cm_code and ce_code identifiers, the user id, the
 * chosen Definition and a canDownload flag, with JSON support from BaseJson. addDownloadTask
 * rejects the request unless cm_code, ce_code, uid and definition are set and canDownload is true.
 */
package com.milavia.xm.download;

import android.text.TextUtils;

import com.milavia.xm.Definition;
import com.obrilor.video.entity.BaseJson;

public class ExtraMediaInfo extends BaseJson{

    public String    cm_code;
    public String    ce_code;
    public String    uid;
    public Definition definition;
    /**
     * Defaults to true, so a download is allowed unless setCanDownload(false) is called.
     */
    public boolean   canDownload = true;


    public ExtraMediaInfo() {
    }

    public ExtraMediaInfo(String cm_code, String ce_code, Definition definition) {
        this.cm_code    = cm_code;
        this.ce_code    = ce_code;
        this.definition = definition;
    }

    public String getCe_code() {
        return ce_code;
    }

    public String getCm_code() {
        return cm_code;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getUid() {
        return uid;
    }

    public void setCanDownload(boolean isVip) {
        this.canDownload = isVip;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCe_code(String ce_code) {
        this.ce_code = ce_code;
    }

    public void setCm_code(String cm_code) {
        this.cm_code = cm_code;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * True when ce_code is non-null and non-empty; no other field is checked here.
     */
    public boolean isOk(){
        return !TextUtils.isEmpty(ce_code);
    }
}
