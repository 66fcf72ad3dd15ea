/*
 * Shared string keys for extras holding a selected film card, a ticket stub detail entity and
 * endX/endY values.
 */
package app.route2

object ExtraKeys {
    const val selectedFilmCardKey = "key_selected_film_card_entity"
    const val ticketStubDetailKey = "key_ticket_stub_detail_entity"
    const val endX = "endX"
    const val endY = "endY"
}
