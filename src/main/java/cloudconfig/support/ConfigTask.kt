package cloudconfig.support

/** One step of handling a config (its downloaded data in, its result out). */
interface ConfigTask<In, Out> {
    fun process(): Out
    fun configId(): String
}
