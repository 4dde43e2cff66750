/*
 * Base fragment that binds a layout from initContentView in onCreateView, calls initData from
 * onViewCreated, and unbinds in onDestroyView. Beside loading-dialog and startActivity helpers, it
 * runs a permission flow. askPermission stores a listener and a PermissionManager built on the
 * host activity, and onRequestPermissionsResult answers that listener from the manager's outcome
 * code.
 */
package com.weltevik.pinbobo.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.weltevik.pinbobo.utils.PermissionManager;
import com.weltevik.pinbobo.widget.dialog.LoadingDialog;

public abstract class BasePermissionFragment<V extends ViewDataBinding> extends Fragment {
    private static final int RC_PERMISSION = 32770;
    protected V binding;
    private LoadingDialog loadingDialog;
    protected PermissionListener permissionListener;
    protected PermissionManager permissionManager;
    protected String mReason = "";

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isBackPressed() {
        return false;
    }

    public interface PermissionListener {
        void onFailure();

        void onSuccess();
    }

    public abstract int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    public abstract void initData();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The bound view is inflated without being attached to the container; the fragment
        // framework adds it.
        this.binding = DataBindingUtil.inflate(layoutInflater, initContentView(layoutInflater, viewGroup, bundle), viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V v = this.binding;
        if (v != null) {
            v.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData();
    }

    /**
     * The dialog is built once with the host activity and reused; repeated calls while it shows do
     * nothing extra.
     */
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity(), false, false);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    public void dismissLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while attached. The manager is made once and reused; each call replaces the permissions
     * and the listener. With nothing missing, onSuccess runs before this method returns.
     */
    public void askPermission(String[] permissions, PermissionListener permissionListener) {
        if (this.permissionManager == null) {
            this.permissionManager = PermissionManager.with(requireActivity());
        }
        this.permissionManager.setNecessaryPermissions(permissions);
        this.permissionListener = permissionListener;
        if (this.permissionManager.isLackPermission()) {
            this.permissionManager.requestPermissions();
        } else {
            this.permissionListener.onSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // askPermission must already have created permissionManager before any permission result
        // arrives, since it is read before the request code is checked.
        int shouldShowRequestPermissionsCode = this.permissionManager.getShouldShowRequestPermissionsCode();
        if (requestCode == PermissionManager.REQUEST_CODE) {
            // CODE_ASK_AGAIN requests again; CODE_DENIED calls onFailure; any other code counts as
            // success. Other request codes are ignored.
            if (shouldShowRequestPermissionsCode == PermissionManager.CODE_ASK_AGAIN) {
                this.permissionManager.requestPermissions();
            } else if (shouldShowRequestPermissionsCode == PermissionManager.CODE_DENIED) {
                this.permissionListener.onFailure();
            } else {
                this.permissionListener.onSuccess();
            }
        }
    }
}
