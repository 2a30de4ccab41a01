package app.extractor

/** The first commit's name (app.extractor) for media3's FLAC stream metadata. */
typealias StreamMetadata = androidx.media3.extractor.FlacStreamMetadata
