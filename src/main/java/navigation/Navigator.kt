package navigation

/** A switch the app turns on at start; nothing in this build reads it yet. */
object Navigator {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
