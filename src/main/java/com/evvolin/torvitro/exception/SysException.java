/*
 * Unchecked exception that carries a message plus an optional key and a values payload for callers
 * to read back. The constructors differ only in how much they fill in: the key-only and
 * message-only forms leave values null, and the message-only form also leaves key null.
 */
package com.evvolin.torvitro.exception;

public class SysException extends RuntimeException {
    public String key;
    public Object values;

    public SysException(String message, String key, Object value) {
        super(message);
        this.key = key;
        // A single value is wrapped in a one-element Object array, so getValues returns an array
        // here just as it does with the array constructor.
        this.values = new Object[]{value};
    }


    public String getKey() {
        return key;
    }

    public Object getValues() {
        return values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValues(Object values) {
        this.values = values;
    }

    public SysException(String message, String key, Object[] values) {
        super(message);
        this.key = key;
        this.values = values;
    }


    public SysException(String message, String key) {
        super(message);
        this.key = key;
    }


    public SysException(String message) {
        super(message);
    }
}
