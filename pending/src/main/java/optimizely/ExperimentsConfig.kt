/*
 * Only holds the ErrorReporter it is given; declares no other members.
 */
package optimizely

import app.survey.ErrorReporter

class ExperimentsConfig(val errorReporter: ErrorReporter) {
}
