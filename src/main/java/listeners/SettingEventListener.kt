package listeners

/** Messages from the settings' panels to the settings screen. */
interface SettingEventListener {
    fun onSettingEvent(message: String?)
}
