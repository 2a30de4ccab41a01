package subscriptions

/** A subscription that runs an action when unsubscribed (app.subscriptions.ActionSubscription) under the name its callers use. */
typealias ActionSubscription = app.subscriptions.ActionSubscription
