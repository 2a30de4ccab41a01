/*
 * An empty object on which getStorageSettings is declared as an extension.
 */
package app.music.storage

object StorageSingleton
