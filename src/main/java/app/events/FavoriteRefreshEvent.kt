package app.events

/** Posted when the favourites change elsewhere, so the favourites screen reloads its list. */
class FavoriteRefreshEvent
