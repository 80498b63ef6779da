/*
 * Receives the count and summed size columns from the DAO aggregate queries.
 */
package com.elvavex.zrlpa.download.db;

public class CalculateResultBean {
    /**数量*/
    public int count;
    /**大小*/
    public double size;
}
