/*
 * Apache HttpClient ResponseHandler under a local name; it adds no members.
 */
package unnamed;

import org.apache.http.client.ResponseHandler;

public interface TypedResponseHandler<T> extends ResponseHandler<T> {
}
