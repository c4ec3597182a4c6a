/*
 * Wraps a CoroutineScheduler as a coroutine dispatcher: dispatch, yield dispatch and dispatchTask
 * all forward to the current scheduler instance. That instance is built from the constructor's
 * pool sizes, keep-alive and name. restart or recreateScheduler swaps in a new one under the
 * dispatcher's lock.
 */
package app.dispatch.scheduler

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class SchedulerDispatcher(
        @JvmField val corePoolSize: Int = SchedulerDefaults.CORE_POOL_SIZE,
        @JvmField val maxPoolSize: Int = SchedulerDefaults.MAX_POOL_SIZE,
        @JvmField val idleWorkerKeepAliveNs: Long = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS,
        @JvmField val schedulerName: String = "CoroutineScheduler") : ExecutorCoroutineDispatcher() {

    /**
     * Mutable so it can be replaced; executor, close and every dispatch read it at call time.
     */
    @JvmField
    var scheduler = createScheduler()

    override val executor: Executor
        get() = scheduler

    override fun close() {
        scheduler.close()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.l(block)

    /**
     * Same call as dispatch but with tailDispatch = true.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
            scheduler.l(block, tailDispatch = true)

    fun createScheduler(): CoroutineScheduler {
        return CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
    }

    fun dispatchTask(block: Runnable, task: SchedulerTask, tailDispatch: Boolean) {
        scheduler.k(block, task, tailDispatch)
    }

    fun restart() {
        recreateScheduler()
    }

    @Synchronized
    fun shutdownScheduler(timeoutMs: Long) = scheduler.x(timeoutMs)

    // Shuts the current scheduler down and replaces it with a fresh one
    @Synchronized
    fun recreateScheduler() {
        scheduler.x(1000L)
        // Built with the same constructor settings as the first.
        scheduler = createScheduler()

    }

    }
