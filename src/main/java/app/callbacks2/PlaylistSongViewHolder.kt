/*
 * Binds one playlist song row. The scissors icon shows for trimmed songs, the label shows the
 * trimmed length, and the download, downloaded and playable streams update the row while it is
 * bound.
 */
package app.callbacks2

import app.binding.SwipeItemBinding
import app.player.ui.TimeFormatter
import app.mapping.MusicMapper
import app.player.PlayerUiActions
import app.ui4.setVisible
import qualarel.com.zumbacommons.extensions.addTo
import media.list.MusicViewHolder

class PlaylistSongViewHolder(
      binding: SwipeItemBinding,
      enabled: Boolean
) : MusicViewHolder<PlaylistSongAdapterItem>(binding, enabled) {

  override fun getMusicId(item: PlaylistSongAdapterItem): String = item.song.id

  override fun bind(item: PlaylistSongAdapterItem) {
    val songBinding = binding as SwipeItemBinding
    super.bind(item)
    val scissors = songBinding.playlistItemScissorsIv
    val song = item.song
    scissors.setVisible(song.isTrimmed)
    // The duration is narrowed to Int and then integer-divided into whole seconds, so 125900
    // becomes formatDuration(125).
    songBinding.playlistItemDurationTv.text =
            TimeFormatter.formatDuration(MusicMapper.toMusic(song).trimmedDurationMs.toInt() / 1000)
    // The download progress fills the secondary bar, the downloaded state shows the icon, and a
    // song that cannot be played is dimmed (PlayerUiActions kind 1).
    val downloadProgressSubscriber = item.downloadProgress
        .subscribe { progress -> songBinding.secondaryProgressBar.progress = ((progress ?: 0f) * 100).toInt() }
    // Each subscription joins the holder's subscriptions. In the progress mapping above, null
    // counts as 0 and 0.42 becomes 42 after truncation.
    downloadProgressSubscriber.addTo(subscriptions)
    // Only true shows the icon, so null hides it just as false does.
    val visibilitySubscriber = item.isDownloaded.subscribe { songBinding.iconImage.setVisible(it == true) }
    visibilitySubscriber.addTo(subscriptions)
    val enabledSubscriber = item.canBePlayed.subscribe { PlayerUiActions(this, 1).invoke(it) }
    enabledSubscriber.addTo(subscriptions)
  }
}
