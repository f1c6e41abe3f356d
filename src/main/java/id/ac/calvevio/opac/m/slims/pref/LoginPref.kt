/*
 * Saves, reads and clears a member's login details in one private SharedPreferences file, one
 * string key per LoginModel field. MainActivity reads these details back with getToken to decide
 * whether to sign in or open the login flow.
 */
package id.ac.calvevio.opac.m.slims.pref

import android.content.Context
import android.content.SharedPreferences

class LoginPref(context: Context) {

    private val pref : SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "token_pref_"
        private const val ID = "id_"
        private const val USERNAME = "username_"
        private const val PASSWORD = "password_"
        private const val TOKEN = "token_"
        private const val TYPE = "type_"
        private const val NAME = "name_"
    }

    /**
     * A null field is written as putString(key, null), which removes that key. apply updates the
     * in-memory values at once, so an immediate getToken already sees them, while the disk write
     * finishes in the background.
     */
    fun setToken(value: LoginModel) {
        val editor = pref.edit()
        editor.putString(ID, value.id)
        editor.putString(NAME, value.name)
        editor.putString(TYPE, value.type)
        editor.putString(USERNAME, value.username)
        editor.putString(TOKEN, value.token)
        editor.putString(PASSWORD, value.password)
        editor.apply()
    }

    /**
     * Each missing key comes back as null, so an empty file yields a model with all fields null.
     */
    fun getToken(): LoginModel {
        val model = LoginModel()
        model.id = pref.getString(ID, null)
        model.name = pref.getString(NAME, null)
        model.type = pref.getString(TYPE, null)
        model.username = pref.getString(USERNAME, null)
        model.password = pref.getString(PASSWORD, null)
        model.token = pref.getString(TOKEN, null)
        return model
    }

    /**
     * clear drops every key in this preferences file, not only the ones listed above.
     */
    fun removeToken(){
        pref.edit().clear().apply();
    }
}
