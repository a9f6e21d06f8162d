package config

/** The player's decoder choice as stored in the settings ([nm]). */
enum class DecoderType(val nm: String) {
    HARDWARE_DECODER("hardware"),
    SOFTWARE_DECODER("software")
}
