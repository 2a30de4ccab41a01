package featurelog

/** The first commit's name for [app.playlist.sheet.ValueExtractor]. */
internal typealias FeatureFlagLogger = app.playlist.sheet.ValueExtractor
