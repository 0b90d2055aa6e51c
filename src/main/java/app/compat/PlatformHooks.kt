/*
 * Extends SuppressionHelper and exposes its createSink() result as a LazyValue int source through
 * an overridable method.
 */
package app.compat

import app.base.LazyValue
import app.exceptions.SuppressionHelper

/**
 * Platform hooks whose int source is the helper's own sink; newer versions override defaultSource().
 */
open class PlatformHooks : SuppressionHelper() {
    open fun defaultSource(): LazyValue = createSink()
}
