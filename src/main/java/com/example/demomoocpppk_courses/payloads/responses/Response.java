/*
 * Immutable wrapper, set once in the constructor and read through the getters when serialized to
 * JSON.
 */
package com.example.demomoocpppk_courses.payloads.responses;

/**
 * The JSON answer of the endpoints: status, message and payload.
 */
public class Response {
    private int status;
    private String message;
    /**
     * Untyped, so it can carry a saved Certificate, a number string, a count or null.
     */
    private Object payload;

    public Response(int status, String message, Object payload) {
        this.status = status;
        this.message = message;
        this.payload = payload;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getPayload() {
        return payload;
    }
}
