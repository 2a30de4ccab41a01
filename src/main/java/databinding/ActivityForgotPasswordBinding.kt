package databinding

/** The first commit's name for the forgot-password screen's binding. */
typealias ActivityForgotPasswordBinding = zumba.com.syncplay.databinding.ActivityForgotPasswordBinding
