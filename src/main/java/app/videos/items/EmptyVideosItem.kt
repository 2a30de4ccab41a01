package app.videos.items

/** [ui.adapteritems.SimpleAdapterItem] under the name its callers use. */
typealias EmptyVideosItem = ui.adapteritems.SimpleAdapterItem
