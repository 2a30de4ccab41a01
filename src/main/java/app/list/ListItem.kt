/*
 * Identity and content checks that ManagerAdapter's diff callback compares items with.
 */
package app.list

interface ListItem {
    fun isSameItemAs(other: ListItem): Boolean

    fun isSameContentAs(other: ListItem): Boolean
}
