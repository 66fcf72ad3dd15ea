package jsapi.auth

interface PermissionCallback {
    /**
     * 接口权限获取结果的回调
     *
     * @param ifSucc  权限是否获取成功
     * @param message 结果说明
     */
    fun onJsapiPermissionResult(ifSucc: Boolean, message: String = "")
}
