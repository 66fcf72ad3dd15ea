package com.oplus.nearx.cloudconfig.bean

import okio.BufferedSink
import okio.GzipSource
import okio.Okio
import okio.Sink
import okio.Source
import java.io.File

/** The oplus cloud config's file streams (okio). */
object IoUtils {
    @JvmStatic
    fun sink(file: File): Sink = Okio.sink(file)

    @JvmStatic
    fun buffer(sink: Sink): BufferedSink = Okio.buffer(sink)

    @JvmStatic
    fun source(file: File): Source = Okio.source(file)

    /** The gunzipped form of [source]. */
    @JvmStatic
    fun gzip(source: Source): GzipSource = GzipSource(source)
}
