// Stand-in for the carrier one-click sign-in SDK: result of JVerificationInterface.loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
