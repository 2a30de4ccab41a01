/*
 * Configures a media3 ExoPlayer for video playback and wraps it, together with the shared cache,
 * in an ExoPlayerAdapter. Data flows from the HTTP data source, through the default data source,
 * into the media source factory. The bandwidth meter's starting estimate depends on the network
 * state read at build time. Audio attributes are set last, and then build() runs. A new player is
 * created on every get() call.
 */
package app.di2

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import app.network.status.NetworkStatusManager
import inject.Factory
import inject.Provider
import playback.ExoPlayerAdapter

/**
 * Builds the video screen's ExoPlayer (media3's public builder) and wraps it in an
 * ExoPlayerAdapter over the shared download cache.
 */
class VideoPlayerProvider(
    val contextProvider: Provider<Context>,
    val simpleCacheProvider: Provider<SimpleCache>,
    val networkStatusProvider: Provider<NetworkStatusManager>
) : Factory<ExoPlayerAdapter> {
    override fun get(): ExoPlayerAdapter {
        val context = contextProvider.get()
        val cache = simpleCacheProvider.get()

        // The HTTP factory serves remote URIs, and DefaultDataSource.Factory wraps it so local
        // file, asset and content URIs play too.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()

        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        val builder = ExoPlayer.Builder(context)
        builder.setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        builder.setTrackSelector(DefaultTrackSelector(context))

        // Raise the initial bitrate estimates when the validated connection is fast enough
        val bandwidthMeterBuilder = DefaultBandwidthMeter.Builder(context)
        val networkStatusManager = networkStatusProvider.get()
        val connectivityManager = networkStatusManager.connectivityManager
        // If connectivityManager is null, activeNetwork is null here and capabilities below are
        // null as well.
        val activeNetwork = connectivityManager?.activeNetwork
        var fastConnection = false
        if (networkStatusManager.isInternetValidated(activeNetwork)) {
            val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            // Missing capabilities count as 0 kbps and never qualify. For example, a link
            // reporting 50000 kbps sets the flag, while 30000 does not.
            if ((capabilities?.linkDownstreamBandwidthKbps ?: 0) >= 40000) {
                fastConnection = true
            }
        }
        // Otherwise the meter keeps the library's default initial estimate.
        if (fastConnection) {
            bandwidthMeterBuilder.setInitialBitrateEstimate(2621440L)
        }
        builder.setBandwidthMeter(bandwidthMeterBuilder.build())

        // Movie content for media playback; the player handles audio focus.
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_ALL)
            .build()
        builder.setAudioAttributes(audioAttributes, true)
        // An ExoPlayer.Builder can build only once, which is why each call creates its own
        // builder.
        val player = builder.build()

        return ExoPlayerAdapter(context, player, cache)
    }
}
