/*
 * Empty base model class that implements IBaseModel and adds nothing.
 */
package com.elvavex.zrlpa.base.model;

public class BaseModel implements IBaseModel {
}
