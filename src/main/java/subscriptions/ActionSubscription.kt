package subscriptions

/** The first commit's name for a subscription that runs an action when unsubscribed (app.subscriptions.ActionSubscription). */
typealias ActionSubscription = app.subscriptions.ActionSubscription
