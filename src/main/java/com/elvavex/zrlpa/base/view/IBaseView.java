/*
 * Marker interface for views that presenters bind to; it declares no methods.
 */
package com.elvavex.zrlpa.base.view;

public interface IBaseView {
}
