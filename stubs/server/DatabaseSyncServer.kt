// Stand-in for the app's database sync endpoint (api/getdatabasetable.php), not the real server:
// it holds server tables in memory and answers a POST of servertable + columnsList with the rows of
// that table as a JSON array of objects keyed by the listed columns. A table it does not hold, or
// a column its rows lack, is answered with a plain error text instead. Runs on 127.0.0.1.
package stubs.server

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder

class DatabaseSyncServer(private val tables: Map<String, List<Map<String, Any>>>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/api/getdatabasetable.php"

    init {
        server.createContext("/api/getdatabasetable.php") { exchange ->
            val form = exchange.requestBody.bufferedReader().readText().split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=").decode() to it.substringAfter("=").decode() }
            val rows = tables[form["servertable"]]
            val columns = form["columnsList"].orEmpty().split(",")
            val answer = if (exchange.requestMethod != "POST" || rows == null || rows.any { !it.keys.containsAll(columns) })
                "Error: no table ${form["servertable"]} with columns ${form["columnsList"]}"
            else JSONArray(rows.map { row -> JSONObject(columns.associateWith { row[it] }) }).toString()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    fun stop() = server.stop(0)
}
