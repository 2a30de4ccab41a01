package app.video.ui

import app.list.ListItem
import rx.Observer
import rx.Observable
import ui.adapteritems.BaseAdapterItem
import zumba.com.syncplay.api.model.RoutineType

/**
 * Row with a stream of the current routine type and an observer for the user's pick; any two such
 * rows match as the same item.
 */
data class VideoRoutinesItem(
  val selectedRoutineObservable: Observable<RoutineType>,
  val selectRoutineObserver: Observer<RoutineType>
) : BaseAdapterItem() {

  override fun isSameContentAs(item: ListItem): Boolean = item is VideoRoutinesItem

  override fun isSameItemAs(item: ListItem): Boolean = true
}
