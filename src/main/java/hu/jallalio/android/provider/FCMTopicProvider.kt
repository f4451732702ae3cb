/*
 * Wraps Firebase subscribing and unsubscribing for the fixed "general" topic as RxJava
 * Completables. Nothing runs until a Completable is subscribed, and each subscription sends a new
 * request through the FirebaseMessaging instance. The task's success completes the Completable,
 * while cancellation or failure ends it with an error.
 */
package hu.jallalio.android.provider

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable

class FCMTopicProvider {

    fun subscribeToGeneralTopic(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().let { firebaseMessaging ->
            firebaseMessaging.subscribeToTopic(TOPIC_GENERAL)
                    .addOnSuccessListener {
                        emitter.onComplete()
                    }.addOnCanceledListener {
                        // A cancelled task carries no exception of its own, so a RuntimeException
                        // naming the topic is emitted instead.
                        emitter.onError(RuntimeException("Subscribe to top topic: $TOPIC_GENERAL cancelled."))
                    }.addOnFailureListener {
                        emitter.onError(it)
                    }
        }
    }

    fun unsubscribeFromGeneralTopic(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().let { firebaseMessaging ->
            firebaseMessaging.unsubscribeFromTopic(TOPIC_GENERAL)
                    .addOnSuccessListener {
                        emitter.onComplete()
                    }.addOnCanceledListener {
                        // Same mapping as in subscribing: cancellation becomes a RuntimeException
                        // naming the topic.
                        emitter.onError(RuntimeException("Unsubscribe from top topic: $TOPIC_GENERAL cancelled."))
                    }.addOnFailureListener {
                        emitter.onError(it)
                    }
        }
    }

    companion object {
        private const val TOPIC_GENERAL = "general"
    }
}
