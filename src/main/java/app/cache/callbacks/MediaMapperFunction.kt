/*
 * Performs one of six unrelated conversions chosen by kind: 0 tests an ActivityResult, 1 combines
 * a pair of numbers, 2 picks a video track's picture, 3 checks for non-null, 4 wraps a string in
 * SetOperation.Add, and any other kind reports a Throwable from a database delete and returns
 * Unit.
 */
package app.cache.callbacks

import android.app.Activity
import app.activity.results.ActivityResult
import app.download2.SetOperation
import app.ui4.reportError
import app.video.VideoTrack
import qualarel.com.zumbacommons.extensions.isNonNull

/** Shared function object; [kind] selects which mapping it performs. */
class MediaMapperFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            val it = p1 as Throwable
                            reportError("MediaPlaysDbRxDao", "error when deleting from db", it)
                            return Unit
                        } else {
                            val it = p1 as String
                            return SetOperation.Add(it)
                        }
                    } else {
                        return p1.isNonNull()
                    }
                } else {
                    val it = p1 as VideoTrack
                    // thumbnailUrl is used only when image is null.
                    return it.media.image ?: it.media.thumbnailUrl
                }
            } else {
                val it = p1 as Pair<Int, Long>
                // Example: Pair(3, 5000L) gives 5000 - 3 * 1000 = 2000.
                return it.second - it.first * 1000
            }
        } else {
            val it = p1 as ActivityResult
            return it.requestCode == 2 &&
                it.resultCode == Activity.RESULT_OK
        }
    }
}
