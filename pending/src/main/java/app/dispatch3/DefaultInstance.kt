/*
 * Declares an empty singleton object that only inherits its superclass.
 */
package app.dispatch3

internal object DefaultInstance : com.google.protobuf.e_2() {

}
