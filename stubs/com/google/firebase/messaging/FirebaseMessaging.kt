// Stand-in for Firebase Cloud Messaging topics: its server can't be had here.
// Keeps the subscribed topics and completes each request, or fails it with `failure` when a test sets one.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    val subscribedTopics: MutableSet<String> = LinkedHashSet()

    var failure: Exception? = null

    /**
     * Completes at once; Firebase's task waits on its server.
     */
    fun subscribeToTopic(topic: String): Task<Void> {
        failure?.let { return Tasks.forException(it) }
        subscribedTopics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        failure?.let { return Tasks.forException(it) }
        subscribedTopics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
