package app.videos.items

/** [ui.adapteritems.VideoAdapterItem] under the name its callers use. */
typealias VideoItem = ui.adapteritems.VideoAdapterItem
