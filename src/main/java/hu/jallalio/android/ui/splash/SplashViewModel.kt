/*
 * Reads deep-link extras from the launch intent, waits for any pending Firebase dynamic link,
 * pauses briefly, then posts the extras once as start parameters for the splash screen.
 */
package hu.jallalio.android.ui.splash

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import hu.jallalio.android.ui.base.BaseViewModel
import hu.jallalio.android.ui.helper.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class SplashViewModel : BaseViewModel() {

  val startProperties = SingleLiveEvent<Array<Pair<String, String?>>>()

  fun handleDeeplink(intent: Intent) {
    val articleId = intent.getStringExtra("articleId")
    // Either value is null when the intent lacks that extra.
    val params = arrayOf(
      "deep.link" to intent.getStringExtra("placeId"),
      "message.extra" to articleId
    )
    viewModelScope.launch {
      // The dynamic link result is not used, and failures are swallowed so the parameters are
      // still posted.
      try {
        // Check for dynamic link
        val dynamicLinks: PendingDynamicLinkData? =
          FirebaseDynamicLinks.getInstance().getDynamicLink(intent).await()
      } catch (exception: Exception) {
        // We don't log this exception
      }

      // Keeps the splash visible for half a second before posting.
      delay(500)

      startProperties.postValue(params)
    }
  }
}
