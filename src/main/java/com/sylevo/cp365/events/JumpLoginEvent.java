/*
 * Event carrying a single message string, fixed at construction and read-only.
 */
package com.sylevo.cp365.events;

public class JumpLoginEvent {

    String message;

    public JumpLoginEvent(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

}
