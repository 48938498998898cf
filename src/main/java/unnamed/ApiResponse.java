package unnamed;

/** The answer of a login request: success, the result code and message, and the data of a success. */
public class ApiResponse {
    private final boolean success;
    private final String code;
    private final String message;
    private final String data;

    public ApiResponse(boolean success, String code, String message, String data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
