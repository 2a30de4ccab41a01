package app.music.download

import app.download.LoggingTransformer

/** The download status log's observer: a [LoggingTransformer] under the name used by cache.callbacks ActionFunction and ServiceAdapter. */
typealias DownloadObserver = LoggingTransformer<Any?>
