/*
 * Derives a membership type from the response's benefits. It returns false only for premium
 * members, so filtering with it keeps users who are not premium.
 */
package mediaplayback

import app.repository.MembershipChecker
import app.repository.MembershipType
import qualarel.com.zumbacommons.api.model.UserResponse

object PremiumUserFilter : (UserResponse) -> Boolean {
    override fun invoke(response: UserResponse): Boolean {
        val membershipType = MembershipChecker.fromBenefits(response.benefits)
        // True when the user has no premium membership
        return membershipType != MembershipType.PREMIUM
    }
}
