/*
 * Enumerates resource states, Unknown first at ordinal 0.
 */
package app.rules

enum class ResourceState {
    Unknown, Loaded, Opened, Closed
}
