package databinding

/** The forgot-password screen's binding under the name its callers use. */
typealias ActivityForgotPasswordBinding = zumba.com.syncplay.databinding.ActivityForgotPasswordBinding
