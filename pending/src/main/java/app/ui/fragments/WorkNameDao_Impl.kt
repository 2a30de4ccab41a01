/*
 * Inserts WorkName rows and lists the names stored for one work spec id. The query binds a single
 * argument and reads a cursor, then closes the cursor and calls t() on the statement in a finally
 * block.
 */
package app.ui.fragments

import androidx.work.impl.WorkDatabase_Impl
import c2.b_2
import W1.H_2

class WorkNameDao_Impl(
    private val __db: WorkDatabase_Impl
) : WorkNameDao {
    private val __insertionAdapterOfWorkName: WorkNameInsertionAdapter

    init {
        this.__insertionAdapterOfWorkName = WorkNameInsertionAdapter(__db)
    }

    override fun insert(workName: WorkName) {
        this.__db.b()
        this.__db.c()
        try {
            this.__insertionAdapterOfWorkName.f(workName)
            // Only reached if f returns normally, but r() in the finally block runs either way, so
            // an insert that throws still reaches r().
            this.__db.w()
        } finally {
            this.__db.r()
        }
    }

    override fun getNamesForWorkSpecId(workSpecId: String): ArrayList<String> {
        val _statement = H_2.p(1, "SELECT name FROM workname WHERE work_spec_id=?")
        var _argIndex = 1
        _statement.m(_argIndex, workSpecId)
        this.__db.b()
        val _cursor = b_2.e(this.__db, _statement, false)

        try {
            // The list is presized to the row count, so an id with no rows gives an empty list,
            // not null.
            val _result = ArrayList<String>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item = _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.t()
        }
    }
}
