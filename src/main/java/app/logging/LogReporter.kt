package app.logging

/** [reporting.LogReporter] under the name its callers use. */
typealias LogReporter = reporting.LogReporter
