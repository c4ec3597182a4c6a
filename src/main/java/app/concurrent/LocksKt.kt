package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Unlocks even when action throws. lock() sits outside try so a failed lock() is never paired with
 * unlock().
 */
inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    return try {
        action()
    } finally {
        unlock()
    }
}

/**
 * Executes the given [action] under the read lock of this lock.
 */
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val rl = readLock()
    rl.lock()
    try {
        return action()
    } finally {
        rl.unlock()
    }
}


/**
 * Executes the given [action] under the write lock of this lock.
 */
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val rl = this.readLock()
    // 如果写线程没有持有锁，说明没有递归调用，持有读锁直接进入则是线程升级，故先解锁读锁
    // 如果有写锁，说明已经持有写锁，应持有同样的读锁数量
    val n = if (this.writeHoldCount == 0) {
        // 当前线程持有读锁数量
        this.readHoldCount
    } else {
        0
    }
    // 解锁持有的读锁
    for (i in 0 until n) rl.unlock()

    // Asking for the write lock while this thread still holds read locks would block forever,
    // hence the release above.
    val wl = this.writeLock()
    wl.lock()
    return try {
        action()
    } finally {
        // 上锁持有的读锁
        for (i in 0 until n) rl.lock()
        // Read holds are restored before the write lock is freed. Taking read locks while holding
        // the write lock never blocks, but afterwards another writer could get in first.
        wl.unlock()
    }
}
