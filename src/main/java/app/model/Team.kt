/*
 * A NamedItem that passes its name to the base class.
 */
package app.model

class Team(index: Int, name: String) : NamedItem(name)
