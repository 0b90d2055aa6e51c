package l8

import app.compat.VersionedProvider

/**
 * The platform hooks picked once for the running version.
 */
object b_2 {
    val a: m8.a_2 = VersionedProvider()
}
