package app.login

import app.user2.User

/**
 * Maps a user profile to the matching login result.
 */
interface AccessTypeMapper {
    /**
     * Any result other than Success makes the login flow clear the stored session.
     */
    fun map(userProfile: User): LoginResult
}
