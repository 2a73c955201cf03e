package unnamed;

/** HttpRequestTask under the name that some screens use for their requests. */
public class AsyncRequest extends HttpRequestTask {
}
