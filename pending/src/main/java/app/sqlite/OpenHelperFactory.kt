/*
 * Builds a TrimSliders from the configuration's context, name, callback, no-backup flag and
 * data-loss flag, serving as the open-helper factory.
 */
package app.sqlite

import db.sqlite.SqliteOpenHelper

class OpenHelperFactory : SqliteOpenHelper.Factory {
    override fun create(configuration: SqliteOpenHelper.Configuration): SqliteOpenHelper {
        return TrimSliders(configuration.context, configuration.name,
            configuration.callback, configuration.useNoBackupDirectory,
            configuration.allowDataLoss)
    }
}
