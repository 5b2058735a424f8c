package events

/** Posted on the event bus whenever the number of favourite items is known anew. */
class FavoriteCountEvent(val count: Int)
