/*
 * Empty subclass that inherits all its behaviour from UnityPlayerNativeActivity.
 */
package com.elrevan.huansusaiche.jolo.htc;

public class UnityPlayerActivity extends UnityPlayerNativeActivity
{
}
