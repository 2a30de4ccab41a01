/*
 * Orders reports by g, larger first, so g 200 sorts before g 100. A null g on o1 returns -1 and on
 * o2 returns 1, so null times sort ahead.
 */
package app.anr

import facebook.logging.b_2
import k4.a_2

/**
 * Compare report exception time.
 */
class ReportTimeComparator : Comparator<b_2> {

    override fun compare(o1: b_2, o2: b_2): Int {
        if (a_2.b(AnrReportCollector::class.java))
            return 0
        try {
            val time1 = o1.g ?: return -1
            val time2 = o2.g ?: return 1
            return time2.compareTo(time1)
        } catch (e: Throwable) {
            a_2.a(AnrReportCollector::class.java, e)
            return 0
        }
    }
}
