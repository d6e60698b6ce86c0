/*
 * Shares one lazily compiled SQL statement among callers. acquire hands out the shared instance
 * when an atomic flag shows it free, and otherwise compiles a separate copy. release clears the
 * flag only when given the shared instance, so each acquire of it must be paired with a release or
 * later callers keep getting fresh copies.
 */
package app.db

import app.db.sqlite.SupportStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement {

    private val database: SupportDatabase
    private val statement: Lazy<SupportStatement>
    private val inUse: AtomicBoolean
    abstract val sql: String

    constructor(database: SupportDatabase) {
        this.database = database
        statement = lazy { createCompiledStatement() }
        inUse = AtomicBoolean(false)
    }

    // Hands out the shared statement when it is free, otherwise compiles a new one
    open fun acquire(): SupportStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) {
            statement.value
        } else {
            createCompiledStatement()
        }
    }

    open fun createCompiledStatement(): SupportStatement {
        val sql = sql
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val support = database.openHelper
        return support.writableDatabase.compileStatement(sql)
    }

    open fun release(statement: SupportStatement) {
        // Identity comparison: a copy compiled while the shared one was busy leaves the flag
        // untouched.
        if (statement === this.statement.value) {
            inUse.set(false)
        }
    }
}
