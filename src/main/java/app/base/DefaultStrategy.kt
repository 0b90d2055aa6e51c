/*
 * Backs RandomBase with one Random per thread, created lazily on that thread's first draw.
 */
package app.base

import java.util.Random

/**
 * Gives every thread a Random of its own, for versions without ThreadLocalRandom.
 */
class DefaultStrategy : RandomBase() {

    private val local = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = local.get()
}
