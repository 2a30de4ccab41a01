package app.callbacks2

import app.adapteritems.MusicAdapterItem
import app.binding.SwipeItemBinding
import app.callbacks.DelegatingAdapter
import app.player.ui.TimeFormatter
import app.list.ListItem
import app.mapping.MusicMapper
import app.player.PlayerUiActions
import app.playlist.ConsumerAdapter
import app.playlist.ViewBinderFunction
import app.ui4.ViewUtils
import app.views.BindingUpdater
import qualarel.com.zumbacommons.extensions.addTo
import media.list.MusicViewHolder

class PlaylistSongViewHolder(
      binding: SwipeItemBinding,
      enabled: Boolean
) : MusicViewHolder(binding, enabled) {

  /**
   * Both overloads narrow to PlaylistSongAdapterItem, so binding any other item type throws
   * ClassCastException.
   */
  override fun bind(item: ListItem) {
    bind(item as PlaylistSongAdapterItem)
  }

  override fun bind(item: MusicAdapterItem) {
    bind(item as PlaylistSongAdapterItem)
  }

  override fun getMusicId(mediaBaseAdapterItem: MusicAdapterItem): String = (mediaBaseAdapterItem as PlaylistSongAdapterItem).song.id

  fun bind(item: PlaylistSongAdapterItem) {
    val songBinding = binding as SwipeItemBinding
    super.bind(item)
    val scissors = songBinding.playlistItemScissorsIv
    val song = item.song
    // The scissors view is shown only for trimmed songs.
    ViewUtils.setVisible(2, scissors, song.isTrimmed())
    songBinding.playlistItemDurationTv.text =
            TimeFormatter.formatDuration(MusicMapper.toMusic(song).trimmedDurationMs.toInt() / 1000)
    // The trailing 0 selects a ViewBinderFunction branch of ForwardingCallback.act.
    val isPlayingObservableSubscriber = item.isPlayingObservable.z(ForwardingCallback(ViewBinderFunction(songBinding, 1), 0))
    // Each subscription is added to subscriptions so it is released with the holder's other
    // bindings.
    isPlayingObservableSubscriber.addTo(subscriptions)
    val visibilitySubscriber = item.visibilityObservable.z(DelegatingAdapter(BindingUpdater(songBinding, 1), 3))
    visibilitySubscriber.addTo(subscriptions)
    val elevationObservableSubscriber = item.elevationObservable.z(ConsumerAdapter(PlayerUiActions(this, 1), 2))
    elevationObservableSubscriber.addTo(subscriptions)
  }
}
