package errors

/** A server's refusal, with the message it sent. */
class ServerMessageException(message: String?) : Exception(message)

/** A server's refusal that carried no readable message. */
class UnknownErrorException(message: String?) : Exception(message)
