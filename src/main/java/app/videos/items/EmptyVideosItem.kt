package app.videos.items

/** The first version's name for [ui.adapteritems.SimpleAdapterItem]. */
typealias EmptyVideosItem = ui.adapteritems.SimpleAdapterItem
