package me.zhouzhuo810.autoclick.ui.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.autoclick.ui.act.MainActivity;

/**
 * 前台服务: keeps a notice on the channel that MyApplication creates while the app runs.
 */
public class ForeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        startForeground(1, new NotificationCompat.Builder(this, "auto_click_service")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_push_message_hint))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .build());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
