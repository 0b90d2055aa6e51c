/*
 * Open base class that gives subclasses such as Seat and Team a fixed name.
 */
package app.model

open class NamedItem(@JvmField val name: String)
