/*
 * Merges nullable collections into insertion-ordered sets, and copies member scopes into a
 * ScopeList, skipping null ones and EmptyScope.
 */
@file:JvmName("CollectionUtils")

package app.collections

import containers.ScopeList
import resolution2.MemberScope

fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? = when {
    collection.isEmpty() -> this
    this == null -> collection
    // A LinkedHashSet receiver is changed in place and returned. Any other receiver is copied
    // first.
    this is LinkedHashSet<T> -> apply { addAll(collection) }
    else -> LinkedHashSet(this).apply { addAll(collection) }
}

fun filterScopes(scopes: ArrayList<MemberScope?>): ScopeList<MemberScope> {
    val filtered = ScopeList<MemberScope>()
    for (memberScope in scopes) {
        if (memberScope != null && memberScope !== MemberScope.EmptyScope) {
            filtered.add(memberScope)
        }
    }
    return filtered
}
