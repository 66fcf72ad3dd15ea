package com.oplus.nearx.cloudconfig.bean

/** One row of a config: the network SDK cloud config's row type. */
typealias CoreEntity = com.heytap.nearx.cloudconfig.bean.CoreEntity
