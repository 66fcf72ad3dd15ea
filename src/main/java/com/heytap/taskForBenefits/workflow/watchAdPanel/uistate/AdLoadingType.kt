/*
 * Names the stages of an ad load, including two kinds of failure.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

enum class AdLoadingType {

    NONE,

    Loading,

    SUCCESS,

    NETWORK_ERROR,

    SERVER_ERROR,
}
