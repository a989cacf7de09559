/** Stand-in for the Appnext SDK: an ad callback; no network. */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
