/*
 * Listener bridging the seek bar to an Rx subscriber: it forwards only progress changes made by
 * the user, and stops forwarding once the subscriber has unsubscribed.
 */
package zumba.com.syncplay.widget

import rx.Subscriber as StreamSubscriber

class SeekBarProgressSubscriber(private val subscriber: StreamSubscriber<in Float>, seekBarOnSubscribe: SeekBarOnSubscribe) : MaterialSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(seekBar: MaterialSeekBar,
                                   progress: Float,
                                   fromUser: Boolean) {
        if (!subscriber.isUnsubscribed && fromUser) {
            subscriber.onNext(progress)
        }
    }
}
