package decoder

/** The text of a recording service answer; it is exchanged as plain text. */
object ResponseDecoder {
    fun decode(raw: String): String? = raw
}
