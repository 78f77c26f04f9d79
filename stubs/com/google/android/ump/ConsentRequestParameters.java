// Stand-in for the consent SDK's ConsentRequestParameters: the stand-in asks no server, so it holds nothing.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
