package app.databinding

/** The first version's name for [app.binding.SettingsSwitchBinding]. */
typealias PlaylistDetailsHeaderBinding = app.binding.SettingsSwitchBinding
