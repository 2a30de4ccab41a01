package lambdas

/** The condition lambdas that app.audiosession.ActionAdapter kind 19 and SelectorAdapter kinds 2 and 10 run. */
typealias ConditionLambdas = (Any?) -> Any?
