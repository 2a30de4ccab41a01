package app.login

/** The first commit's name (in this package) for the cross-app welcome screen a found token opens ([app.login3.CrossAppWelcomeFragment]). */
typealias TokenFragment = app.login3.CrossAppWelcomeFragment
