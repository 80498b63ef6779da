/*
 * Carries one boolean payment outcome, set by the constructor and public.
 */
package com.elvavex.zrlpa.event;

public class PayResultEvent {
    public PayResultEvent (boolean isSuccess){
        this.isSuccess = isSuccess;
    }
    public boolean isSuccess;
}
