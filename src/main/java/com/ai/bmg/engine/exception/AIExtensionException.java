/*
 * Checked exception that carries a string code beside its message; both constructors store the
 * code, which getCode returns, and the second also keeps a cause.
 */
package com.ai.bmg.engine.exception;

/**
 * 扩展点异常，携带异常编码，消息即异常名称
 */
public class AIExtensionException extends Exception {

    private final String code;

    public AIExtensionException(String code, String message) {
        super(message);
        this.code = code;
    }

    public AIExtensionException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
