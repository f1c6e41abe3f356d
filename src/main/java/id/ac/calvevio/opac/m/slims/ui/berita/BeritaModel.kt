/*
 * One news item as parsed by BeritaFragment. Every field is nullable and defaults to an empty
 * string, so an instance can be created empty and filled field by field.
 */
package id.ac.calvevio.opac.m.slims.ui.berita

data class BeritaModel(
    var link: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var content: String? = "",
    var thumb: String? = "",
    var picture: String? = "",
)
