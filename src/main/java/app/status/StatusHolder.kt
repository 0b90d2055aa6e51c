/*
 * Contract for types that expose a Boolean status as a Signal.
 */
package app.status

import app.signal.Signal

///////////STATUS HOLDER///////////
interface StatusHolder {
    val status: Signal<Boolean>
}
