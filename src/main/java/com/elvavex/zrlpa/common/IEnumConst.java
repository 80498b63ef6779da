/*
 * Generic contract for an enum-like constant that exposes a typed value and a text description.
 */
package com.elvavex.zrlpa.common;

public interface  IEnumConst<T>  {

    T getValue();

    String getDesc();

}
