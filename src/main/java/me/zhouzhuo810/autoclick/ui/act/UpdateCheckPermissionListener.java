package me.zhouzhuo810.autoclick.ui.act;

import com.tencent.bugly.beta.Beta;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 获得存储权限后检查更新
 */
class UpdateCheckPermissionListener implements Action<List<String>> {
    final AboutActivity activity;

    UpdateCheckPermissionListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        Beta.checkUpgrade();
    }
}
