package unnamed;

/** ResponseListener under the name that some screens implement. */
public interface ResponseHandler extends ResponseListener {
}
