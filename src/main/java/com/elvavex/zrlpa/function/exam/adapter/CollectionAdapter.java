/*
 * Option adapter that reuses PracticeAdapter as it is, only passing the item layout id through.
 */
package com.elvavex.zrlpa.function.exam.adapter;

/**
 * description: 收藏试题的选项适配器，与练习的选项相同（答案总是显示）
 */
public class CollectionAdapter extends PracticeAdapter {

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }
}
