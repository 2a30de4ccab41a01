package predicates

import rx.functions.Func1

/** Passes only true values (filter predicate). */
class TruePredicate : Func1<Boolean, Boolean> {
    override fun call(value: Boolean): Boolean = value
}
