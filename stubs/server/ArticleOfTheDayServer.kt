// Stand-in for the article-of-the-day feed (api/articles/app_article_of_the_day.php), not the real
// server: it holds the articles it is given and answers a GET with a JSON array holding the
// article of the day (the articles take turns, one per day of the year). Runs on 127.0.0.1.
package stubs.server

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.time.LocalDate

class ArticleOfTheDayServer(private val articles: List<Map<String, String>>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/api/articles/app_article_of_the_day.php"

    init {
        server.createContext("/api/articles/app_article_of_the_day.php") { exchange ->
            val today = articles[LocalDate.now().dayOfYear % articles.size]
            val bytes = JSONArray().put(JSONObject(today)).toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
