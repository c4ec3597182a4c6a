/*
 * Iterates unsigned longs from first toward last by a signed step, yielding last itself as the
 * final element.
 */
package app.range

@SinceKotlin("1.3")
class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val lastElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps on conversion, and ULong addition wraps too, so step -1 becomes
     * ULong.MAX_VALUE and 5 plus it gives 4.
     */
    private val step = step.toULong()
    private var next = if (hasNext) first else lastElement

    override fun hasNext(): Boolean {
        return this.hasNext
    }

    override fun next(): ULong {
        return nextLong()
    }

    fun nextLong(): ULong {
        val value = this.next
        if (value == this.lastElement) {
            if (!this.hasNext) {
                throw NoSuchElementException()
            }
            this.hasNext = false
        } else {
            this.next += this.step
        }
        return value
    }
}
