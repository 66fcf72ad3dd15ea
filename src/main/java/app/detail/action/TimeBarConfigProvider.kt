package app.detail.action

interface TimeBarConfigProvider {

    /**
     * 允许显示时间条
     * @return true 允许, false 不允许
     */
    fun getAllowTimeBar(): Boolean
}
