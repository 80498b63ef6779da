package com.elvavex.zrlpa.http;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type BaseResultData&lt;T&gt; for a T known only at run time, so Gson reads data as T.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private static final Gson GSON = new Gson();

    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    public static <T> BaseResultData<T> fromJsonObject(String json, Type dataType) {
        return GSON.fromJson(json, new ParameterizedTypeImpl(BaseResultData.class, new Type[]{dataType}));
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
