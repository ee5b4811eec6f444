package app.net2;

public interface ResponseCallback {

    /** Called with the status code and body of a response outside 200..299, or with -1 and a message when the request fails. */
    void onError(int code, String body);

    /** Called with the status code and body of a response in 200..299. */
    void onSuccess(int code,String body);
}
