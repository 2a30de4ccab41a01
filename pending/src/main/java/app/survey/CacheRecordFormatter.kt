/*
 * Formats one capture entry as a brace-delimited record; a missing name prints empty and a missing
 * survey id prints null.
 */
package app.survey

import app.norlavo.CaptureController

internal val CacheRecordFormatter: (CaptureController.CaptureEntry) -> CharSequence = {
    "{ type: \"${it.type}\", timestampUnixMs: ${it.timestampUnixMs}, name: \"${it.name ?: ""}\", surveyId: ${it.surveyId ?: "null"} } "
}
