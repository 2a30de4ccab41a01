/*
 * Deletes work spec rows, either one by id or all of them, using two statement holders built on
 * the shared database. Each delete gets a statement with a(), runs q() between c() and w(), and
 * calls r() in an inner finally block.
 */
package app.ui.fragments

import androidx.work.impl.WorkDatabase_Impl

class WorkSpecDao_Impl(
    private val __db: WorkDatabase_Impl
) : WorkSpecDao {
    private val deleteByIdStatement: WorkSpecDeleteByIdStatement

    private val deleteAllStatement: WorkSpecDeleteAllStatement

    init {
        WorkSpecDeleteStatement(__db)
        this.deleteByIdStatement = WorkSpecDeleteByIdStatement(__db)
        this.deleteAllStatement = WorkSpecDeleteAllStatement(__db)
    }

    override fun delete(workSpecId: String) {
        this.__db.b()
        val _stmt = this.deleteByIdStatement.a()
        var _argIndex = 1
        // SQL placeholders are 1-based, so the id binds to the single ? at index 1.
        _stmt.m(_argIndex, workSpecId)
        try {
            this.__db.c()
            try {
                _stmt.q()
                this.__db.w()
            } finally {
                this.__db.r()
            }
        } finally {
            // The outer finally block hands the statement back through d() even when c(), q() or
            // w() throws.
            this.deleteByIdStatement.d(_stmt)
        }
    }

    override fun deleteAll() {
        this.__db.b()
        val _stmt = this.deleteAllStatement.a()
        try {
            this.__db.c()
            try {
                _stmt.q()
                this.__db.w()
            } finally {
                this.__db.r()
            }
        } finally {
            this.deleteAllStatement.d(_stmt)
        }
    }
}
