package app.callbacks2

import androidx.media3.session.r_2
import androidx.media3.session.s_2
import androidx.media3.session.x_2
import app.auth.AuthEntry
import app.auth.credentials.CredentialResponse
import app.callbacks.SmartLockCredentialCallback
import app.construction.InstanceFactory
import app.emitters.SourceCreate
import app.functions.PairMapper
import app.functions.TripleMapper
import app.functions.ValueAction
import app.functions.ValueMapper
import app.lambdas.FunctionWrapper
import app.login.SmartLockClient
import app.media.ExoMediaItem
import app.media.TrackGroupInfo
import app.playlist.ViewBinderFunction
import app.reactive.ValueConsumer
import app.reactive.ValuePredicate
import app.sources.EmitterSubscriber
import app.tasks.ResponseConverter
import app.tracks.TrackSelector
import app.trim.TrimFunction
import player.VideoPlayerViewModel
import app.video.player.VideoPlayer
import qualarel.com.zumbacommons.extensions.TripleArgFunction
import qualarel.com.zumbacommons.extensions.applyTripleLatestFunction
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import com.meldetor.player.audio.model.AudioTrack
import media.list.TrackBuilderFunction
import zumba.com.syncplay.api.model.Video

/**
 * Each interface method casts f to the type it needs, and i only picks a branch in call and act. f
 * must match the method the caller uses, or a ClassCastException is thrown.
 */
class ForwardingCallback(
      val f: Any,
      val i: Int
) : ValueAction, x_2.e_2, ValueMapper, TrackSelector.Candidate.Factory<TrackSelector.AudioCandidate>, TripleMapper,
    ValueConsumer, EmitterSubscriber, InstanceFactory, ValuePredicate, PairMapper {

  override fun subscribe(emitter: SourceCreate.EmitterHandle) {
    val client = f as SmartLockClient
    val origins = arrayOf("https://www.app.example")
    val request = CredentialRequest(4, true, origins, null, null, false, null, null, false)
    val apiClient = client.apiClient
    val pendingResult = AuthEntry.credentialsApi.request(apiClient.asGoogleApiClient(), request)
    val response = CredentialResponse()
    val converter = ResponseConverter(response)
    val completionSource = TaskCompletionSource<CredentialResponse>()
    // Links the pending result to completionSource, so the completion listener on its task below
    // runs only once that source completes.
    pendingResult.addStatusListener(com.google.android.gms.common.internal.C_2(pendingResult, completionSource, converter))
    // SmartLockCredentialCallback gets the emitter and reports the credential outcome into this
    // subscription.
    completionSource.task.addOnCompleteListener(SmartLockCredentialCallback(client, emitter))
  }

  override fun accept(value: Any?) {
    (f as ViewBinderFunction).invoke(value)
  }

  override fun create(
          rendererIndex: Int,
          trackGroup: TrackGroupInfo,
          formatSupports: IntArray
  ): com.google.common.collect.l_2<TrackSelector.AudioCandidate> {
    val parameters = f as TrackSelector.SelectorSettings
    val builder = com.google.common.collect.g_2.a_2<TrackSelector.AudioCandidate>()
    // One candidate per track. formatSupports needs at least trackGroup.length entries, or
    // indexing throws.
    for (trackIndex in 0 until trackGroup.length) {
      builder.c(TrackSelector.AudioCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex]))
    }
    return builder.g()
  }

  override fun call(first: Any?, second: Any?): Any? {
    return (f as TrackBuilderFunction).invoke(first, second) as AudioTrack
  }

  override fun combine(first: Any?, second: Any?, third: Any?): Any? {
    return applyTripleLatestFunction(f as TripleArgFunction<Any?, Any?, Any?>, first, second, third)
  }

  override fun e(session: s_2, controller: r_2.d_2, index: Int): Any? {
    return session.k(controller, com.google.common.collect.g_2.T(f as ExoMediaItem))
  }

  override fun construct(): Any? {
    // Always throws, with f, which must be a String, as the message.
    throw JsonIOException(f as String)
  }

  override fun test(value: Any): Boolean {
    // f must return a non-null Boolean, or the cast throws.
    return (f as FunctionWrapper).invoke(value) as Boolean
  }

  /**
   * i selects the result cast: 5 gives Video, 8 Int and 12 Boolean; any other value gives rx.Observable.
   * A result of another type throws ClassCastException.
   */
  override fun call(value: Any?): Any? = when (i) {
    5 -> (f as ViewBinderFunction).invoke(value) as Video
    8 -> (f as FunctionWrapper).invoke(value) as Int
    12 -> (f as FunctionWrapper).invoke(value) as Boolean

    else -> (f as ViewBinderFunction).invoke(value) as rx.Observable<*>
  }

  /**
   * Only 3 and 4 differ here; every other i forwards value to f as ViewBinderFunction.
   */
  override fun act(value: Any?) {
    when (i) {
      0 -> (f as ViewBinderFunction).invoke(value)
      1 -> (f as ViewBinderFunction).invoke(value)
      3 -> {
        // Throws NullPointerException when no current player is set. The branch ignores value and
        // toggles between pause and play.
        val player = (f as VideoPlayerViewModel).currentPlayer().value!! as VideoPlayer
        if (player.player.isPlaying()) {
          player.pause()
        } else {
          player.play()
        }
      }
      4 -> (f as TrimFunction).invoke(value)
      16 -> (f as ViewBinderFunction).invoke(value)
      17 -> (f as ViewBinderFunction).invoke(value)

      else -> (f as ViewBinderFunction).invoke(value)
    }
  }

}
