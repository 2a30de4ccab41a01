package cast

import com.google.android.gms.cast.framework.SessionManagerListener

/** The first version's name for the cast [SessionManagerListener]. */
typealias CastSessionCallback<T> = SessionManagerListener<T>
