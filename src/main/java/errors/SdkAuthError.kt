package errors

/** The IPTV line is expired or no longer authorised. */
class SdkAuthError(message: String? = "Line is expired") : Exception(message)
