/*
 * Marker event with no fields or state; only its type matters.
 */
package com.sylevo.cp365.events;

public class UpdateMessageEvent {
    public UpdateMessageEvent() {
    }
}
