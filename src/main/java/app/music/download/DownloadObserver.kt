package app.music.download

import app.download.LoggingTransformer

/** The download status log's observer: the first commit's name for a [LoggingTransformer] (cache.callbacks ActionFunction, ServiceAdapter). */
typealias DownloadObserver = LoggingTransformer<Any?>
