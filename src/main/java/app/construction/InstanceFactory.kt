package app.construction

/** Gson's object constructor for any type (app.callbacks2.ForwardingCallback's construct). */
typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<Any?>
