/*
 * Bundles several unrelated one-argument functions behind a single Function1, chosen by the type
 * fixed at construction. Each branch casts p1 to the type it needs, so a wrong argument throws
 * ClassCastException.
 */
package app.playlist2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.TokenResult
import app.login.TokenFragment
import app.ui4.insetTypes
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import com.google.firebase.FirebaseNetworkException
import java.net.UnknownHostException
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.songs
import zumba.com.syncplay.api.model.extensions.associatedVideo

class CaseFunction(private val type:Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Keeps only the playlist's songs whose music has an associatedVideo; the result
                // can be empty.
                val c = p1 as Playlist
                c.songs.filter { it.music.associatedVideo != null }
            }
            1 -> {
                val c = p1 as InsetterApplyTypeDsl
                c.padding(horizontal = true)
                Unit
            }
            2 -> {
                val c = p1 as InsetterDsl
                // Delegates the inset block to MapperFunction(2), which pads the top and both
                // sides.
                c.insetTypes(MapperFunction(2))
                Unit
            }
            3 -> {
                val c = p1 as TokenResult
                val fragment: Fragment = TokenFragment()
                val bundle = Bundle()
                // The TokenResult travels as a Serializable argument under "token", so the
                // fragment can read it back after being recreated.
                bundle.putSerializable("token", c)
                fragment.arguments = bundle
                fragment
            }
            4 -> {
                // Kinds 4 and 5 both return the argument unchanged, but kind 4 first checks that
                // it is a MusicCategory.
                val c = p1 as MusicCategory
                c
            }
            5 -> p1
            6 -> {
                val c = p1 as Boolean
                c.not()
            }
            7 -> {
                val c = p1 as String
                "currentlyPlayingDeviceId: ${c}"
            }
            else -> {
                // true when the failure was caused by a missing network connection
                val c = p1 as Throwable
                // Only the throwable and its direct cause are checked, so a network error wrapped
                // two levels deep gives false.
                c is FirebaseNetworkException
                        || c is UnknownHostException
                        || c.cause is FirebaseNetworkException
                        || c.cause is UnknownHostException
            }
        }
    }
}
