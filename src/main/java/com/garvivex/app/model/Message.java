/*
 * Gson fills both private fields from the JSON keys of the same names, and a key that the answer
 * lacks leaves its field null.
 */
package com.garvivex.app.model;

/**
 * The server's answer to a vote (message) or to a request for a user's total (votes).
 */
public class Message {
    private String message, votes;

    public String getMessage() {
        return message;
    }

    public String getVotes() {
        return votes;
    }
}
