// Stand-in for NotchTools (notchtools.geek.com.notchtools, not served by any registry): status bar and notch sizes.
package notchtools.geek.com.notchtools.core;

public class NotchProperty {
    private final int statusBarHeight;
    private final int notchHeight;

    public NotchProperty(int statusBarHeight, int notchHeight) {
        this.statusBarHeight = statusBarHeight;
        this.notchHeight = notchHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * How far content must sit below the top: the notch, or the status bar when there is none.
     */
    public int getMarginTop() {
        return Math.max(statusBarHeight, notchHeight);
    }
}
