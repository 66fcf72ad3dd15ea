/*
 * Wraps a list of ticket stub detail entities as one kept data class.
 */
package com.heytap.yoli.data.entity

import androidx.annotation.Keep
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity

@Keep
data class TicketStubListEntity(val list: List<TicketStubDetailEntity>)
