/*
 * Public scroll direction and vertical distance, with up and down codes 1 and 2 held as instance
 * fields.
 */
package com.elvavex.zrlpa.event;

public class MainScrollViewEvent {
    public int SCROLL_UP = 1;
    public int SCROLL_DOWN = 2;
    public int scrollDirection;
    public int scrollYDistance = 0;//上下滑动距离
}
