/*
 * Declares the stored-play operations: insert one play, count, and read all.
 */
package app.mediaplay

import media.play.MediaPlay

interface MediaPlayDao {

    fun insert(mediaPlay: MediaPlay)

    fun count(): Int

    fun getAll(): List<MediaPlay>
}
