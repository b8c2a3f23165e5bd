/*
 * Application class whose onCreate only defers to UnicomApplicationWrapper.
 */
package com.elrevan.carsrunpay_unicom;

import com.unicom.shield.UnicomApplicationWrapper;

public class MyApplication extends UnicomApplicationWrapper
{
  public void onCreate()
  {
	super.onCreate();
  }
}
