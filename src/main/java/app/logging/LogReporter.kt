package app.logging

/** The first version's name for [reporting.LogReporter]. */
typealias LogReporter = reporting.LogReporter
