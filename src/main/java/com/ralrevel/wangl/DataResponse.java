package com.ralrevel.wangl;

/**
 * Envelope with a payload in "data".
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
