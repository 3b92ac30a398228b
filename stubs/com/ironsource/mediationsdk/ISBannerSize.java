// Stand-in for the IronSource ads SDK's banner sizes: only the one the app asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
