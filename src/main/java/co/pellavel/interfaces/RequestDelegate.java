/*
 * Callbacks for a request's failure, or its finished data and url.
 */
package co.pellavel.interfaces;

public interface RequestDelegate {

    public void onRequestFailed(Object error);

    public void onRequestFinished(Object data, String url);
}
