/*
 * Outcome of a task as a byte code and a message. Code 0 means success, error() uses 1 and
 * interrupted() uses 4.
 */
package com.inmobi.mediation;

public final class TaskResult<T> {
    public byte code;
    public String message;

    public TaskResult(byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    public static <T> TaskResult<T> error(String message) {
        return new TaskResult<T>((byte)1, message);
    }

    public static <T> TaskResult<T> interrupted(String message) {
        return new TaskResult<T>((byte)4, message);
    }
}
