/*
 * Callback interface with two no-argument methods, onStart and onSop.
 */
package com.lorviza.jumpyturtle.utils;

public interface LifeCycleListener {
    public void onStart();

    public void onSop();
}
