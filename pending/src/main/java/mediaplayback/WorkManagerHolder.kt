package mediaplayback

import app.work.B_2

/**
 * Only holds the given B_2 and adds no behaviour of its own.
 */
class WorkManagerHolder(val workManager: B_2)
