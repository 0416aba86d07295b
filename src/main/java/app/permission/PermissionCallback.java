/*
 * Callback that PermissionUtils calls once per request; it reports granted only when every
 * permission was granted.
 */
package app.permission;

public interface PermissionCallback {

    void onPermissionGranted();

    void onPermissionDenied();
}
