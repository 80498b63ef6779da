/*
 * Empty public class with no fields, methods or constructors.
 */
package com.elvavex.zrlpa;

public class DataBindingInfo {
}
