package compat

import app.compat.ThrowableSuppressor

open class AndroidCompat : ThrowableSuppressor {

    constructor() : super(0)

    // The argument is ignored; the base class always gets 0
    constructor(ignored: Int) : super(0)

    object VersionHolder {

        // Reflection keeps this loadable off Android; any failure or non-positive value gives
        // null.
        val sdkInt = runCatching {
            Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
        }.getOrElse { null }?.takeIf { it > 0 }
    }
}
