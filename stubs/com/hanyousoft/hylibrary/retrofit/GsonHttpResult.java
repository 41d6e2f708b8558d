// Stand-in for the hylibrary GsonHttpResult (the maker's own library, not published): the API's JSON envelope.
package com.hanyousoft.hylibrary.retrofit;

public class GsonHttpResult<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
