package zumba.com.syncplay.api.model.extensions

import zumba.com.syncplay.api.model.Video

/** Whether the video is a routine video ([isRoutineVideo]), in call form. */
fun Video?.isRoutineVideo(): Boolean = isRoutineVideo

/** Whether the video is an RMS video ([isRmsVideo]), in call form. */
fun Video?.isRmsVideo(): Boolean = isRmsVideo
