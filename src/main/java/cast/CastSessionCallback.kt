package cast

import com.google.android.gms.cast.framework.SessionManagerListener

/** The cast [SessionManagerListener] under the name its callers use. */
typealias CastSessionCallback<T> = SessionManagerListener<T>
