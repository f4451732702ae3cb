/*
 * Shows the splash screen, asks for READ_PHONE_STATE on Android 11 and later, and opens
 * MainActivity once a Lottie animation ends. When the view model posts start parameters, the
 * static image is replaced by the animation. The animation plays at that moment only if permission
 * is already granted; otherwise the permission callback starts it. isPermissionGranted is the
 * shared gate: onStart and the callback set it, and the observer and startMainActivity read it. A
 * denial shows a snackbar and closes every activity in the task.
 */
package hu.jallalio.android.ui.splash

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.androidadvance.topsnackbar.TSnackbar
import hu.jallalio.android.R
import hu.jallalio.android.databinding.ActivitySplashBinding
import hu.jallalio.android.ui.base.BaseActivity
import hu.jallalio.android.ui.main.MainActivity
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val REQUEST_CODE_ASK_PERMISSIONS = 1002

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

  override val viewModel by viewModel<SplashViewModel>()
  /**
   * Gates both starting the animation and leaving the splash screen.
   */
  private var isPermissionGranted: Boolean = false

  override fun createBinding() = ActivitySplashBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.startProperties.observe(this) { params ->
      with(binding) {
        splashImage.visibility = View.GONE

        with(lottie) {
          visibility = View.VISIBLE
          // The listener keeps these params, so the end of the animation starts MainActivity with
          // them.
          addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              startMainActivity(params)
            }
          })
          // While permission is still pending, playback waits for onRequestPermissionsResult.
          if (isPermissionGranted) {
            playAnimation()
          }
        }
      }
    }

    // Handle Dynamic Links
    viewModel.handleDeeplink(intent)
  }

  override fun onStart() {
    super.onStart()
    // Below Android 11 nothing is requested and the gate opens at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (checkSelfPermission(
          Manifest.permission.READ_PHONE_STATE
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(
          this, arrayOf(Manifest.permission.READ_PHONE_STATE),
          REQUEST_CODE_ASK_PERMISSIONS
        )
      } else {
        isPermissionGranted = true
      }
    } else {
      isPermissionGranted = true
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>,
    grantResults: IntArray
  ) {
    when (requestCode) {
      REQUEST_CODE_ASK_PERMISSIONS -> {
        // An empty result array, which an interrupted request can produce, is treated as a denial.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          showTelephoneStatePermissionError()
          finishAffinity()
        } else {
          isPermissionGranted = true
          // Starts the playback that the observer held back while permission was pending.
          binding.lottie.playAnimation()
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  internal fun startMainActivity(params: Array<Pair<String, String?>>) {
    // Checked again, so a finished animation never leaves the splash screen without permission.
    if (isPermissionGranted) {
      // Each pair is passed to MainActivity as an intent extra.
      startActivity<MainActivity>(*params)
      finish()
    }
  }

  private fun showTelephoneStatePermissionError() {
    TSnackbar.make(
      findViewById(android.R.id.content),
      R.string.telephone_state_permission_error, TSnackbar.LENGTH_LONG
    ).show()
  }
}
