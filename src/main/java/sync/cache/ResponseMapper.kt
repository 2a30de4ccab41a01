/*
 * The selector picks the case: 0 reads a Data.Response's data, 1 sets system-bar insets, 2 tells
 * whether an UrgentMessage has an id, 3 whether a file exists, 4 returns a new object, 5 builds
 * TokensData from a LoginResponse, otherwise the AudioPlayer's player.
 */
package sync.cache

import app.di2.TokenRepository
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl
import app.callbacks2.MultiCaseFunction
import app.user2.TokensData
import qualarel.com.zumbacommons.api.model.LoginResponse
import audio.player.engine.AudioPlayer
import zumba.com.syncplay.firebase.model.UrgentMessage
import java.io.File

class ResponseMapper(private val selector: Int): (Any?) -> Any? {

    /**
     * The repository is not stored; this constructor only selects case 5.
     */
    constructor(repository: TokenRepository) : this(5)

    override fun invoke(value: Any?): Any? = when(selector) {
        0 -> (value as Data.Response<*>).data
        1 -> { (value as InsetterDsl).type(WindowInsetsCompat.Type.systemBars()) { MultiCaseFunction(1).invoke(this) }; Unit }
        // A null message gives false.
        2 -> (value as UrgentMessage?)?.id != null
        3 -> (value as File).exists()
        4 -> Any()
        // A null refreshToken throws NullPointerException here.
        5 -> (value as LoginResponse).run { TokensData(accessToken, expiresIn.toInt(), refreshToken!!) }
        else -> (value as AudioPlayer).getPlayer()
    }
}
