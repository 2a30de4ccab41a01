/*
 * Turns audio tracks and videos pushed into subjects into two kinds of work: persisting them
 * through a dispatched function, and logging an analytics event that says whether each was played
 * from a playlist. The constructor wires all pipelines, so anything pushed before construction
 * finishes is not observed. Each pipeline drops nulls and throttles to one item per six seconds.
 * Logging pairs each id with the latest value from flagSubject. PlayedTrackLogger gets this
 * tracker as its parent and reads analytics from it.
 */
package mediaplayback

import rx.subjects.PublishSubject
import app.adapters.CallbackAdapter
import app.adapters.DispatchAction
import app.adapters.DispatchMapper
import app.audiosession.TrackFunction
import app.handlers.BoundFunction
import app.mediaplay.MediaPlaySyncer
import app.player.ui.DispatchFunction
import app.player.ui.PredicateFunction
import qualarel.com.zumbacommons.extensions.PairTupler
import qualarel.com.zumbacommons.extensions.onlySuccess
import com.meldetor.player.audio.model.AudioTrack
import player.analytics.Analytics
import rx.Observable
import rxresponse.Outcome
import sync.cache.ItemMapper
import video.VideoTrack
import java.util.concurrent.TimeUnit

class MediaPlaysTracker(
    val mediaPlaysDbDao: MediaPlaySyncer,
    val jobDispatcher: WorkManagerHolder,
    val analytics: Analytics,
) {

    /** The syncer that records the plays (mediaPlaysDbDao). */
    val playsTracker: MediaPlaySyncer
        get() = mediaPlaysDbDao

    /** The work scheduler (jobDispatcher). */
    val scheduler: WorkManagerHolder
        get() = jobDispatcher
    /**
     * PublishSubject only delivers items pushed after a subscriber attaches. These properties are
     * declared above init, so they already exist when init subscribes to them.
     */
    val playlistSubject: PublishSubject<VideoTrack> = PublishSubject.create()
    val audioTrackSubject: PublishSubject<AudioTrack> = PublishSubject.create()
    /**
     * Latest playlist flag; logPlays pairs each id with the most recent value pushed here.
     */
    val flagSubject: PublishSubject<Boolean> = PublishSubject.create()
    init {
        persistWithTimeout(
            this.audioTrackSubject,
            BoundFunction(this, 1)
        )
        persistWithTimeout(
            this.playlistSubject,
            TrackFunction(this, 4)
        )

        val time1 = this.audioTrackSubject.map { ItemMapper(5)(it) as String? }
        logPlays(time1, true)
        val p1 = this.playlistSubject.map { PredicateFunction(4)(it) as String? }
        logPlays(p1, false)
        this.flagSubject.subscribe()

    }

    fun persistWithTimeout(subject: Observable<*>, function: (Any?) -> Any?) {
        val filtered = (subject as Observable<Any?>).filter { item: Any? -> item != null }
        // throttleLast emits only the last item of each 6-second window, e.g. items at 1 s, 3 s
        // and 5 s yield just the 5 s one.
        val throttled = filtered.throttleLast(6.toLong(), TimeUnit.SECONDS)

        val function2 = DispatchFunction(function, 2)

        // Each throttled item is passed through function2, and the Observable it returns is merged
        // into a single stream.
        val mapped = throttled.flatMap { function2(it) as Observable<Outcome<Any?>> }
        val results = mapped.onlySuccess()

        val mapper = DispatchMapper(this, 5)

        results.subscribe(
            DispatchAction(
                mapper,
                9
            )::call_2
        )
    }

    fun logPlays(playsTime: Observable<String?>, isMusic: Boolean) {
        val filtered = playsTime.filter { id: String? -> id != null }
        // This uses the same 6-second window as persistWithTimeout. withLatestFrom below drops any
        // id that arrives before flagSubject has emitted once.
        val throttled = filtered.throttleLast(6.toLong(), TimeUnit.SECONDS)
        // Pairs each media id with the latest playlist flag
        val paired = throttled.withLatestFrom(this.flagSubject, PairTupler())
        // isMusic selects the music or video event names in PlayedTrackLogger.
        paired.subscribe(CallbackAdapter(PlayedTrackLogger(isMusic, this), 10)::call_2)
    }
}
