package com.melsatix.alowings.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.melsatix.alowings.constant.Const
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Util {

    /**
     * The Google app provides the speech recognizer the speaking screens rely on.
     */
    private const val GOOGLE_APP = "com.google.android.googlequicksearchbox"

    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * The API token: 32 lowercase hex digits, e.g. md5("a") = "0cc175b9c0f1b6a831c399e269772661".
     */
    fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun showShortToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Loads the Lottie file of that name from the media host and loops it; callers start or pause
     * the animation themselves.
     */
    fun loadImageJson(context: Context, view: LottieAnimationView, imageFile: String?) {
        view.setFailureListener { Log.e("loadImageJson", it.message.toString()) }
        view.setAnimationFromUrl("https://media.example/" + imageFile?.trim())
        view.repeatCount = LottieDrawable.INFINITE
    }

    fun convertMillisecondToDate(millis: Long): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(millis))
    }

    /**
     * dp to px with the screen density, e.g. 10 gives 30 at density 3.
     */
    fun getPx(dp: Int): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }

    fun px(context: Context, dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * True when the microphone may be used; otherwise asks for it and returns false, so the user
     * taps again once it is granted.
     */
    fun checkAndRequestPermissions(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            Const.REQUEST_ID_MULTIPLE_PERMISSIONS
        )
        return false
    }

    fun isGoogleInstalled(pm: PackageManager): Boolean {
        return try {
            pm.getPackageInfo(GOOGLE_APP, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Whether the Google app that does the recognition is enabled.
     */
    fun isSpeechRecognitionEnabled(context: Context): Boolean {
        return try {
            context.packageManager.getApplicationInfo(GOOGLE_APP, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
