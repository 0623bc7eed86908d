/*
 * Runs one of three service actions, chosen by the action byte. Action 0 downloads and installs a
 * pack while holding a partial wake lock and, if one can be made, a Wi-Fi lock. It publishes a
 * PAUSED or ERROR state when the work stops early. It then posts action 1 to the service handler,
 * and action 1 stops the service. Any other action value refreshes the progress notification.
 * PackDownloader.downloadRunning is the state shared with the rest of the download code: it is set
 * before the work starts and cleared in finally.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.lorvolin.toprak.DownloadService;

import java.io.File;

public final class DownloadTask implements Runnable {
   public final byte action;
   public final DownloadService service;

   public DownloadTask(DownloadService service, byte action) {
      this.action = action;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         DownloadService service = this.service;
         Context context = service.getApplicationContext();
         PackDownloader.downloadRunning = true;
         // Non-counted locks are fully freed by the single release in finally.
         PowerManager.WakeLock wakeLock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rustport:indirme");
         wakeLock.setReferenceCounted(false);
         WifiManager wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);
         WifiManager.WifiLock wifiLock;
         // The Wi-Fi lock is optional. It stays null when there is no WifiManager or
         // createWifiLock returns null, and every later use checks for null.
         if (wifiManager != null && (wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_LOW_LATENCY, "rustport:indirme")) != null) {
            wifiLock.setReferenceCounted(false);
         } else {
            wifiLock = null;
         }

         try {
            // The timeout of 21600000 ms is six hours, so the wake lock expires by itself even if
            // the release in finally is never reached.
            wakeLock.acquire(21600000L);
            if (wifiLock != null) {
               wifiLock.acquire();
            }

            File zipFile = PackDownloader.getZipFile(context);
            // A zip file that already exists skips the download and goes straight to install.
            if (!zipFile.isFile()) {
               PackDownloader.download(context);
            }

            PackDownloader.install(context, zipFile);
         } catch (DownloadCancelledException cancelled) {
            // A discarding cancel deletes the part and meta files and refreshes the state.
            // Otherwise the partial file is kept, and PAUSED reports its length as bytes done and
            // the meta total, or 0 when no meta can be read.
            if (cancelled.discard) {
               PackDownloader.getPartFile(context).delete();
               PackDownloader.getMetaFile(context).delete();
               PackDownloader.downloadRunning = false;
               PackDownloader.refreshState(context);
            } else {
               PackMeta meta = PackDownloader.readMeta(context);
               DownloadState pausedState = new DownloadState(DownloadPhase.PAUSED, PackDownloader.getPartFile(context).length(), meta != null ? meta.totalLength : 0L, 0L, 0, (String)null, 0L, (String)null, 0, true, 504);
               PackDownloader.setState(pausedState);
            }
         } catch (Exception error) {
            String message = error.getMessage();
            // A null exception message falls back to toString(). The state also carries whether a
            // part file still exists.
            DownloadState errorState = new DownloadState(DownloadPhase.ERROR, 0L, 0L, 0L, 0, (String)null, 0L, message == null ? error.toString() : message, 0, PackDownloader.getPartFile(context).exists(), 382);
            PackDownloader.setState(errorState);
         } finally {
            // downloadRunning is cleared on every path. Release errors are swallowed so the wake lock is
            // still released after a wifi lock failure.
            PackDownloader.downloadRunning = false;
            if (wifiLock != null) {
               try {
                  wifiLock.release();
               } catch (Throwable ignored) {
               }
            }

            try {
               wakeLock.release();
            } catch (Throwable ignored) {
            }
         }

         // stopSelf runs later, as a separate task posted to the service handler, only after the
         // locks are released.
         service.handler.post(new DownloadTask(service, (byte)1));
         return;
      }
      case 1:
         this.service.stopSelf();
         return;
      default:
         this.service.updateProgressNotification();
      }
   }
}
