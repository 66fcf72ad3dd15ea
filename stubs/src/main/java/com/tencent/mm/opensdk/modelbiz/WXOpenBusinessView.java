// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android), the members this
// project calls. No WeChat app is reachable from here: the API reports it as not installed and
// sends nothing.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXOpenBusinessView {

    public static final class Req extends BaseReq {
        public String businessType;
        public String query;
        public String extInfo;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW;
        }

        @Override
        public boolean checkArgs() {
            return businessType != null && !businessType.isEmpty();
        }
    }

    public static final class Resp extends BaseResp {
        public String extMsg;
        public String businessType;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW;
        }
    }
}
