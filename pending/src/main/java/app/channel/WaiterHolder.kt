/*
 * Wraps a SelectHandle waiter; toString prints it as WaiterEB(waiter).
 */
package app.channel

import coroutines.SelectHandle

class WaiterHolder(
    val waiter: SelectHandle
)
{

    override fun toString(): String {
        return "WaiterEB($waiter)"
    }
}
