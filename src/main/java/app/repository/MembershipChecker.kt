package app.repository

import qualarel.com.zumbacommons.api.model.Benefit

/** The user's membership, read from the benefits of the user response. */
enum class MembershipType {
    PREMIUM,
    BASE,
    DELINQUENT,
    NO_ACCESS
}

/**
 * Reads the membership from the benefits the API returns ({"type": "premium" | "base",
 * "status": "active" | "delinquent"}): an active premium benefit gives PREMIUM, a delinquent one
 * DELINQUENT, a base benefit BASE, and no benefit at all NO_ACCESS.
 */
object MembershipChecker {

    @JvmStatic
    fun membershipOf(benefits: List<Benefit>?): MembershipType {
        val list = benefits.orEmpty()
        return when {
            list.any { it.type == "premium" && it.status != "delinquent" } -> MembershipType.PREMIUM
            list.any { it.status == "delinquent" } -> MembershipType.DELINQUENT
            list.any { it.type == "base" } -> MembershipType.BASE
            else -> MembershipType.NO_ACCESS
        }
    }

    /** Same as [membershipOf]. */
    @JvmStatic
    fun fromBenefits(benefits: List<Benefit>?): MembershipType = membershipOf(benefits)
}
