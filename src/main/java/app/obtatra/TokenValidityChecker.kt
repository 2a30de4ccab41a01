package app.obtatra

import app.obtatra.model.TokenResult
import java.util.concurrent.TimeUnit

class TokenValidityChecker() {

    operator fun invoke(
        token: TokenResult,
        callback: CrossAppTokenFinder.TokenFinderCallback
    ) {
        if (!token.token.isNullOrBlank()) {
            val now = System.currentTimeMillis()
            // A token must stay valid for at least two more minutes to be used
            if (TimeUnit.MINUTES.toMillis(2) + now < (token.expireTimestamp)) {
                callback.onTokenFound()
            } else {
                callback.onFailure()
            }
        } else {
            callback.onFailure()
        }
    }
}
