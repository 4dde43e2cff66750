// Stand-in for the carrier one-click sign-in SDK: callback of JVerificationInterface.init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
