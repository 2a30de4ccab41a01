package app.databinding

/** [app.binding.SettingsSwitchBinding] under the name its callers use. */
typealias PlaylistDetailsHeaderBinding = app.binding.SettingsSwitchBinding
