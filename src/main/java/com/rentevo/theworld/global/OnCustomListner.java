/*
 * Callback interface: implementers receive each CustomEvent through OnCustomEvent.
 */
package com.rentevo.theworld.global;

public interface OnCustomListner {
	public void OnCustomEvent(CustomEvent event);
}
