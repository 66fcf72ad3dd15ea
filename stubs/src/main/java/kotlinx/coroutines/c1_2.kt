// Stands in for kotlinx.coroutines.c1_2, the shrunk accessor of the coroutine dispatchers that the
// app's own build of kotlinx-coroutines carried (no registry serves it): a() is Dispatchers.Default,
// b() Dispatchers.Main and c() Dispatchers.IO.
@file:Suppress("ClassName")

package kotlinx.coroutines

object c1_2 {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun b(): MainCoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.IO
}
