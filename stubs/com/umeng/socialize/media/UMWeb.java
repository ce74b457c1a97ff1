// Stand-in for the Umeng share SDK (not served by any registry), written from the app's calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMedia {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
