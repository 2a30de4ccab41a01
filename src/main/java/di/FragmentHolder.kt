package di

/** The first commit's name (in this package) for the holder of a screen's fragment ([injection.FragmentHolder]). */
typealias FragmentHolder = injection.FragmentHolder
