// Stand-in for the Firebase Realtime Database client: its server can't be had here.
// The whole tree is the JSON file named by the system property "firebase.database"
// (an empty tree when unset or missing); listeners get a snapshot of their node.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.ParameterizedType

@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

abstract class GenericTypeIndicator<T>

class DatabaseException(message: String, cause: Throwable?) : RuntimeException(message, cause)

class DatabaseError(val message: String, private val cause: Throwable?) {
    fun toException() = DatabaseException(message, cause)
}

class DataSnapshot(private val node: JsonElement) {

    fun <T> getValue(indicator: GenericTypeIndicator<T>): T? {
        if (node.isJsonNull) return null
        val type = (indicator.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return Gson().fromJson(node, type)
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {

    fun child(pathString: String) = DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val tree = try {
            FirebaseDatabase.readTree()
        } catch (e: Exception) {
            listener.onCancelled(DatabaseError("Database file can't be read: ${e.message}", e))
            return listener
        }
        listener.onDataChange(DataSnapshot(path.fold(tree) { node, key -> childOf(node, key) }))
        return listener
    }

    // The tree does not change while the app runs, so a listener gets no further events.
    fun removeEventListener(listener: ValueEventListener) {}

    private fun childOf(node: JsonElement, key: String): JsonElement = when (node) {
        is JsonObject -> node.get(key) ?: JsonNull.INSTANCE
        is JsonArray -> key.toIntOrNull()?.takeIf { it in 0 until node.size() }?.let { node.get(it) } ?: JsonNull.INSTANCE
        else -> JsonNull.INSTANCE
    }
}

class FirebaseDatabase private constructor() {

    val reference = DatabaseReference(emptyList())

    companion object {
        const val DATABASE_FILE_PROPERTY = "firebase.database"
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance

        internal fun readTree(): JsonElement {
            val file = System.getProperty(DATABASE_FILE_PROPERTY)?.let { File(it) }
            if (file == null || !file.exists()) return JsonNull.INSTANCE
            return asFirebaseArrays(JsonParser.parseString(file.readText()))
        }

        // Like Firebase, an object whose keys are mostly the indices 0..max is read as an array, nulls for gaps.
        private fun asFirebaseArrays(node: JsonElement): JsonElement = when (node) {
            is JsonObject -> {
                val indices = node.keySet().map { it.toIntOrNull() ?: -1 }
                val max = indices.maxOrNull() ?: -1
                if (indices.isNotEmpty() && indices.all { it >= 0 } && indices.size * 2 > max + 1) {
                    JsonArray().apply { (0..max).forEach { add(node.get(it.toString())?.let(::asFirebaseArrays) ?: JsonNull.INSTANCE) } }
                } else {
                    JsonObject().apply { node.entrySet().forEach { (key, value) -> add(key, asFirebaseArrays(value)) } }
                }
            }
            is JsonArray -> JsonArray().apply { node.forEach { add(asFirebaseArrays(it)) } }
            else -> node
        }
    }
}
