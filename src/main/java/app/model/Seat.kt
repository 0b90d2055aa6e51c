/*
 * A NamedItem with no state of its own beyond the name.
 */
package app.model

class Seat(name: String) : NamedItem(name) {
}
