package filters

import rx.functions.Func2

/** Comparators for rx's distinctUntilChanged. */
object ValueFilters {
    /** Two values count as the same when they are equal (==). */
    val defaultComparator: Func2<Any?, Any?, Boolean> = Func2 { previous, current -> previous == current }
}
