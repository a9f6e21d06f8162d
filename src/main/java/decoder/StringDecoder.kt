package decoder

/** The text of a media cloud answer; the stand-in cloud and this SDK exchange it as plain text. */
object StringDecoder {
    fun decode(raw: String): String? = raw
}
