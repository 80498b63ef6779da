/*
 * Empty holder class for invoice status constants; it defines no members.
 */
package com.elvavex.zrlpa.bean.common;

public class InvoiceStatusConst {
}
