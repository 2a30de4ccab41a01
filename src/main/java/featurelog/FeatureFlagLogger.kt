package featurelog

/** [app.playlist.sheet.ValueExtractor] under the name its callers use. */
internal typealias FeatureFlagLogger = app.playlist.sheet.ValueExtractor
