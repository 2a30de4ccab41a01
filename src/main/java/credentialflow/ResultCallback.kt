package credentialflow

/** The callback a credential request's successful result is handed to (DispatchingCallback's onSuccess): a plain function. */
typealias ResultCallback = (Any?) -> Any?
