// Stand-in for the app's feedback mail endpoint (api/email/app_feedback_email.php), not the real
// server: it takes the feedback form the app posts, keeps each message instead of mailing it, and
// answers the way the app expects ("Thank you…" when the message is taken). Runs on 127.0.0.1.
package stubs.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class FeedbackServer {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val received = mutableListOf<Map<String, String>>()
    val url get() = "http://127.0.0.1:${server.address.port}/api/email/app_feedback_email.php"

    init {
        server.createContext("/api/email/app_feedback_email.php") { exchange ->
            val form = exchange.requestBody.bufferedReader().readText().split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=").decode() to it.substringAfter("=").decode() }
            val complete = listOf("feelcom_full_name", "feelcom_email_address", "feelcom_message").all { !form[it].isNullOrBlank() }
            val answer = if (exchange.requestMethod == "POST" && complete) {
                synchronized(received) { received.add(form) }
                "Thank you for your feedback, ${form["feelcom_full_name"]}."
            } else "Feedback not sent: name, email address and message are needed."
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    fun stop() = server.stop(0)
}
