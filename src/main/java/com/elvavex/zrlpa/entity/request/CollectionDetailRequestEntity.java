/*
 * Carries one public chapter id, which reads 0 when left unset.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 收藏详情
 */
public class CollectionDetailRequestEntity {
    public int chapterId;
}
