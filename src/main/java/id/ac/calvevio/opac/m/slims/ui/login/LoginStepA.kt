/*
 * First step of member login: it takes a member ID, stays here while the field is empty, and
 * otherwise passes the ID to LoginStepB as the EXTRA_USERNAME extra. It then finishes itself, so
 * Back from the second step does not return here.
 */
package id.ac.calvevio.opac.m.slims.ui.login

import android.content.Intent
import android.os.Bundle
import id.ac.calvevio.opac.m.slims.R
import id.ac.calvevio.opac.m.slims.databinding.ActivityLoginStepBinding
import androidx.appcompat.app.AppCompatActivity

class LoginStepA : AppCompatActivity() {
    private lateinit var bind: ActivityLoginStepBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityLoginStepBinding.inflate(layoutInflater)

        supportActionBar?.title = "MEMBER LOGIN"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setContentView(bind.root)

        bind.actUsername.setOnClickListener {
            val username=bind.edtUsername.text.toString()

            // Only emptiness is checked, so input made only of spaces still moves on.
            if(username.isEmpty()){
                bind.edtUsername.error="MEMBER ID tidak boleh kosong !"
            }else{
                val moveLogin= Intent(applicationContext, LoginStepB::class.java)
                moveLogin.putExtra(LoginStepB.EXTRA_USERNAME, username)
                startActivity(moveLogin)
                finish()
            }
        }
    }

    /**
     * The Up arrow closes this screen and returns true to mark the navigation handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        onBackPressed()
        return true
    }
}
