/*
 * Starts up by hiding the system bars, passing the files directory to the native bridge, applying
 * intent extras, refreshing PackDownloader's state and setting the launcher content. Extras count
 * only when PackDownloader.isDebuggable holds. "url" stores or clears a debug URL override, and
 * "action" either starts DownloadService or opens GameActivity once the phase is READY. Later
 * intents go through the same handler, every resume refreshes the state, and regaining focus hides
 * the bars again.
 */
package com.lorvolin.toprak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import kotlin.text.StringsKt;

import unnamed.ActivityLambda;
import unnamed.ActivityPreparer;
import unnamed.BaseActivity;
import unnamed.ContentLambda;
import unnamed.ContentSetter;
import unnamed.DecorViewHandle;
import unnamed.DownloadPhase;
import unnamed.DownloadState;
import unnamed.InsetsController;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerImpl35;
import unnamed.PackDownloader;

/** Entry activity: applies the debug extras, sets up the system bars and hosts the launcher content. */
public final class LauncherActivity extends BaseActivity {

  public void handleIntent(Intent intent) {
    if (PackDownloader.isDebuggable(this)) {
      String overrideUrl = intent.getStringExtra("url");
      if (overrideUrl != null && PackDownloader.isDebuggable(this)) {
        SharedPreferences prefs = getSharedPreferences("launcher", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // A blank value, whitespace-only included, removes the override; apply writes to disk
        // asynchronously.
        if (StringsKt.isBlank(overrideUrl)) edit.remove("debug_url");
        else edit.putString("debug_url", overrideUrl);
        edit.apply();
      }

      String action = intent.getStringExtra("action");
      if (action != null) {
        switch (action) {
          case "download":
            // Both static flags are cleared before the service starts a new run.
            PackDownloader.stopRequested = false;
            PackDownloader.abortRequested = false;
            // startForegroundService obliges the service to call startForeground, which
            // DownloadService does at the top of onStartCommand.
            startForegroundService(new Intent(this, DownloadService.class));
            break;
          case "play":
            if (((DownloadState) PackDownloader.state.getValue()).phase == DownloadPhase.READY) {
              // Ignored unless the pack is READY; finish drops the launcher from the back stack.
              startActivity(new Intent(this, GameActivity.class));
              finish();
            }
            break;
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityPreparer.prepare(this);
    super.onCreate(savedInstanceState);
    DecorViewHandle bar = new DecorViewHandle(getWindow().getDecorView());
    int buildVersion = Build.VERSION.SDK_INT;
    // Controller choice by API level: the 35 class from API 35 up, the other class with byte 1 on
    // 30 to 34, and with byte 0 below that.
    InsetsController controller = buildVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
        ? new InsetsControllerImpl35(getWindow(), bar, (byte) 1)
        : buildVersion >= Build.VERSION_CODES.R
        ? new InsetsControllerImpl(getWindow(), bar, (byte) 1)
        : new InsetsControllerImpl(getWindow(), bar, (byte) 0);
    controller.hideSystemBars();
    controller.applyBarBehavior();
    // The pack-state string this call returns is not used here.
    Rp.instance.setFilesDir(getFilesDir().getAbsolutePath());
    // handleIntent runs before refreshState, so a "play" extra at creation is checked against the
    // state PackDownloader held before this refresh.
    handleIntent(getIntent());
    PackDownloader.refreshState(this);
    ContentSetter.setContent(this, new ContentLambda(73462216, true, new ActivityLambda(this, (byte) 12)));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent is not called, so getIntent keeps returning the intent that created the activity.
    handleIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    PackDownloader.refreshState(this);
  }

  /** Re-applies the system bar settings whenever the window regains focus. */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      DecorViewHandle bar = new DecorViewHandle(getWindow().getDecorView());
      int buildVersion = Build.VERSION.SDK_INT;
      // A new controller is built on each focus gain, using the same API-level choice as onCreate.
      InsetsController controller = buildVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
          ? new InsetsControllerImpl35(getWindow(), bar, (byte) 1)
          : buildVersion >= Build.VERSION_CODES.R
          ? new InsetsControllerImpl(getWindow(), bar, (byte) 1)
          : new InsetsControllerImpl(getWindow(), bar, (byte) 0);
      controller.hideSystemBars();
      controller.applyBarBehavior();
    }
  }
}
