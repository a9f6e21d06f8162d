package util

/** Checks the address an IP lookup answered with. */
object IpValidator {
    private val ipv4 = Regex("""^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$""")

    /** True for an empty answer or anything that is no IPv4 or IPv6 address. */
    fun isInvalid(ip: String?): Boolean {
        if (ip.isNullOrBlank()) return true
        ipv4.find(ip)?.let { match -> return match.groupValues.drop(1).any { it.toInt() > 255 } }
        return !(ip.contains(':') && ip.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' || it == ':' || it == '.' })
    }
}
