package exceptions

/** A cloud call that the server answered with an error; the message is the server's. */
class NetworkException(message: String?) : Exception(message)

/** A login the server refused (HTTP 401); the message is the server's. */
class AuthException(message: String?) : Exception(message)

/** An error the SDK itself raises, with a fixed message. */
class CustomException(message: String?) : Exception(message)
