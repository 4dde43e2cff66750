// Stand-in for the carrier one-click sign-in SDK: callback of JVerificationInterface.preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
