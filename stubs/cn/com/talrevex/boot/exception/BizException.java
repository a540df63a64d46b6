/*
 * 替身：框架的业务异常，原件无法获取；只含本项目调用到的成员。
 */
package cn.com.talrevex.boot.exception;

/**
 * 业务异常，带错误码
 */
public class BizException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * 错误码
     */
    private final String code;

    public BizException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
