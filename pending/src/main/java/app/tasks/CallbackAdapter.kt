/*
 * One object serving three callback interfaces: accept seeks a PlayerWrapper forward, call returns
 * its argument cast to String, and create forwards the container to FirebaseSessionsRegistrar.a.
 */
package app.tasks

import actions.Func
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentContainer
import components.ComponentFactory
import mediacommon.Consumer

class CallbackAdapter : Consumer<Any?>, Func<Any?, Any?>, ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? = FirebaseSessionsRegistrar.a(container)

    override fun accept(o: Any?) {
        (o as PlayerWrapper).seekForward()
    }

    /**
     * A null argument fails the !! check with NullPointerException instead of returning null.
     */
    override fun call(o: Any?): Any? = (o as String?)!!
}
