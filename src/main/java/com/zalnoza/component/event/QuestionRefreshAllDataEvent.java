package com.zalnoza.component.event;

/**
 * Posted after a library or exam was bought or claimed, so the question bank reloads.
 */
public class QuestionRefreshAllDataEvent {
}
