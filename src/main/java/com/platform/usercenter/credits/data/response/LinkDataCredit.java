package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

/**
 * A link the credits server hands out (dialog button, H5 page): what kind of target, where, in
 * which package, with which title.
 */
public class LinkDataCredit {
    public String linkType;
    public String linkUrl;
    public String packageName;
    public String title;

    /** The same link in the account module's form, for LinkInfoHelp; null stays null. */
    public static LinkDataAccount Credit2AccountData(LinkDataCredit linkDataCredit) {
        if (linkDataCredit == null) {
            return null;
        }
        return new LinkDataAccount(linkDataCredit.linkType, linkDataCredit.linkUrl,
                linkDataCredit.packageName, linkDataCredit.title);
    }
}
