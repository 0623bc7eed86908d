/*
 * Runs the pack download on a background thread while holding a foreground data-sync notification
 * built from PackDownloader's shared state. Each start re-enters the foreground and creates a
 * DownloadTask thread only if none is alive, then calls updateProgressNotification. While that
 * thread lives, updateProgressNotification reposts the notification and queues a DownloadTask with
 * byte 2 on the main handler one second later. buildNotification turns the current phase into text
 * and a progress bar.
 */
package com.lorvolin.toprak;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import apk.apkvision.oceanhorn2.R;

import unnamed.DownloadState;
import unnamed.DownloadTask;
import unnamed.PackDownloader;

/** Foreground service that runs the download thread and keeps its progress notification up to date. */
public final class DownloadService extends Service {

  /**
   * Shared by startForeground and notify, so each refresh replaces the foreground notification
   * instead of adding a second one.
   */
  private static final int NOTIF_ID = 2601;

  public final Handler handler = new Handler(Looper.getMainLooper());
  public Thread downloadThread;

  @Override public void onCreate() {
    super.onCreate();
    // The id "indirme" must match the one given to the Builder in buildNotification; creating an
    // existing channel again does not duplicate it.
    NotificationChannel channel =
        new NotificationChannel("indirme", getString(R.string.channel_download), NotificationManager.IMPORTANCE_LOW);
    getSystemService(NotificationManager.class).createNotificationChannel(channel);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Called on every start, even with a live thread, because a service launched through
    // startForegroundService must enter the foreground promptly.
    startForeground(NOTIF_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    if (downloadThread == null || !downloadThread.isAlive()) {
      downloadThread = new Thread(new DownloadTask(this, (byte) 0), "rp-indirme");
      downloadThread.start();
      updateProgressNotification();
    }
    // The system will not recreate the service after killing it, so the download only resumes on a
    // fresh start command.
    return START_NOT_STICKY;
  }

  @Override public IBinder onBind(Intent intent) { return null; }

  /** Refreshes the notification and schedules the next refresh while the download thread runs. */
  public void updateProgressNotification() {
    if (downloadThread != null && downloadThread.isAlive()) {
      getSystemService(NotificationManager.class).notify(NOTIF_ID, buildNotification());
      handler.postDelayed(new DownloadTask(this, (byte) 2), 1000L);
    }
  }

  public Notification buildNotification() {
    DownloadState state = (DownloadState) PackDownloader.state.getValue();
    Intent launch = new Intent(this, LauncherActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pi = PendingIntent.getActivity(this, 0, launch,
        PendingIntent.FLAG_IMMUTABLE);
    Notification.Builder b = new Notification.Builder(this, "indirme")
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(getString(R.string.app_name))
        .setContentIntent(pi)
        .setOngoing(true)
        .setOnlyAlertOnce(true);
    // Cases are ordinals of the download phase.
    switch (state.phase.ordinal()) {
      case 3:
      case 4:
      case 5: {
        long done = state.downloadedBytes;
        long total = state.totalBytes;
        // The multiply happens in long, so large sizes cannot overflow; 52,428,800 of 209,715,200
        // bytes gives 25. A total of 0 or less shows the connecting text and an indeterminate bar.
        int pct = total > 0 ? (int) (done * 100 / total) : 0;
        String text = total > 0
            ? "%" + pct + " · "
                + PackDownloader.formatMegabytes(done) + " / "
                + PackDownloader.formatMegabytes(total)
            : getString(R.string.status_connecting);
        b.setContentText(text);
        b.setProgress(100, pct, total <= 0);
        break;
      }
      case 7: {
        int stageProgress = state.progress;
        // progress is on a 0–1000 scale, and integer division turns 457 into 45 percent for the
        // text.
        b.setContentText(getString(R.string.status_installing, stageProgress / 10));
        b.setProgress(1000, stageProgress, false);
        break;
      }
      // Every other phase ordinal shows the connecting text without a progress bar.
      default:
        b.setContentText(getString(R.string.status_connecting));
        break;
    }
    Notification n = b.build();
    return n;
  }
}
