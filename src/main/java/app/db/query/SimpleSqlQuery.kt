/*
 * Wraps a fixed SQL text that needs no parameter binding.
 */
package app.db.query

import app.db2.CursorCallback
import app.db2.SqlStatement
import json.tree.CodedException

class SimpleSqlQuery(override val sql: String, variant: Int) : InstanceFactory, CursorCallback<Nothing?> {
    override fun bind(statement: SqlStatement) {
        // 没有需要绑定的参数
    }

    /**
     * Always throws a CodedException that carries the SQL text.
     */
    override fun unsupportedOperation(): Nothing =
            throw CodedException(8, sql, false)
}
