/*
 * A Meizu push receiver that adds no overrides and inherits all its behaviour.
 */
package com.gardarix.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
