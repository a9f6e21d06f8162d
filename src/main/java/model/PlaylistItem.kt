package model

/** A playlist to delete: its id in the user cloud and its local uid. */
open class PlaylistItem {
    var playlistId: String? = null
    open val localId: Long? get() = null
}
