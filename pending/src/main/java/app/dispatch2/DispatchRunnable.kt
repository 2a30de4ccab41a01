/*
 * A Runnable whose run() does one of several unrelated jobs chosen by kind, with first and second
 * as that job's two arguments cast to the types the branch expects. Kinds 0 and 1 forward media
 * events to an outer listener or dispatcher. Kind 2 publishes an install ping and records when it
 * first succeeded in shared preferences. Kind 3 saves an app event batch, and kind 5 completes a
 * TaskCompletionSource. Any other kind logs and rethrows a fragment strict-mode violation. A kind
 * paired with the wrong arguments fails with ClassCastException at the branch's first cast.
 */
package app.dispatch2

import android.content.Context
import android.util.Log
import android.util.Pair
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.audio.AudioSink
import appevents.AccessTokenAppKey
import appevents.AppEventBatch
import appevents.DeviceIds
import appevents.EventQueue
import appevents.EventStore
import com.appsflyer.internal.AFj1rSDK
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import crashguard.CrashGuard
import org.json.JSONException
import payloads.EventPayloads
import sdk.SdkSettings
import shared.AttributionIds

class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable  {
    override fun run() {
            when (kind) {
            0 -> {
                // The Pair's parts may be null and are forwarded unchanged.
                val target = first as MediaSourceQueue.ForwardingListener
                val message = second as Pair<*, *>
                target.outer.eventListener.onSourceEvent(
                    message.first as Int?,
                    message.second as androidx.media3.exoplayer.source.i_2.b_2?
                )
            }

            1 -> {
                val target = first as androidx.media3.exoplayer.audio.a_2
                val message = second as AudioSink.a_2
                target.b.outer.eventDispatcher.notifySinkEvent(message)
            }
            2 -> {
                val applicationContext = first as Context
                val applicationId = second as String
                // When CrashGuard reports SdkSettings as disabled, the whole ping is skipped.
                if (!CrashGuard.isDisabled(SdkSettings)) {
                    try {
                        try {
                            val attributionIds = AttributionIds.fromContext(applicationContext)
                            val preferences = applicationContext.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                0
                            )
                            // For applicationId "123" the key is "123ping"; a stored 0L, the
                            // default, means no ping has been recorded.
                            val pingKey = applicationId + "ping"
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val payload = try {
                                EventPayloads.build(
                                    EventPayloads.EventType.MOBILE_INSTALL_EVENT,
                                    attributionIds,
                                    DeviceIds.forContext(applicationContext),
                                    SdkSettings.eventUsageFlag(applicationContext),
                                    applicationContext
                                )
                            } catch (e: JSONException) {
                                // This wrapped exception is caught by the catch (Exception) below
                                // and dropped like any other publishing failure.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            // For applicationId "123" the path is "123/activities".
                            val path = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c_2.h(null, path, payload, null)
                            // Only the first successful install ping is recorded
                            if (lastPing == 0L && request.c().c == null) {
                                // Because && short-circuits, request.c() is evaluated only while
                                // no timestamp is stored; apply() writes the new value
                                // asynchronously.
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            // Failures while publishing the install ping are ignored
                        }
                    } catch (e: Throwable) {
                        // Exceptions are already swallowed inside, so only other Throwables, such
                        // as Errors, get here.
                        CrashGuard.report(SdkSettings, e)
                    }
                }
            }
            3 -> {
                val accessTokenAppId = first as AccessTokenAppKey
                val appEvents = second as AppEventBatch
                if (!CrashGuard.isDisabled(EventQueue::class.java)) {
                    try {
                        // Failures while saving go to CrashGuard instead of propagating out of
                        // run().
                        EventStore.save(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashGuard.report(EventQueue::class.java, e)
                    }
                }
            }
            4 -> {
                val target = first as AFj1rSDK
                val message = second as Context
                AFj1rSDK.a(target, message)
            }
            5 -> {
                val target = first as FirebaseMessaging
                val message = second as TaskCompletionSource<Any?>
                try {
                    // The task always completes, either with the result or with the thrown
                    // Exception.
                    message.setResult(target.a())
                } catch (e: Exception) {
                    message.setException(e)
                }
            }

            else -> {
                // Any kind outside 0–5 lands here, so first must be a String? and second a
                // Violation.
                val message = first as String?
                val target = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, target)
                // Rethrowing ends run() with the violation after it has been logged.
                throw target
            }

        }
    }
}
