package app.videos.items

/** The first version's name for [ui.adapteritems.VideoAdapterItem]. */
typealias VideoItem = ui.adapteritems.VideoAdapterItem
