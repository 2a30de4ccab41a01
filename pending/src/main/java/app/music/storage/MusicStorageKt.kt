/*
 * An extension on StorageSingleton that returns StorageSettings.getInstance() and ignores its
 * receiver.
 */
package app.music.storage

fun StorageSingleton.getStorageSettings(): StorageSettings {
    return StorageSettings.getInstance()
}
