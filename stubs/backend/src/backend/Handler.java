// Backend replacement for the app's HTTP API (part of stubs/): one module's endpoints.
package backend;

import java.util.List;

/**
 * A module's part of the backend. {@link #endpoints()} names the endpoints it answers (as the
 * app's APIs name them, e.g. "public/dashboard"; an entry ending in "*" matches every endpoint
 * with that prefix). {@link #handle} returns the payload (the Contract's JSON as maps/lists) that
 * the envelope code wraps, or throws {@link BackendError}. Handlers run one at a time (the server
 * holds the store's lock), so they may change the records in {@code r.data()} freely.
 */
public interface Handler {
    List<String> endpoints();

    Object handle(Request r) throws BackendError;
}
