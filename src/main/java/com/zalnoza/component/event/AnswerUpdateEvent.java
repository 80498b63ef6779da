package com.zalnoza.component.event;

/**
 * Posted when an exercise or paper is opened from an answer list, so the lists refresh their counts.
 */
public class AnswerUpdateEvent {
}
