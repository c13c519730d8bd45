package com.ralrevel.wangl;

/**
 * JSON envelope of every backend answer: {"code":200,"message":"...","data":...}. Code 200 is
 * success, 900 means the login expired.
 */
public class ApiResponse {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGIN_EXPIRED = 900;

    private int code;
    private String message;

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
