/*
 * An empty class whose type alone carries any meaning.
 */
package com.elvavex.zrlpa.event;

public class RefreshEvent {
}
