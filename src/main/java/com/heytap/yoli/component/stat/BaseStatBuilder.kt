package com.heytap.yoli.component.stat

/** The statistics builders' base under the name the reporting helpers use. */
typealias BaseStatBuilder = StatReporter2
