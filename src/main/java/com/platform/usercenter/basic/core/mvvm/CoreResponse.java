package com.platform.usercenter.basic.core.mvvm;

/**
 * The body of an account-centre API answer: success flag, code and message, the data and, for
 * a business failure, a nested error.
 */
public class CoreResponse<T> {

    public boolean success;
    public int code;
    public String message;
    public T data;
    public ErrorResp error;

    public CoreResponse() {
    }

    public CoreResponse(boolean success, int code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** A business error as the server reports it. */
    public static class ErrorResp {
        public int code;
        public String message;

        public ErrorResp() {
        }

        public ErrorResp(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static <T> CoreResponse<T> success(T data) {
        return new CoreResponse<>(true, 0, "", data);
    }

    public static <T> CoreResponse<T> error(int code, String message) {
        return error(code, message, null);
    }

    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> response = new CoreResponse<>(false, code, message, data);
        response.error = new ErrorResp(code, message);
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoreResponse)) {
            return false;
        }
        CoreResponse<?> that = (CoreResponse<?>) o;
        return success == that.success && code == that.code
                && Objects.equals(message, that.message) && Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(success, code, message, data);
    }
}
