// Stand-in for the Google Mobile Ads AdListener (obfuscated name): nothing in the app calls it.
package adsdk;

/**
 * Has none of AdListener's empty callbacks, such as onAdLoaded.
 */
public abstract class AdEventListener {
}
