/*
 * Holds one catalogue record parsed from the server's JSON list.
 */
package id.ac.calvevio.opac.m.slims.ui.opac

data class OpacModel(
    var id: Int = 0,
    var title: String? = "",
    var author: String? = "",
    var url: String? = ""
)
