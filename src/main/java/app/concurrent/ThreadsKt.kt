package app.concurrent

/**
 * Gets the current value of this thread-local variable,
 * or returns a newly initialized value by invoking the [default] function and replacing the current value with the return value.
 */
inline fun <T : Any> ThreadLocal<T>.getOrInit(default: () -> T): T = get() ?: default().also { set(it) }


/**
 * A priority of zero or less keeps the inherited priority. With start = false the thread is
 * returned unstarted so the caller can configure it further.
 */
fun createThread(start: Boolean = true,
                 daemon: Boolean = false,
                 loader: ClassLoader? = null,
                 name: String? = null,
                 priority: Int = -1,
                 block: () -> Unit
): Thread = object : Thread() {
    override fun run() = block()
}.apply {
    if (daemon)
        setDaemon(true)
    if (priority > 0)
        setPriority(priority)
    if (name != null)
        setName(name)
    if (loader != null)
        contextClassLoader = loader
    if (start)
        start()
}
