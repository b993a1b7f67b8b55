package com.sylevo.cp365.events;

/**
 * Posted on logout; every open activity except the login screen finishes when it receives it.
 */
public class CloseActivityEvent {
}
