/*
 * 替身：框架的业务异常（原件无法获取）；Hystrix 不包装它，客户端原样抛给调用方。
 */
package cn.com.talrevex.boot.exception;

import com.netflix.hystrix.exception.ExceptionNotWrappedByHystrix;

public class BizException extends Exception implements ExceptionNotWrappedByHystrix {

    private static final long serialVersionUID = 1L;

    /** 错误码 */
    private final String code;

    public BizException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
