/*
 * Second login step: it reads the member ID passed in by LoginStepA, asks for a password, and
 * posts both to the login endpoint under BuildConfig.BASE_API. Field "e" of the JSON reply picks
 * the outcome. On success the member data under "d" goes, with the credentials, to
 * DashboardActivity; on failure message "m" is shown as a toast. The loading view is shown when
 * the request starts and hidden in the response callbacks.
 */
package id.ac.calvevio.opac.m.slims.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.ac.calvevio.opac.m.slims.BuildConfig
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ActivityLoginStepBBinding
import id.ac.calvevio.opac.m.slims.ui.dashboard_member.DashboardActivity
import kotlin.text.Charsets
import org.json.JSONObject

class LoginStepB : AppCompatActivity() {
    private lateinit var bind: ActivityLoginStepBBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityLoginStepBBinding.inflate(layoutInflater)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "MEMBER LOGIN"
        setContentView(bind.root)

        // This is null if the activity starts without the extra, and it is sent on unchanged.
        val username= intent.getStringExtra(EXTRA_USERNAME)

        bind.actLogin.setOnClickListener {
            val password = bind.edtPassword.text.toString()

            if(password.isEmpty()){
                bind.edtPassword.error="PASSWORD tidak boleh kosong !"
            }else{
                prosesLogin(username,password)
            }
        }

    }

    /**
     * The method returns as soon as the request is queued, and navigation or the toast happen
     * later in the handler callbacks.
     */
    private fun prosesLogin(username:String?,password:String){
        loading(true)
        val urlApi=BuildConfig.BASE_API + "/index.php/login"
        val client = AsyncHttpClient(false,80,443)
        val params = RequestParams()
        params.put("username",username)
        params.put("password",password)
        // Every login request carries the app's package id in a "pkg" header.
        client.addHeader("pkg", "id.ac.calvevio.opac.m.slims")
        client.post( urlApi,params,object : AsyncHttpResponseHandler(){
            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?
            ) {
                // A null body, non-JSON text, a missing key or a non-numeric "e" is caught below
                // and logged, and the user stays on this screen.
                try {
                    // ini berhasil
                    val result = responseBody!!.toString(charset = Charsets.UTF_8)
                    val jsonObject = JSONObject(result)
                    val statusApi = jsonObject.getString("e")

                    // Any "e" other than 1 counts as success: "0" opens the dashboard, while "1"
                    // shows the server message.
                    if(statusApi.toInt()!=1){
                        val dataJson = jsonObject.getJSONObject("d")
                        val moveData = Intent(applicationContext,DashboardActivity::class.java)
                        val idMember:String=dataJson.getString("id")
                        val nameMember:String=dataJson.getString("name")
                        val typeMember:String=dataJson.getString("type")
                        val tokenMember:String=dataJson.getString("token")
                        // These extra keys are plain string literals, so they must match the names
                        // the receiving screen reads.
                        moveData.putExtra("extra_id",idMember)
                        moveData.putExtra("extra_username",username)
                        moveData.putExtra("extra_password",password)
                        moveData.putExtra("extra_name",nameMember)
                        moveData.putExtra("extra_type",typeMember)
                        moveData.putExtra("extra_token",tokenMember)
                        startActivity(moveData)
                        // Finishing removes the login screen so Back from the dashboard does not
                        // land here.
                        finish()

                    }else{
                        val messageApi = jsonObject.getString("m")
                        Toast.makeText(applicationContext,messageApi, Toast.LENGTH_LONG).show()
                    }
                }catch (e:Exception){
                    Log.d("errorStatus:", e.message.toString())
                    loading(false);
                    }
                loading(false);
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable?
            ) {
                // HTTP and network errors are only logged, and the user sees just the loading view
                // disappear.
                Log.d("track_fail_2",statusCode.toString());
                Log.d("track_fail_msg_fail",responseBody.toString());
                loading(false);
            }

        })

    }

    /**
     * Called with true before the request and with false from the callbacks.
     */
    private fun loading(loadingVal:Boolean){
        if(loadingVal){
            bind.loading.visibility = View.VISIBLE
        }else{
            bind.loading.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        finish()
        return true
    }

    companion object{
        const val EXTRA_USERNAME="username"
    }
}
