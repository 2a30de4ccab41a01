/*
 * Pairs a work spec id with a generation; data-class equality compares both.
 */
package app.ui.fragments

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
