/*
 * Holds a process-wide choice between a release server and a test server, with release as the
 * default. baseUrl is resolved on every read, so a call to setCurrentType changes the URL returned
 * by later reads.
 */
package com.heytap.mspsdk.auth.api.network

object Environment {

    private const val RELEASE_URL = "https://oms-forward-cn.service.example"
    private const val TEST_URL = "https://oms-test.service-test.example"
    private var  currentType = Type.Release

    val baseUrl:String
        get() = when(currentType){
            Type.Release -> RELEASE_URL
            Type.Test -> TEST_URL
        }

    fun setCurrentType(env:Type){
        currentType = env
    }


    enum class Type{
        /**
         * 生产环境
         */
        Release,

        /**
         * 测试环境
         */
        Test;
    }
}
