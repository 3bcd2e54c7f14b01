/*
 * Checked exception that carries an integer code and a raw message, and formats its Throwable
 * message from both.
 */
package com.alipay.http.transport;

public class HttpTransportException extends Exception {
    private int code;
    private String message;

    public HttpTransportException(Integer code, String message) {
        super(buildMessage(code, message));
        this.code = code;
        this.message = message;
    }

    /**
     * Leaves out the bracketed code when it is null and the text after the colon when message is
     * null. For code 4 and message "timeout", the result is "Http Transport error[4] : timeout".
     */
    private static String buildMessage(Integer code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("Http Transport error");
        if (code != null) {
            sb.append("[").append(code).append("]");
        }
        sb.append(" : ");
        if (message != null) {
            sb.append(message);
        }
        return sb.toString();
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the message as passed in, without the prefix that buildMessage adds.
     */
    public String getErrorMessage() {
        return this.message;
    }
}
