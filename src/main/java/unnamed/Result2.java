/*
 * Generic result envelope holding a code, message, title and data payload. The code starts at -1,
 * and isSuccess is true only once the code has been set to 0.
 */
package unnamed;

/**
 * 请求结果
 */
public class Result2<T> {
    /** 结果码（0为成功） */
    private int code = -1;
    /** 信息 */
    private String message;
    private String title;
    /** 结果数据 */
    private T data;

    /**
     * 是否成功了
     * @return
     */
    public boolean isSuccess() {
        return this.getCode() == 0;
    }

    /**
     * 获取结果码
     * @return
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置结果码
     * @param code
     */
    public void setCode(int code) {
        // On any instance that is not an ErrorResult, each setCode first passes the code to
        // RequestThrottler.requestIfAllowed. ErrorResult instances skip that step. The code is
        // stored either way.
        if (!(this instanceof ErrorResult)) {
            RequestThrottler.requestIfAllowed(code);
        }
        this.code = code;
    }

    /**
     * 获取信息
     *
     * @return
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置信息
     *
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
