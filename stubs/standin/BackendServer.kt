// Stand-in for the configuration backend that CommonPresenter.callPutApplication calls
// (PUT <newBaseUrl>v3/configuration). It binds only 127.0.0.1. A request of any method to
// /v3/configuration is kept and answered with a JSON built from what it stored; any other path
// gets 404.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class BackendServer(port: Int = 0) : AutoCloseable {

    /** One request as it arrived: the method, path, the client code and session key headers and the raw body. */
    data class Received(
        val method: String,
        val path: String,
        val clientCode: String?,
        val sessionKey: String?,
        val body: String
    )

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val executor = Executors.newSingleThreadExecutor()
    private val received = CopyOnWriteArrayList<Received>()
    private val lock = Object()

    /** The port actually bound (the one asked for, or the system's pick for 0). */
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = executor
        server.start()
    }

    /** Waits until at least count requests have arrived or timeoutMs has passed; returns what arrived, oldest first. */
    fun awaitRequests(count: Int, timeoutMs: Long): List<Received> {
        val end = System.currentTimeMillis() + timeoutMs
        synchronized(lock) {
            while (received.size < count) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) break
                lock.wait(left)
            }
        }
        return ArrayList(received)
    }

    override fun close() {
        server.stop(0)
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val body = exchange.requestBody.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val path = exchange.requestURI.path
            val request = Received(
                exchange.requestMethod,
                path,
                exchange.requestHeaders.getFirst("clientCode"),
                exchange.requestHeaders.getFirst("sessionKey"),
                body
            )
            if (path != "/v3/configuration") {
                reply(exchange, 404, buildJsonObject { put("error", "no such path: $path") }.toString())
                return
            }
            val configuration = Json.parseToJsonElement(body).jsonObject
            synchronized(lock) {
                received.add(request)
                lock.notifyAll()
            }
            println("BackendServer: stored ${request.method} ${request.path} clientCode=${request.clientCode} body=$body")
            reply(exchange, 200, buildJsonObject {
                put("stored", received.size)
                put("clientCode", request.clientCode)
                put("sessionKey", request.sessionKey)
                put("configuration", configuration)
            }.toString())
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
