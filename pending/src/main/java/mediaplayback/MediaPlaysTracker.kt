package mediaplayback

import Pc.b_2
import app.adapters.ActionAdapter
import app.adapters.CallbackAdapter
import app.adapters.DispatchAction
import app.adapters.DispatchMapper
import app.adapters.ResultAdapter
import app.adapters.ViewActionAdapter
import app.audiosession.TrackFunction
import app.callbacks2.FlatMapOperator
import app.handlers.BoundFunction
import app.mediaplay.MediaPlaySyncer
import app.player.ui.DispatchFunction
import app.player.ui.PredicateFunction
import app.tasks.MapFunction
import qualarel.com.zumbacommons.extensions.PairTupler
import qualarel.com.zumbacommons.extensions.onlySuccess
import com.meldetor.player.audio.model.AudioTrack
import player.analytics.Analytics
import rx.Observable
import sync.cache.ItemMapper
import video.VideoTrack
import java.util.concurrent.TimeUnit

class MediaPlaysTracker(
    val mediaPlaysDbDao: MediaPlaySyncer,
    val jobDispatcher: WorkManagerHolder,
    val analytics: Analytics,
) {
    val playlistSubject: b_2<VideoTrack> = b_2.L()
    val audioTrackSubject: b_2<AudioTrack> = b_2.L()
    val flagSubject: b_2<Boolean> = b_2.L()
    /**
     * Audio tracks are persisted through BoundFunction and playlist tracks through TrackFunction.
     * Each stream is handled separately.
     */
    init {
        persistWithTimeout(
            this.audioTrackSubject,
            BoundFunction(this, 1)
        )
        persistWithTimeout(
            this.playlistSubject,
            TrackFunction(this, 4)
        )

        val time1 = this.audioTrackSubject.map(MapFunction(ItemMapper(5), 6))
        // true makes audio plays log as music events.
        logPlays(time1, true)
        val p1 = this.playlistSubject.map(ViewActionAdapter(PredicateFunction(4), 10))
        // false makes playlist plays log as video events.
        logPlays(p1, false)
        this.flagSubject.y()

    }

    /**
     * Drops nulls and keeps the last item in each 6-second window. It then runs the item through
     * function, keeps only successes and passes them to DispatchMapper.
     */
    fun persistWithTimeout(subject: b_2<*>, function: (Any?) -> Any?) {
        val filtered = subject.k(ActionAdapter({ item: Any? -> item != null }, 7))
        // If several tracks arrive within six seconds, only the most recent one is persisted.
        val throttled = filtered.throttleLast(6.toLong(), TimeUnit.SECONDS)

        val function2 = DispatchFunction(function, 2)

        val mapped = throttled.flatMap(FlatMapOperator(function2, 7))
        val results = onlySuccess(mapped)

        val mapper = DispatchMapper(this, 5)

        results.z(
            DispatchAction(
                mapper,
                9
            )
        )
    }

    fun logPlays(playsTime: Observable<String>, isMusic: Boolean) {
        // Throttled to the same 6-second window as persistence, so skipped tracks are not logged.
        val filtered = playsTime.k(ResultAdapter({ id: String? -> id != null }, 10))
        val throttled = filtered.throttleLast(6.toLong(), TimeUnit.SECONDS)
        // Pairs each media id with the latest playlist flag
        val paired = throttled.withLatestFrom(this.flagSubject, PairTupler())
        paired.z(CallbackAdapter(PlayedTrackLogger(isMusic, this), 10))
    }
}
