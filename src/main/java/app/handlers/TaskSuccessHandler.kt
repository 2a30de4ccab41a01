package app.handlers

/** Handles a task's success value (ForwardingCallback's onSuccess); a plain function. */
typealias TaskSuccessHandler = (Any?) -> Any?
