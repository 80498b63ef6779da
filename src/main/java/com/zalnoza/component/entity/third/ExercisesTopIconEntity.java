/*
 * Plain holder of one entry icon's label, drawable resource id and hot flag. All three are set
 * once by the constructor but left as public, mutable fields.
 */
package com.zalnoza.component.entity.third;

/**
 * 题库顶部的入口图标
 */
public class ExercisesTopIconEntity {

    public String name;
    public int imageResId;
    public boolean hotFlag;

    public ExercisesTopIconEntity(String name, int imageResId, boolean hotFlag) {
        this.name = name;
        this.imageResId = imageResId;
        this.hotFlag = hotFlag;
    }
}
