// Stand-in for the ads SDK's default "ad complete" callback handed to MyApplication's ad callbacks.
package callbacks;

import share.apps.mz.MyApplication;

public final class DefaultAdCallback implements MyApplication.AdCallback {
    public static final DefaultAdCallback INSTANCE = new DefaultAdCallback();

    private DefaultAdCallback() {
    }
}
