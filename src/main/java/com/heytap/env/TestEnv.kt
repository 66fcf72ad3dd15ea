package com.heytap.env

import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Test-environment settings of the network modules: the cloud-config test host (set by a debug
 * build, empty otherwise) and the hardcoded test configs shipped as class-path resources under
 * "test/".
 */
object TestEnv {

    @Volatile
    private var cloudConfigTestUrl: String = ""

    @JvmStatic
    fun setCloudConfigUrl(url: String) {
        cloudConfigTestUrl = url
    }

    @JvmStatic
    fun cloudConfigUrl(): String = cloudConfigTestUrl

    @JvmStatic
    fun cloudConfigResource(fileName: String): InputStream {
        return TestEnv::class.java.classLoader?.getResourceAsStream("test/$fileName")
            ?: throw FileNotFoundException("no test config $fileName")
    }
}
