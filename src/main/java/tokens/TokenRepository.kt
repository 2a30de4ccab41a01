package tokens

import app.obtatra.model.TokenResult
import com.meldetor.auth.ipcservice.AmazonGatewayServiceImpl
import io.reactivex.Single
import result.ResultStatus

/**
 * This app's sign-in as the token service hands it to sibling apps: the stored access token with its expiry, and the
 * signed-in user's name, first name and photo.
 */
internal class TokenRepository(private val gateway: AmazonGatewayServiceImpl) {

    /** The token of the signed-in user; an error when nobody is signed in or the profile can't be read. */
    fun amazon(): Single<TokenResult> {
        val token = gateway.accessToken ?: return Single.error(IllegalStateException("Nobody is signed in"))
        return gateway.user().map { result ->
            when (result) {
                is ResultStatus.Success -> with(result.value) {
                    TokenResult(gateway.expiresAt, token, gateway.packageName, username, firstName, avatarUrl)
                }
                is ResultStatus.Failure -> throw result.value.error ?: IllegalStateException("No profile")
            }
        }
    }
}
