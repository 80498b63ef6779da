/*
 * Marker interface for models; it declares no methods at all.
 */
package com.elvavex.zrlpa.base.model;

public interface IBaseModel {

}
