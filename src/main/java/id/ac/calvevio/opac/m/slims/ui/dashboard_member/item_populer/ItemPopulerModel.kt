/*
 * Holds one row's book id, title, author and cover URL.
 */
package id.ac.calvevio.opac.m.slims.ui.dashboard_member.item_populer

data class ItemPopulerModel(
    var id : Int? = 0,
    var title : String? = "",
    var url : String? = "",
    var author : String? = "",
)
