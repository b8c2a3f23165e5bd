// Stand-in for the game's own activity, which the pay activities extend.
package com.miniclip.ontherun;

public class OnTheRunActivity extends android.app.Activity {
}
