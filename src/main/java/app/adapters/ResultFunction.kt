package app.adapters

/** The result function that ResultAdapter's handle and one-argument call hand their value to (all kinds but 7, 8 and 10). */
interface ResultFunction : (Any?) -> Any?
