package `in`.co.obtato.feelcom.database

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import java.io.IOException

/**
 * Opens one of the app's databases. Each ships as an SQL script in assets/databases/<name>.sql,
 * which builds the database the first time it is opened; later opens use the built file.
 * version is the schema version the caller expects.
 */
class DatabaseHandler(private val context: Context, private val dbName: String, private val version: Int = 1) {

    fun openDataBase(): SQLiteDatabase? {
        val dbFile = context.getDatabasePath(dbName)
        // Screens load on several threads at once; one of them builds the database.
        synchronized(DatabaseHandler::class.java) { if (!dbFile.exists()) {
            dbFile.parentFile?.mkdirs()
            val script = try {
                context.assets.open("databases/$dbName.sql").bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                throw SQLException("No database $dbName", e)
            }
            // Built under another name, so a script that fails leaves no half-built database.
            val building = context.getDatabasePath("$dbName.building")
            building.delete()
            val db = SQLiteDatabase.openOrCreateDatabase(building, null)
            try {
                db.beginTransaction()
                // A statement ends with ';' at the end of a line.
                val statement = StringBuilder()
                for (line in script.lines()) {
                    if (line.trimStart().startsWith("--")) continue
                    statement.append(line).append('\n')
                    if (line.trimEnd().endsWith(";")) {
                        db.execSQL(statement.toString())
                        statement.setLength(0)
                    }
                }
                db.version = version
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                db.close()
            }
            building.renameTo(dbFile)
        } }
        return SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
    }
}
