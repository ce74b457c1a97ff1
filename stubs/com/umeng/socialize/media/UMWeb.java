// Stand-in for the Umeng share SDK (not served by any registry), written from the app's calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMedia {

    public UMWeb(String url) {
    }
}
