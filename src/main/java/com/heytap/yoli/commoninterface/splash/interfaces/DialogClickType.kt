/*
 * Lists the outcomes a dialog click can report, each carrying its own string value.
 */
package com.heytap.yoli.commoninterface.splash.interfaces

enum class DialogClickType(val value: String) {
    AGREE("agree"),
    INCOGNITO("incognito"),
    DISAGREE("disagree"),
    IGNORE("ignore"),
    TO_SET("toSet"),
    CLOSE("close"),
    CONTINUE("continue"),
    BACK("back"),
    GOT_IT("got_it"),
    UNKNOWN("unknown");
}
