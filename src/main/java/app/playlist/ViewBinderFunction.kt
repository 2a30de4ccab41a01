package app.playlist

/** A view-binding step (ForwardingCallback's accept and call), as the callback classes take it: a plain function. */
typealias ViewBinderFunction = (Any?) -> Any?
