/*
 * Holds one member's stored login details as nullable strings, all defaulting to null.
 */
package id.ac.calvevio.opac.m.slims.pref

data class LoginModel (
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var username: String? = null,
    var password: String? = null,
    var token: String? = null
)
