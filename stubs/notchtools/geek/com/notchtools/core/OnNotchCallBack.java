// Stand-in for NotchTools (notchtools.geek.com.notchtools, not served by any registry): the status bar callback.
package notchtools.geek.com.notchtools.core;

public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
