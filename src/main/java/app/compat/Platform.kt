/*
 * Creates the shared hooks once, as a VersionedProvider, when Platform is first accessed.
 */
package app.compat

/**
 * The platform hooks picked once for the running version.
 */
object Platform {
    val hooks: PlatformHooks = VersionedProvider()
}
