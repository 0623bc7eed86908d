/*
 * Exposes the native core through one shared instance whose public methods each forward to a
 * single private native method, passing arguments positionally and returning its result unchanged.
 * Some wrappers add fixed arguments: getLinkUrl passes 0, enableTracking passes true, and
 * getGameValue plus the three tagged getters append the same constant tag. The static block hands
 * the class to S.b. Initializing S first loads the toprak library, so native binding happens when
 * Rp is first initialized.
 */
package com.lorvolin.toprak;

import android.view.Surface;

/** Bridge to the native core in libtoprak; its natives are bound through {@link S#b} when the class loads. */
public final class Rp {
  /**
   * The instance is built before the static block binds the natives; the constructor calls none,
   * so the order does not matter.
   */
  public static final Rp instance = new Rp();

  static { S.b(Rp.class); }

  private final native String n0(String path);

  private final native String n1(String first, String second);

  private final native String n10(String key, String tag);

  private final native String n11(String key, String value, String tag);

  private final native String n12(String key, String tag);

  private final native int n13();

  private final native String n14(String key, String tag);

  private final native long n15();

  private final native int n16();

  private final native void n17(boolean sound, boolean debug);

  private final native void n18(int running, boolean fullscreen, int orientation);

  private final native void n19(boolean enabled);

  private final native void n2(Surface surface);

  private final native void n20(boolean visible);

  private final native int n21(int id);

  private final native String n22(int id);

  private final native String n23(String name);

  private final native void n24(float[] matrix);

  private final native void n25(float[] output);

  private final native void n26(boolean enabled, float[] matrix);

  private final native long n27(int[] texture, float[] viewport, int rotation, long timestamp, float[] model);

  private final native int n28(float px, float py);

  private final native void n29(float x, float y, float[] result);

  private final native boolean n3(int flag, boolean strict);

  private final native void n30(float[] source, float[] destination);

  private final native void n31();

  private final native String n32(String key);

  private final native void n4(float originX, float originY, float width, float height, float scaleX, float scaleY, float offsetX, float offsetY);

  private final native void n5(long timestamp, boolean hasHover, float x, float y, boolean hasTilt, float pitch, float roll);

  private final native void n6(int action, float x, float y, boolean active);

  private final native void n7(boolean active);

  private final native void n8();

  private final native boolean n9();

  public void reset() {
    n8();
  }

  /**
   * Returns n0's answer: the installed pack's state, tab-separated ("ready", "damaged", or anything
   * else when nothing is installed).
   */
  public String setFilesDir(String filesDir) {
    return n0(filesDir);
  }

  public void setSurface(Surface surface) {
    n2(surface);
  }

  public void setThermalThrottle(boolean throttled) {
    n19(throttled);
  }

  public int getWarmupProgress() {
    return n16();
  }

  public void setGamepadAxes(float leftX, float leftY, float rightX, float rightY, float hatX, float hatY, float leftTrigger, float rightTrigger) {
    // Forwards all eight axis values to n4 in call order.
    n4(leftX, leftY, rightX, rightY, hatX, hatY, leftTrigger, rightTrigger);
  }

  public String getGameAsset(String name, String key) {
    return n1(name, key);
  }

  public void setOptions(boolean sharp, boolean stretch) {
    n17(sharp, stretch);
  }

  public void setVisible(boolean visible) {
    n20(visible);
  }

  public void setMode(int running, boolean fullscreen, int orientation) {
    n18(running, fullscreen, orientation);
  }

  public int queryInt(int id) {
    return n21(id);
  }

  public long getElapsedTime() {
    return n15();
  }

  public boolean isReady() {
    return n9();
  }

  public boolean checkFlag(int keyCode, boolean pressed) {
    // keyCode and pressed go to n3 as its int and boolean in that order, and n3's answer is
    // returned.
    return n3(keyCode, pressed);
  }

  public void setActive(boolean active) {
    n7(active);
  }

  public String getLinkUrl() {
    // Always passes id 0 to n22.
    return n22(0);
  }

  public String getGameValue(String key, String secret) {
    // The tag goes last, after key and secret, matching n11's three-string order.
    return n11(key, secret, "oceanhorn2");
  }

  public int getInstallProgress() {
    return n13();
  }

  public String getTaggedAsset(String key) {
    // getTaggedAsset, getTaggedValue and getTaggedConfig each pass the same tag as the second
    // argument, differing only in the native they call: n14, n10 and n12.
    return n14(key, "oceanhorn2");
  }

  public String getTaggedValue(String key) {
    return n10(key, "oceanhorn2");
  }

  public String getTaggedConfig(String key) {
    return n12(key, "oceanhorn2");
  }

  public void enableTracking(float[] matrix) {
    // The flag is fixed to true; this class offers no call that passes false to n26.
    n26(true, matrix);
  }

  public void transformPoint(float x, float y, float[] result) {
    n29(x, y, result);
  }

  public void multiplyMatrix(float[] source, float[] destination) {
    n30(source, destination);
  }

  public void readFloats(float[] output) {
    n25(output);
  }

  public int hitTest(float px, float py) {
    return n28(px, py);
  }

  public void flush() {
    n31();
  }

  public void loadMatrix(float[] matrix) {
    n24(matrix);
  }

  public long processFrame(int[] pointerIds, float[] pointerData, int pointerCount, long uptime, float[] out) {
    // pointerCount is passed as n27's int and uptime as its long, and the long the native returns
    // comes back untouched.
    return n27(pointerIds, pointerData, pointerCount, uptime, out);
  }

  public String resolvePackUrl(String linkText) {
    // Unlike the tagged getters, n32 here and n23 below receive no tag, only the caller's string.
    return n32(linkText);
  }

  public String getNativeString(String name) {
    return n23(name);
  }
}
