/*
 * A class with no members, so its type alone carries any meaning.
 */
package com.elvavex.zrlpa.event;

public class AnswerCardEvent {
}
