/*
 * Generic base for data-bound activities. onCreate sets a dark status bar, binds the layout id
 * from initContentView into binding, then calls initData and initViewObservable, so both can use
 * binding. It also offers title-bar helpers that look up fixed view ids, a reused loading dialog,
 * a session-conflict dialog that leads to login, and a permission flow that answers a stored
 * listener.
 */
package com.weltevik.pinbobo.app.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.utils.PermissionManager;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.widget.dialog.LoadingDialog;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    protected V binding;
    /**
     * Built on the first showConflictDialog call and reused after that.
     */
    public AlertDialog conflictDialog;
    private LoadingDialog loadingDialog;
    protected PermissionListener permissionListener;
    protected PermissionManager permissionManager;

    /**
     * Runs last in onCreate, after initData; empty by default.
     */
    public void initViewObservable() {
    }

    /**
     * Gives the layout resource id to bind; called once during onCreate with the saved-state
     * bundle.
     */
    public abstract int initContentView(Bundle bundle);

    public abstract void initData();

    public interface PermissionListener {
        void onFailure();

        void onSuccess();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setStatusBarDarkMode(this);
        initViewDataBinding(bundle);
        initData();
        initViewObservable();
    }

    /**
     * Needs a view with id ll_left in the current layout; without it findViewById returns null and
     * this throws NullPointerException.
     */
    public void enableDefaultBack() {
        ((LinearLayout) findViewById(R.id.ll_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.finish();
            }
        });
    }

    /**
     * Writes to the layout's tv_title view and does not call super, so the window title stays
     * unchanged; tv_title must exist.
     */
    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleId);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setRightTitle(String title) {
        TextView textView = (TextView) findViewById(R.id.tv_right);
        // The right title shows even when the layout hides it.
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
    }

    public void setRightImg(int resId) {
        ((ImageView) findViewById(R.id.btn_right)).setImageResource(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V v = this.binding;
        if (v != null) {
            v.unbind();
        }
        // Closes a still-visible loading dialog as the activity goes away.
        dismissLoading();
    }

    private void initViewDataBinding(Bundle bundle) {
        this.binding = DataBindingUtil.setContentView(this, initContentView(bundle));
    }

    /**
     * The dialog is built once and reused; the isShowing check means repeated calls do nothing
     * extra.
     */
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this, false, false);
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

    public void refreshLayout() {
    }

    /**
     * The dialog cannot be cancelled, so only the confirm button closes it.
     */
    public void showConflictDialog() {
        if (this.conflictDialog == null) {
            this.conflictDialog = new AlertDialog.Builder(this).setTitle("通知").setMessage("授权失败，请重新登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirm clears all stored SPUtils preferences and opens LoginActivity from
                    // the top activity on AppManager's stack, which need not be this one.
                    SPUtils.getInstance().clear();
                    AppManager.getActivityStack().lastElement().startActivity(new Intent(AppManager.getActivityStack().lastElement(), LoginActivity.class));
                    dialogInterface.dismiss();
                }
            }).setCancelable(false).create();
        }
        if (!this.conflictDialog.isShowing()) {
            this.conflictDialog.show();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The manager is made once and reused. Each call replaces the required permissions and the
     * listener, so only the latest caller is answered. With nothing missing, onSuccess runs before
     * this method returns; otherwise the answer comes through onRequestPermissionsResult.
     */
    public void askPermission(String[] permissions, PermissionListener permissionListener) {
        if (this.permissionManager == null) {
            this.permissionManager = PermissionManager.with(this);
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
        // permissionManager is read before the request code is checked, so askPermission must
        // already have created it when any permission result arrives.
        int shouldShowRequestPermissionsCode = this.permissionManager.getShouldShowRequestPermissionsCode();
        if (requestCode == PermissionManager.REQUEST_CODE) {
            // CODE_ASK_AGAIN requests again and leaves the listener waiting; CODE_DENIED calls
            // onFailure; any other code counts as success. Results with other request codes are
            // ignored.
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
