/*
 * Checked exception carrying the ResultInfo of a failed business response, which callers read back
 * through getInfo.
 */
package com.heytap.yoli.component.error;

import com.heytap.struct.webservice.opb.ResultInfo;

public class ResponseBizFailException extends Exception {
    private ResultInfo info;
    public ResponseBizFailException(ResultInfo info) {
        this.info = info;
    }

    public ResultInfo getInfo() {
        return info;
    }
}
