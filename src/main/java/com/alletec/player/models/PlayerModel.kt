package com.alletec.player.models

import java.io.Serializable

/** What the player is to play (extra "PLAYER_MODEL"); [what] names the player chosen for it. */
class PlayerModel(
    var media_name: String? = null,
    var media_url: String? = null,
    var user_agent: String? = null,
    var what: String? = null,
    var category: String? = null,
    var plot: String? = null
) : Serializable
