package di

/** The holder of a screen's fragment ([injection.FragmentHolder]) under the name this package uses. */
typealias FragmentHolder = injection.FragmentHolder
