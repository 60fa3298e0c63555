// Stand-in for the Tencent QQ SDK's com.tencent.tauth.IUiListener (not served by any Maven
// registry): hears how a QQ request went.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
