package app.result;

public class Result2<T> {
    public boolean success;
    public T data;
    public String message;

    public Result2() {}

    public Result2(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static Result2 failure() {
        return new Result2(false, null, "fail");
    }

    public static Result2 failureWithMessage(String message) {
        return new Result2(false, null, message);
    }

    public static <T> Result2<T> success(T data) {
        return new Result2<>(true, data, "success");
    }

    public static <T> Result2<T> successWithMessage(T data, String message) {
        return new Result2<>(true, data, message);
    }
}
