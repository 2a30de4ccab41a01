/*
 * Formats a stack trace element as file:line followed by class.method; a missing file name prints
 * as null.
 */
package app.stacktrace

object StackTraceFormatter : ((StackTraceElement) -> String) {

    override fun invoke(ste: StackTraceElement): String {
        return "${ste.fileName}:${ste.lineNumber} ${ste.className}.${ste.methodName}"
    }
}
