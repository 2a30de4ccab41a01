package app.view.callbacks

/** A switch step (DispatchingCallback's call, ForwardingCallback2's accept), as the callback classes take it: a plain function. */
typealias SwitchFunction5 = (Any?) -> Any?
