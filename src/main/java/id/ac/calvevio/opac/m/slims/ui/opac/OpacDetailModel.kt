/*
 * Holds one catalogue record's detail fields as immutable values; every field has a default, so a
 * record can be built empty or partly filled.
 */
package id.ac.calvevio.opac.m.slims.ui.opac

/**
 * Being a data class, equality, hashing, copy and toString cover all seventeen fields, and text
 * fields may still be set to null.
 */
data class OpacDetailModel(
    val id: Int = 0,
    val title: String? = "",
    val author: String? = "",
    val url: String? = "",
    val edition: String? = "",
    val isbn: String? = "",
    val cn: String? = "",
    val subject: String? = "",
    val clas: String? = "",
    val place: String? = "",
    val year: String? = "",
    val publisher: String? = "",
    val gmd: String? = "",
    val lang: String? = "",
    val coll: String? = "",
    val abstract: String? = "",
    val series: String? = ""
)
