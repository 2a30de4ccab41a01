package app.extractor

/** Media3's FLAC stream metadata under the name used by this package. */
typealias StreamMetadata = androidx.media3.extractor.FlacStreamMetadata
