// Stand-in for one ad network's SDK adapter (see AdLoader): placeholder ads, no network.
package loaders;

public final class BannerLoader extends AdLoader {
}
