/*
 * Tracks a true or false flag per id through a lazily made BehaviorSubject per id, and mirrors the
 * selected ids in an ordered set published on selectedSubject.
 */
package favorites

import app.cache.playservices.MemoCache
import rx.subjects.BehaviorSubject

class ItemCache<T>(val extractKey : (T) -> String ) {
    val subjects = MemoCache<String, BehaviorSubject<Boolean>>({ str -> BehaviorSubject.create(false) })
    val selectedKeys = LinkedHashSet<String>()

    val selectedSubject = BehaviorSubject.create<Set<String>>()

    /** The selected ids ([selectedKeys]). */
    val selectedIds: LinkedHashSet<String> get() = selectedKeys

    /** The id of an item ([extractKey]). */
    val idOf: (T) -> String get() = extractKey

    fun setSelected(id: String, isSelected: Boolean) {
        // Emits only on a change, so flag observers see no repeats, while selectedSubject still
        // emits a fresh copy of the set on every call.
        if (this.subjects.get(id).value != isSelected) {
            this.subjects.get(id).onNext(isSelected)
        }

        if (isSelected) {
            this.selectedKeys.add(id)
        } else {
            this.selectedKeys.remove(id)
        }

        this.selectedSubject.onNext(this.selectedKeys.toSet())
    }
}
