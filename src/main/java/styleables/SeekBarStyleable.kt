package styleables

import zumba.com.syncplay.R

/**
 * The attributes MaterialSeekBar reads, in the index order it reads them: 0 the track's stroke
 * width in dp, 1 the idle thumb radius in dp, 2 the thumb radius while dragged in dp.
 */
object SeekBarStyleable {
    @JvmField
    val attrs = intArrayOf(R.attr.seekBarStrokeWidth, R.attr.seekBarThumbRadius, R.attr.seekBarActiveThumbRadius)
}
