/*
 * Plain holder for one ad: its link target, image address and text.
 */
package com.prirolia.zonabanda.model;

public class CustomAd {

	public String adUrl;
	public String imageUrl;
	public String adText;
}
