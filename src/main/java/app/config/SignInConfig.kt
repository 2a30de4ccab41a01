package app.config

/**
 * What the sign-in screens are set up with: the component that holds their dependencies.
 */
class SignInConfig(val component: Any)
