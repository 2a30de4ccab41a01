package app.items

/** A list item's click handler; app.adapters.SongActionFunction kind 2 emits the item's id on its clickSubject. */
interface ItemClickHandler {
    val clickSubject: rx.Observer<Any?>
    val item: Item

    /** The clicked item; only its id is read. */
    interface Item {
        val id: Any?
    }
}
