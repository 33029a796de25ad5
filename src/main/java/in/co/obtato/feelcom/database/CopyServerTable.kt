/*
 * Pulls a table's rows from a server and replaces a local SQLite table with them, off the main
 * thread. The constructor builds a parameterized INSERT and a comma-joined column list from one
 * array of column names. doInBackground opens the local database, posts the server table name and
 * column list as a form, reads the reply as a JSON array, then deletes and refills the local table
 * in one transaction. onPostExecute decrements the shared FCDBData.updateTableCount, so several
 * instances can run at once and only the last to finish hides the progress dialog, reloads the
 * current fragment on success and shows the result text.
 */
package `in`.co.obtato.feelcom.database

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.util.Log

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.io.BufferedWriter
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONException

/**
 * The order of columnames ties each SQL placeholder to the JSON key read for it, and it also sets
 * the column list sent to the server.
 */
internal class CopyServerTable(private val activity: MainActivity,
                               private val dbname: String,
                               private val jasonurl: String, private val servertable: String, private val apptable: String,
                               private val columnames: Array<String>) : AsyncTask<Void, Void, String>() {

    private var insertsql = ""
    private var serverColumnsList = ""
    private var numberOfColumns: Int = 0

    /**
     * For apptable "t" and columns ["a","b"], the trailing commas are trimmed to give "INSERT INTO
     * t (a,b) VALUES (?,?)" and serverColumnsList "a,b".
     */
    init {
        insertsql = ""
        serverColumnsList = ""
        this.numberOfColumns = this.columnames.size
        insertsql = "INSERT INTO "
        insertsql += this.apptable
        insertsql += " ("
        for (i in 0 until this.numberOfColumns) {
            insertsql = insertsql + this.columnames[i] + ","
            this.serverColumnsList = this.serverColumnsList + this.columnames[i] + ","
        }
        if (insertsql.isNotEmpty()) {
            insertsql = insertsql.substring(0, insertsql.length - 1)
            this.serverColumnsList = this.serverColumnsList.substring(0,
                    this.serverColumnsList.length - 1)
        }
        insertsql = insertsql + ") VALUES ("
        for (i in 0 until this.numberOfColumns) {
            insertsql = insertsql + "?,"
        }
        if (insertsql.isNotEmpty()) {
            insertsql = insertsql.substring(0, insertsql.length - 1)
        }
        insertsql = insertsql + ")"
    }

    /**
     * Both keys and values are form-encoded, so the column list "a,b" is sent as
     * "columnsList=a%2Cb".
     */
    @Throws(UnsupportedEncodingException::class)
    private fun getQuery(): String {
        var query = ""
        query += URLEncoder.encode("servertable", "UTF-8") + "="
        query += URLEncoder.encode(this.servertable, "UTF-8")
        query += "&"
        query += URLEncoder.encode("columnsList", "UTF-8") + "="
        query += URLEncoder.encode(this.serverColumnsList, "UTF-8")

        return query
    }

    override fun doInBackground(vararg params: Void): String {

        var db: SQLiteDatabase? = null
        var inputStream: InputStream
        val database = DatabaseHandler(activity, dbname)
        // Every return in this method is a message that is later shown to the user, and
        // onPostExecute treats only the one containing "Updated" as success.
        try {
            db = database.openDataBase()
        } catch (e: SQLException) {
            return "Could not connect to database"
        }

        try {
            val url = URL(this.jasonurl)
            val conn = url.openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds: 10 seconds to read and 15 seconds to connect.
            conn.readTimeout = 10000
            conn.connectTimeout = 15000
            conn.requestMethod = "POST"
            conn.doInput = true
            conn.doOutput = true

            val os = conn.outputStream
            val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8"))
            writer.write(getQuery())
            writer.flush()
            writer.close()
            os.close()
            conn.connect()
            inputStream = conn.inputStream
        } catch (ez: Exception) {
            db?.close()
            return "Sync Server not Available"
        }

        val sb: String
        try {
            // The whole response body is read into memory, and use closes the reader.
            sb = inputStream.bufferedReader().use { it.readText() }.toString()
        } catch (e: Exception) {
            db?.close()
            return "Error converting data"
        }
        // The delete and all the inserts commit together, and the finally block ends the
        // transaction and closes the database on every path out of this block.
        db?.beginTransaction()
        try {
            val jArray = JSONArray(sb)
            // delete table
            db?.delete(this.apptable, null, null)
            // update table
            for (i in 0 until jArray.length()) {

                // getString turns numbers and booleans into text. A missing key throws
                // JSONException, and the table keeps its old rows.
                val jsonData = jArray.getJSONObject(i)
                // Each value is fetched by column name and stored at the index of its placeholder.
                val params = arrayOfNulls<Any>(this.numberOfColumns)

                for (ic in 0 until this.numberOfColumns) {
                    params[ic] = jsonData.getString(this.columnames[ic])
                }

                db?.execSQL(insertsql, params)

            }
            db?.setTransactionSuccessful()
        } catch (e: JSONException) {
            Log.e("log_tag", "Error parsing data $e")
            return "Error Parsing Data"
        } finally {
            db?.endTransaction()
            db?.close()
        }
        return "Database Successfully Updated !"
    }

    override fun onPostExecute(result: String) {

        // onPostExecute runs on the main thread, so this decrement does not race with other
        // instances. The counter must equal the number of tasks started before they finish.
        FCDBData.updateTableCount--

        if (FCDBData.updateTableCount == 0) {

            activity.dialogBoxFunctions.hideProgressDialog()

            // Only the success message contains "Updated", and on success
            // FCMainData.currentFragmentClass is reloaded so it shows the new rows.
            if (result.contains("Updated")) {
                val fcFragmentFunctions = FCFragmentFunctions(activity)
                fcFragmentFunctions.loadFragmentByName(FCMainData.currentFragmentClass)
            }
            activity.fctoast(result)
        }
    }
}
