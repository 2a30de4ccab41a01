package app.videos.items

/** [ui.adapteritems.SpacerAdapterItem] under the name its callers use. */
typealias VideoHeaderItem = ui.adapteritems.SpacerAdapterItem
