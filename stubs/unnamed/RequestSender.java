package unnamed;

/**
 * Stand-in for the update library's request sender: the app sends the check request and returns
 * the server's reply.
 */
public abstract class RequestSender {
    protected abstract String executeRequest(HttpRequest2 httpRequest) throws Exception;
}
