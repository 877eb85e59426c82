/*
 * Holder for an upload reply: machine type, message, status, status code and token, each with a
 * getter and setter. The field names match the snake_case keys in the doc comment, so a mapper
 * that matches by field name needs no annotations.
 */
package com.evvolin.torvitro.models;

public class UploadReaderInfo {


    /**
     * machine_type : 0
     * message : Update Successful/Update Failed!
     * status : 1
     * status_code : 200
     * token : TOKEN_PLACEHOLDER
     */

    private int machine_type;
    private String message;
    private int status;
    /**
     * An int that has not been set reads as 0, so a missing status_code cannot be told apart from
     * a real 0.
     */
    private int status_code;
    private String token;

    public int getMachine_type() {
        return machine_type;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getToken() {
        return token;
    }

    public void setMachine_type(int machine_type) {
        this.machine_type = machine_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
