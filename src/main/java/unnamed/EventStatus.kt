package unnamed

/**
 * Where an event card's event stands against the current time.
 */
enum class EventStatus {
    UPCOMING,
    LIVE,
    ENDED
}
