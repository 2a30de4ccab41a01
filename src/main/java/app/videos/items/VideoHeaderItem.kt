package app.videos.items

/** The first version's name for [ui.adapteritems.SpacerAdapterItem]. */
typealias VideoHeaderItem = ui.adapteritems.SpacerAdapterItem
