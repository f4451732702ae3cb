// Stand-in for the Mapbox Directions API server, which can't be had here: a local HTTP server that
// answers the Directions v5 route request with one route whose distance is the great-circle
// distance between the coordinates (turf) and whose duration is that distance at SPEED_KMH.
package hu.jallalio.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class DirectionsServer private constructor(private val server: HttpServer) {

    fun stop() = server.stop(0)

    companion object {
        const val SPEED_KMH = 40.0

        fun start(port: Int): DirectionsServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/directions/v5/") { exchange ->
                val body = try {
                    // Query parameters, the access token among them, are ignored. The real API
                    // answers a missing or invalid token with 401.
                    route(exchange.requestURI.path.substringAfterLast('/')).toString() to 200
                } catch (e: Exception) {
                    JsonObject().apply { addProperty("code", "InvalidInput"); addProperty("message", e.message) }.toString() to 422
                }
                val bytes = body.first.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(body.second, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            return DirectionsServer(server)
        }

        private fun route(coordinates: String): JsonObject {
            val points = coordinates.split(';').map { pair ->
                val (lng, lat) = pair.split(',').map { it.trim().toDouble() }
                Point.fromLngLat(lng, lat)
            }
            require(points.size >= 2) { "At least two coordinates are needed" }
            val distance = points.zipWithNext { a, b -> TurfMeasurement.distance(a, b, TurfConstants.UNIT_METERS) }.sum()
            val duration = distance / (SPEED_KMH / 3.6)
            val route = JsonObject().apply {
                addProperty("distance", distance)
                addProperty("duration", duration)
                addProperty("weight", duration)
                addProperty("weight_name", "routability")
                // legs and waypoints stay empty, while the real API fills them.
                add("legs", JsonArray())
            }
            return JsonObject().apply {
                addProperty("code", "Ok")
                addProperty("uuid", UUID.randomUUID().toString())
                add("routes", JsonArray().apply { add(route) })
                add("waypoints", JsonArray())
            }
        }
    }
}
