/*
 * Base for constant objects that record each value and description in a static registry during
 * construction, keyed first by concrete subclass, then by value. The static getDesc reads that
 * registry, so it finds only values whose instances already exist and returns null otherwise.
 */
package com.elvavex.zrlpa.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseEnumConst<T> implements IEnumConst {
    private static Map<Class, Map<Object, String>> map = new ConcurrentHashMap<>();
    protected T value;
    protected String desc;

    public BaseEnumConst(T value, String desc) {
        this.value = value;
        this.desc = desc;

        Map<Object, String> map = BaseEnumConst.map.get(getClass());
        if (map == null) {
            map = new ConcurrentHashMap<>();
            BaseEnumConst.map.put(getClass(), map);
        }
        // A repeated value in the same subclass overwrites the earlier description.
        map.put(value, desc);
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public String getDesc() {
        return this.desc;
    }


    public static <T> String getDesc(Class<? extends IEnumConst> cls, T value) {
        Map<Object, String> map = BaseEnumConst.map.get(cls);
        if (map != null) {
            return map.get(value);
        }
        return null;
    }
}
