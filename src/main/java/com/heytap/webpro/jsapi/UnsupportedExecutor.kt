package com.heytap.webpro.jsapi

class UnsupportedExecutor : AdLoadCallback {

    override fun execute(fragment: AdActionCallback?, apiArguments: CpuArchUtils?, callback: DeviceConnectListener) {
        JsApiResponse.invokeUnsupported(callback)
    }
}
