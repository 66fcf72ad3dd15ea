package com.platform.usercenter.newcommon.router;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

/** Turns the account centre's link data into a {@link LinkInfo} that can be opened. */
public final class LinkInfoHelp {

    private LinkInfoHelp() {
    }

    /**
     * Never null: missing data gives a LinkInfo that opens nothing. A link without a type is
     * treated as a web page when it is an http(s) address, else as a deep link.
     */
    public static LinkInfo getLinkInfoFromAccount(Context context, LinkDataAccount data) {
        LinkInfo info = new LinkInfo();
        if (data == null) {
            return info;
        }
        info.linkUrl = data.linkUrl == null ? "" : data.linkUrl;
        info.packageName = data.packageName == null ? "" : data.packageName;
        info.title = data.title == null ? "" : data.title;
        if (!TextUtils.isEmpty(data.linkType)) {
            info.callType = data.linkType;
        } else if (info.linkUrl.startsWith("http://") || info.linkUrl.startsWith("https://")) {
            info.callType = LinkInfo.TYPE_WEB;
        } else {
            info.callType = LinkInfo.TYPE_DEEPLINK;
        }
        return info;
    }
}
