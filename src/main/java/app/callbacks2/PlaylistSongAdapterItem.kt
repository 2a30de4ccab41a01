/*
 * A list row for one playlist song that sends the song to the given observers on a music click or
 * a more click, and hands the list its favorite, session-track, progress and playable observables.
 * Row identity for list diffing rests on the song id alone, while content sameness rests on song
 * equality. Equality and hashing cover all nine constructor values, so two rows built with
 * different observers or observables differ.
 */
package app.callbacks2

import app.list.ListItem
import ui.adapteritems.BaseMusicAdapterItem
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.PlaylistSong

class PlaylistSongAdapterItem(
    val song: PlaylistSong,
    val songClick: rx.Observer<PlaylistSong>,
    val moreClick: rx.Observer<PlaylistSong>,
    override val isFavoriteObservable: Observable<Boolean>,
    override val sessionTrackObservable: Observable<AudioTrack?>,
    override val songProgress: Observable<Float?>,
    val downloadProgress: Observable<Float?>,
    val isDownloaded: Observable<Boolean?>,
    val canBePlayed: Observable<Boolean>) : BaseMusicAdapterItem() {

  /**
   * Taken once from the song at construction.
   */
  override val music: Music = song.music


  /**
   * A swipe does nothing on this row.
   */
  override fun onSwipe() {
  }

  override fun onMoreClick() {
    moreClick.onNext(song)
  }

  fun sessionTrack(): Observable<AudioTrack?> {
    return this.sessionTrackObservable
  }

  fun progress(): Observable<Float?> {
    return this.songProgress
  }

  fun isFavorite(): Observable<Boolean> {
    return this.isFavoriteObservable
  }

  override fun onMusicClick() {
    songClick.onNext(song)
  }

  /**
   * Rows of any other type are never the same item.
   */
  override fun isSameItemAs(other: ListItem): Boolean {
    return other is PlaylistSongAdapterItem && other.song.id == this.song.id
  }

  override fun isSameContentAs(other: ListItem): Boolean {
    // The list adapter asks this of rows of any type (the offline row too): those are other rows.
    val otherSong = (other as? PlaylistSongAdapterItem)?.song ?: return false
    return this.song == otherSong
  }

  /**
   * Checks the same nine values that hashCode combines, so equal rows hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is PlaylistSongAdapterItem) {
        if (song == other.song && songClick == other.songClick && moreClick == other.moreClick
            && isFavoriteObservable == other.isFavoriteObservable
            && sessionTrackObservable == other.sessionTrackObservable
            && songProgress == other.songProgress && downloadProgress == other.downloadProgress
            && isDownloaded == other.isDownloaded && canBePlayed == other.canBePlayed) {
          return true
        }
      }
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each step adds the next value's hash to the running total and multiplies by 31, with Int
    // overflow wrapping: song hash 1 and click hash 2 give 31, then (2 + 31) * 31 = 1023.
    val songHash = song.hashCode() * 31
    val songClickHash = (songClick.hashCode() + songHash) * 31
    val moreClickHash = (moreClick.hashCode() + songClickHash) * 31
    val favoriteHash = (isFavoriteObservable.hashCode() + moreClickHash) * 31
    val sessionTrackHash = (sessionTrackObservable.hashCode() + favoriteHash) * 31
    val songProgressHash = (songProgress.hashCode() + sessionTrackHash) * 31
    val downloadProgressHash = (downloadProgress.hashCode() + songProgressHash) * 31
    val downloadedHash = (isDownloaded.hashCode() + downloadProgressHash) * 31
    return (canBePlayed.hashCode() + downloadedHash) * 31
  }

  override fun toString(): String {
    // The trailing swipeAction=null is fixed text, not a field.
    return "PlaylistSongAdapterItem(song=" + song + ", songClick=" + songClick + ", moreClick=" + moreClick +
        ", isFavoriteObservable=" + isFavoriteObservable + ", sessionTrackObservable=" + sessionTrackObservable +
        ", songProgress=" + songProgress + ", downloadProgress=" + downloadProgress +
        ", isDownloaded=" + isDownloaded + ", canBePlayed=" + canBePlayed + ", swipeAction=null)"
  }
}
