package app.binding

/** The settings screen's binding under the name UiActionFunction casts its target to. */
typealias AndroidUtil = FragmentSettingsBinding
