package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The RxJava 2 schedulers under the names their callers use. */
object Schedulers2 {
    /** Background work: RxJava 2's io scheduler. */
    val background: Scheduler
        get() = Schedulers.io()
}
