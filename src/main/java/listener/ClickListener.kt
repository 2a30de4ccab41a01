package listener

/** A receiver of clicks: an rx Observer under the name used by ui.adapteritems.VideoAdapterItem. */
typealias ClickListener<T> = rx.Observer<T>
