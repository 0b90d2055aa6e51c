package m8

import app.base.LazyValue
import app.exceptions.SuppressionHelper

/**
 * Platform hooks whose int source is the helper's own sink; newer versions override b().
 */
open class a_2 : SuppressionHelper() {
    open fun b(): LazyValue = createSink()
}
