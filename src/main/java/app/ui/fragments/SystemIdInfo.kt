/*
 * Value tying a work spec id and generation to an integer system id.
 */
package app.ui.fragments

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
