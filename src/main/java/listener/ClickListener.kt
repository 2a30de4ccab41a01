package listener

/** A receiver of clicks, the first commit's name for an rx Observer (ui.adapteritems.VideoAdapterItem). */
typealias ClickListener<T> = rx.Observer<T>
