package co.pellavel.interfaces;

public interface RequestDelegate {

    public void onRequestFailed(Object param_data);

    public void onRequestFinished(Object data, String url);
}
