package com.zalnoza.component.function.question.adapter.node;

/**
 * Called when a node's question screen returns, so the list can reload.
 */
public interface OnItemNodeClickListener {
    void onClick();
}
