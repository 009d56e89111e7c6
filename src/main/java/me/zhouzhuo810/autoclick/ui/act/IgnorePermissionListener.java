package me.zhouzhuo810.autoclick.ui.act;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 权限被拒绝时忽略
 */
class IgnorePermissionListener implements Action<List<String>> {
    final AboutActivity activity;

    IgnorePermissionListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        // ignore
    }
}
