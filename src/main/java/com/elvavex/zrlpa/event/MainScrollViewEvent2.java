/*
 * Only a scroll direction int, 0 until assigned, with no codes defined.
 */
package com.elvavex.zrlpa.event;

public class MainScrollViewEvent2 {
    public int scrollDirection;
}
