package unnamed;

/**
 * Receives the bank's answer to a request. Screens implement it under one of several names;
 * each default hands the answer on to the next, so whichever a screen overrides is called.
 */
public interface ResponseListener {

    default void handleResponse(String response) {
        onResponse(response);
    }

    default void onResponse(String response) {
        onResult(response);
    }

    default void onResult(String response) {
        onServerResponse(response);
    }

    default void onServerResponse(String response) {
        handleServerResponse(response);
    }

    default void handleServerResponse(String response) {
        onFailure(response);
    }

    default void onFailure(String response) {
        showServerError(response);
    }

    default void showServerError(String response) {
    }
}
