/*
 * Lists the push-guide triggers, each tagged with an integer action type.
 */
package com.heytap.yoli.push.pushguide

enum class PushGuideAction(val actionType: Int) {
    ACTION_INIT(1),
    ACTION_CLICK_FOLLOW_OR_FAV(2),
}
