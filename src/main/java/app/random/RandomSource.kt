/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator.
 */
package app.random

import app.base.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : RandomBase() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
