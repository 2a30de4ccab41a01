package app.login

import app.user2.User

/**
 * A user with a benefit may use the app; one without is asked to upgrade.
 */
class BenefitAccessTypeMapper : AccessTypeMapper {
    override fun map(userProfile: User): LoginResult =
        if (userProfile.benefitSlugs.isNullOrEmpty()) {
            LoginResult.Loading
        } else {
            LoginResult.Success(userProfile.firstName ?: userProfile.username)
        }
}
