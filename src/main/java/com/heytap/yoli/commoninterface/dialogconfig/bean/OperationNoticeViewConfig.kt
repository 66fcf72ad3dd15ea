/*
 * Adds no fields; it is a distinct subtype that otherwise behaves like BaseDialogConfig.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

class OperationNoticeViewConfig : BaseDialogConfig()
