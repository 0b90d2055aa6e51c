/*
 * Picks the default int source for the platform hooks from the Android SDK level: DefaultStrategy
 * below API 24, RandomSource otherwise.
 */
package app.compat

import app.base.DefaultStrategy
import app.base.LazyValue
import app.random.RandomSource

open class VersionedProvider : PlatformHooks() {

    override fun defaultSource(): LazyValue {

        val sdkInt = SdkVersion.sdkInt

        return if (sdkInt != null && sdkInt < 24) {

            // compatibility fallback below API 24
            DefaultStrategy()

        } else {

            // API 24 and above, or unknown version
            RandomSource()
        }
    }

    object SdkVersion {

        /**
         * Null when the class or field can't be read, the value isn't an Int, or it isn't
         * positive, so such runs take the RandomSource branch.
         */
        val sdkInt: Int? = runCatching {

            val klass = Class.forName("android.os.Build\$VERSION")

            val value = klass.getField("SDK_INT").get(null)

            (value as? Int).takeIf { it != null && it > 0 }

        }.getOrNull()
    }
}
