package app.di2

import android.content.Context
import androidx.media3.datasource.cache.b_2
import audioconfig.PlaybackAudioAttributes
import bandwidth.BandwidthMeter
import checks.Preconditions
import datasource.DataSourceFactory
import datasource.HttpDataSource
import engine.BandwidthMeterSupplier
import engine.MediaSourceFactorySupplier
import engine.PlaybackEngine
import engine.TrackSelectorSupplier
import dagger.internal.Factory
import javax.inject.Provider
import mediaconfig.MediaConfig
import playback.ExoPlayerAdapter
import videomodule.VideoModule
import videoquality.BandwidthMeterFactoryProvider
import videoquality.VideoTrackSelector

class VideoPlayerProvider(
    module: VideoModule,
    val contextProvider: Provider<Context>,
    val simpleCacheProvider: Provider<b_2>,
    val bandwidthMeterFactoryProvider: BandwidthMeterFactoryProvider
) : Factory<ExoPlayerAdapter> {
    override fun get(): ExoPlayerAdapter {
        val context = contextProvider.get()
        val cache = simpleCacheProvider.get()
        val factory = bandwidthMeterFactoryProvider.get()

        // MediaConfig.limit is process-wide state and every call rewrites it. The write happens
        // under MediaConfig.lock so readers holding the lock see it whole.
        synchronized(MediaConfig.lock) {
            MediaConfig.limit = Int.MAX_VALUE
        }

        val httpDataSourceFactory = HttpDataSource.Factory()

        val dataSourceFactory = DataSourceFactory(context, httpDataSourceFactory)

        val builder = PlaybackEngine.Builder(context)
        // Each setter below is preceded by this check, which throws once build() has run. The
        // builder must not be configured after that.
        Preconditions.checkState(!builder.buildCalled)
        builder.mediaSourceFactorySupplier = MediaSourceFactorySupplier(dataSourceFactory)
        val trackSelector = VideoTrackSelector()
        Preconditions.checkState(!builder.buildCalled)
        builder.trackSelectorSupplier = TrackSelectorSupplier(trackSelector)

        // Raise the initial bitrate estimates when the validated connection is fast enough
        val bandwidthMeterBuilder = BandwidthMeter.Builder(factory.context)
        val networkStatusManager = factory.networkStatusManager
        val connectivityManager = networkStatusManager.connectivityManager
        val activeNetwork = connectivityManager?.activeNetwork
        var fastConnection = false
        // A missing ConnectivityManager or capabilities counts as 0 kbps. Only a validated network
        // reporting at least 40000 kbps (40 Mbps) downstream is treated as fast.
        if (networkStatusManager.isInternetValidated(activeNetwork)) {
            val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            if ((capabilities?.linkDownstreamBandwidthKbps ?: 0) >= 40000) {
                fastConnection = true
            }
        }
        if (fastConnection) {
            val initialBitrateEstimates = bandwidthMeterBuilder.initialBitrateEstimates
            // This overwrites the estimate for every network type in the map, not just the active
            // one.
            for (networkType in initialBitrateEstimates.keys) {
                initialBitrateEstimates[networkType] = 2621440L
            }
        }
        // Built from the builder's fields directly, so the edited estimate map is the one used.
        val bandwidthMeter = BandwidthMeter(
            bandwidthMeterBuilder.context,
            bandwidthMeterBuilder.initialBitrateEstimates,
            bandwidthMeterBuilder.windowMaxWeight,
            bandwidthMeterBuilder.clock,
            bandwidthMeterBuilder.resetOnNetworkTypeChange
        )
        Preconditions.checkState(!builder.buildCalled)
        builder.bandwidthMeterSupplier = BandwidthMeterSupplier(bandwidthMeter)

        val audioAttributes = PlaybackAudioAttributes(3, 0, 1, 1, 0)
        Preconditions.checkState(!builder.buildCalled)
        builder.audioAttributes = audioAttributes
        builder.handleAudioFocus = true
        val player = builder.build()

        return ExoPlayerAdapter(context, player, cache)
    }
}
