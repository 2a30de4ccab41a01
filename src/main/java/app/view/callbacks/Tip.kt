package app.view.callbacks

import zumba.com.syncplay.R

/**
 * The quick tips: a title, a subtitle and the short video (assets/tips/<fileName>.mp4) that shows
 * the tip; INFO has no video.
 */
enum class Tip(val titleResId: Int, val subtitleResId: Int, val fileName: String?) {
    CREATE_PLAYLIST(R.string.tip_create_playlist_title, R.string.tip_create_playlist_subtitle, "create_playlist"),
    OFFLINE(R.string.tip_offline_title, R.string.tip_offline_subtitle, "offline"),
    TRIM(R.string.tip_trim_title, R.string.tip_trim_subtitle, "trim"),
    INFO(R.string.tip_info_title, R.string.tip_info_subtitle, null)
}
