/*
 * Replaces the contents of one local SQLite table with rows fetched from a server. The constructor
 * builds a parameterised INSERT statement and a comma-separated column list once.
 * updateDatabaseFromNetwork runs the network and database work on Dispatchers.IO and then reports
 * the outcome on the main thread. The IO step posts the server table name and column list as form
 * data and reads the whole response as a JSON array. In one transaction it deletes every row of
 * the app table and inserts one row per array element; each failure stage returns a message string
 * instead of throwing.
 */
package `in`.co.obtato.feelcom.database

import android.database.SQLException
import android.util.Log
import android.view.View

import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions

import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CopyServerTableCoroutine(activity: MainActivity, dbname: String, jasonurl: String, servertable: String, apptable: String, columnames: Array<String>) {
    private val activity : MainActivity  = activity
    private val dbname : String  = dbname
    private val jasonurl : String   = jasonurl
    private val servertable: String  = servertable
    private val apptable  : String   = apptable
    private val columnames: Array<String> = columnames
    private var insertsql  : String = ""
    private var serverColumnsList : String = ""
    private var numberOfColumns : Int  = columnames.size

    /**
     * Example: columns ["id","name"] with apptable "t" give insertsql "INSERT INTO t (id,name)
     * VALUES (?,?)" and serverColumnsList "id,name".
     */
    init {
        insertsql = "INSERT INTO "
        insertsql += apptable
        insertsql += " ("
        for (i in 0 until numberOfColumns) {
            insertsql += columnames[i]
            insertsql += ","
            serverColumnsList += columnames[i]
            serverColumnsList += ","
        }
        if (insertsql.isNotEmpty()){
            // Drops the trailing comma left by the loop; serverColumnsList is trimmed the same
            // way.
            insertsql = insertsql.substring(0, insertsql.length - 1 ) //Remove last ","
            serverColumnsList = serverColumnsList.substring(0, serverColumnsList.length - 1)
        }
        insertsql += ") VALUES ("
        for (i in 0 until numberOfColumns) {
            insertsql += "?,"
        }
        if (insertsql.isNotEmpty()){
            insertsql = insertsql.substring(0, insertsql.length - 1 ) //Remove last ","
        }
        insertsql += ")"
    }

    /**
     * Builds the form body servertable=<name>&columnsList=<list>, URL-encoding each part so commas
     * survive, e.g. "id,name" is sent as id%2Cname.
     */
    private fun getQuery() : String {
        return URLEncoder.encode("servertable", "UTF-8") + "=" + URLEncoder.encode(servertable, "UTF-8") +"&" + URLEncoder.encode("columnsList", "UTF-8") + "=" + URLEncoder.encode(serverColumnsList, "UTF-8")
    }

    /**
     * Must be called from a coroutine; it suspends through the network and database work, then
     * reports the resulting message.
     */
    suspend fun updateDatabaseFromNetwork() {
        val resultString = getAndUpdateDatabase()
        showResultMessage(resultString)
    }

    /**
     * Returns a status message for connection, network, read and JSON failures, and closes the
     * database on each of those paths before returning.
     */
    private suspend fun getAndUpdateDatabase(): String =
            withContext(Dispatchers.IO) {
                val result : String
                val appDB = try {
                    DatabaseHandler(activity, dbname, 0).openDataBase()
                } catch (sqle: SQLException) {
                    return@withContext "Could not connect to database"
                }
                val inputStream = try {
                    val url = URL(jasonurl)
                    (url.openConnection() as HttpURLConnection).run {
                        readTimeout = 10000
                        connectTimeout = 15000
                        requestMethod = "POST"
                        doInput = true
                        doOutput = true

                        // The request body is written and its stream closed before the response
                        // stream is requested.
                        outputStream.apply {
                            val writer = BufferedWriter(OutputStreamWriter(this, "UTF-8"))
                            writer.write(getQuery())
                            writer.flush()
                            writer.close()
                            close()
                        }
                        connect()
                        inputStream
                    }
                } catch (e: Exception) {
                    appDB?.close()
                    return@withContext "Sync Server not Available"
                }
                val jstr = try {
                    // The whole response is read into memory before parsing.
                    inputStream.bufferedReader().use { it.readText() }  // defaults to UTF-8
                } catch (e: Exception) {
                    appDB?.close()
                    return@withContext "Error converting data"
                }
                // The delete and the inserts share one transaction, so the old rows survive unless
                // every row is inserted: on JSONException setTransactionSuccessful is skipped and
                // endTransaction rolls back.
                appDB?.beginTransaction()
                try {
                    val jarray = JSONArray(jstr)
                    appDB?.delete(apptable,null,null)
                    val jarrayLength = jarray.length()
                    for (j in 0 until jarrayLength) {
                        val jsonObject: JSONObject = jarray.getJSONObject(j)
                        val col: Array<Any?> = arrayOfNulls(numberOfColumns)
                        for (i in 0 until numberOfColumns) {
                            // Every configured column must be a key in each object, or
                            // JSONException aborts the whole copy; values are bound as strings.
                            col[i] = jsonObject.getString(columnames[i])
                        }
                        appDB?.execSQL(insertsql, col)
                    }
                    appDB?.setTransactionSuccessful()
                } catch (e: JSONException) {
                    Log.e("log_tag", "Error parsing data $e")
                    return@withContext "Error Parsing Data"
                } finally {
                    appDB?.endTransaction()
                    appDB?.close()
                }
                result = "Database Successfully Updated !"
                result
            }


    private suspend fun showResultMessage(result : String) =
            withContext(Dispatchers.Main) {
                // All copies share this counter, and each one decrements it. Only the copy that
                // brings it to zero hides the progress view and shows a toast, so the counter is
                // expected to hold the number of copies started.
                FCDBData.updateTableCount -= 1
                if (FCDBData.updateTableCount == 0 ) {
                    activity.progressView?.visibility = View.GONE
                    // Only the success message contains "Updated", so the current fragment is
                    // reloaded to show the new data only after a successful copy.
                    if (result.contains("Updated")) FCFragmentFunctions(activity).loadFragmentByName(FCMainData.currentFragmentClass)
                    activity.fctoast(result)
                }
            }



}
