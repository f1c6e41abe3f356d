/*
 * Shows a splash layout for three seconds and then replaces itself with MainActivity. The delayed
 * runnable is held by a Handler, so onDestroy can cancel it.
 */
package id.ac.calvevio.opac.m.slims

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import id.ac.calvevio.opac.m.slims.databinding.ActivitySplashScreenBinding

class SplashScreen : AppCompatActivity() {

    private lateinit var handler : Handler
    private lateinit var bind: ActivitySplashScreenBinding

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(bind.root)

            // Handler() binds to the calling thread's looper, here the main thread. finish() takes
            // the splash off the back stack, so Back from the main screen does not return here.
            handler = Handler()
            handler.postDelayed(object: Runnable {
                override fun run() {
                    val inte = Intent(this@SplashScreen, MainActivity::class.java)
                    startActivity(inte)
                    finish()
                }
            }, 3000)
    }

    override fun onDestroy() {
        // Left before the 3 s are up: the main screen is not opened.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
