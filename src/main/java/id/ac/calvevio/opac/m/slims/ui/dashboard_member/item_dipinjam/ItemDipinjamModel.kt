/*
 * Holds one current loan, created empty and then filled field by field from the response JSON.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_dipinjam

data class ItemDipinjamModel(
    var id: Int? = 0,
    var item_code: String? = null,
    var title: String? = null,
    var due_date: String? = null,
    var is_late: String? = null,
    var url: String? = null,
    var author: String? = null
)
