package sdkerror

/** An HTTP error answer of a server: its status code and the message it sent. */
class ApiException(message: String?, val code: Int = 0) : Exception(message)
