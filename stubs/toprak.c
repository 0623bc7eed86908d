/*
 * Stands in for libtoprak, the app's native core (a game engine that is not rebuilt here).
 * S.b(Rp.class) binds Rp's private natives below with RegisterNatives. Each does plain work from
 * what it is handed; nothing is a canned answer.
 *
 * Files: the files directory handed to n0 holds rp/pack.zip (the installed pack, copied from the
 * pack file) and rp/installed (the record: "<bytes>\t<crc32>" of the archive, then one
 * "<name>\t<size>\t<crc32>" line per entry from its central directory).
 *
 * n0(path)            keeps the files directory; returns "ready\t<dir>/rp\t<bytes>" when rp/pack.zip
 *                     still has the recorded size and entries and the last full check (n23 on that
 *                     directory) found no damage since the last install, "damaged\t<message>" when
 *                     not, "none" with no record
 * n23(path)           a pack file: checks it is a zip (end record, central directory, each local
 *                     header), copies it to rp/pack.zip and writes the record; a directory: re-checks
 *                     the whole record, CRC too, against its rp/pack.zip. Returns "", "io",
 *                     "missing", "damaged", or "!zip" when the pack itself is bad. Progress 0..1000
 *                     goes to n13; a check keeps its damage message for n0, an install clears it.
 * n13()               progress of the running install or verify, 0..1000; 0 when none runs
 * n32(text)           a link file's text to the pack address: its first line that, trimmed, starts
 *                     with http:// or https://; "" when there is none
 * n22(id)             id 0: the link file's address (a text file that names the pack's address, see
 *                     n32), from the TOPRAK_LINK_URL environment variable ("" when unset); other
 *                     ids: ""
 * n1(path, game)      boots the game from the files directory: "" when the record checks out as for
 *                     n0 (the warm-up starts), else the message to show
 * n16()               warm-up progress 0..1000 over the first WARM_FRAMES frames after a boot;
 *                     -1 when not warming
 * n9()                whether the core is idle (no install or verify running)
 * n2(surface)         keeps the surface; while one is set a frame thread ticks at the frame limit
 * n15()               frames ticked so far (the FPS figure is its rise per second)
 * n21(id)             time in microseconds of the id-th latest frame (0 = latest, up to 89), 0 if none
 * n18(limit, f, o)    keeps the frame limit (<= 0: 60 per second) and the other two mode values
 * n17, n19, n20, n7   keep the options, the thermal flag, the visible flag and the active flag;
 *                     while the thermal flag is on frames tick at half the limit, and while the
 *                     visible flag (the pause or the panel is shown) is on no frame ticks
 * n3(key, pressed)    takes d-pad and gamepad button keys (19..23, 96..110): keeps them pressed or
 *                     released and returns true; false for any other key
 * n4(8 floats)        keeps the gamepad axes; n25(out) copies them out
 * n5, n6              keep the last hover/tilt and touch events
 * n26(on, handles)    keeps the tracking flag and the pad's handles: x, y, radius (px) and kind
 *                     (0 button, 1 stick, 2 menu) per handle, up to 16
 * n28(x, y)           the index of the first handle whose circle holds (x, y), -1 for none
 * n27(ids, data, n, time, out)  keeps the n touch pointers (x, y, flags per pointer: 1 pressed, 2
 *                     was pressed); answers bit i for each handle under a pressed pointer, bit 41
 *                     when a press begins on a handle, bit 40 when that is the menu, and bit 42 with
 *                     out = {centre x, y, pointer x, y} while a pointer holds the stick
 * n24(m)              keeps a 3x3 row-major matrix; identity until then
 * n29(x, y, out)      out = the kept matrix applied to (x, y); n30(src, dst): dst = matrix x src
 * n31(), n8()         n31 drops the kept input; n8 also ends the boot and warm-up
 * n10/n12/n14(key, tag)  the value kept under (tag, key), "" if none; n11(key, value, tag) keeps it
 *                     and returns the previous value
 */
#define _FILE_OFFSET_BITS 64
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>

#define WARM_FRAMES 120
#define FRAME_RING 90

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char files_dir[4096];
static volatile int progress, busy;
static char damage[256], damage_dir[4096];

static volatile int surface_on, warming, warm_frames, frame_limit = 60;
static volatile long long frames;
static int frame_us[FRAME_RING];
static jobject surface;
static pthread_t frame_thread;

static int options[2], mode[3], hot, visible, active, tracking;
static float axes[8], hover[6], touch[4], matrix[9] = {1, 0, 0, 0, 1, 0, 0, 0, 1};
static unsigned char keys[256];
static float pointers[3 * 16];
static int pointer_ids[16], pointer_count;
static long long pointer_time;
static float pad[4 * 16];
static int pad_count;
static char game[64];

/* ---- the pack record ---- */

typedef struct { char *s; size_t n, cap; } text;

static void put(text *t, const char *s, size_t n) {
    if (t->n + n + 1 > t->cap) {
        t->cap = (t->n + n + 1) * 2;
        t->s = realloc(t->s, t->cap);
    }
    memcpy(t->s + t->n, s, n);
    t->n += n;
    t->s[t->n] = 0;
}

static uint32_t crc32_update(uint32_t crc, const unsigned char *p, size_t n) {
    crc = ~crc;
    while (n--) {
        crc ^= *p++;
        for (int k = 0; k < 8; k++) crc = (crc >> 1) ^ (0xEDB88320u & -(crc & 1));
    }
    return ~crc;
}

static unsigned u16(const unsigned char *p) { return p[0] | p[1] << 8; }
static uint32_t u32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }

/*
 * Lists the zip at path into *record (see the header); copies it to copy_to when that is not NULL;
 * reads the whole archive for its CRC only when full (else that field is left empty); counts
 * 0..1000 in *meter. Returns NULL, or "io" when a file can't be read or written, "!zip" when path
 * is not a good zip.
 */
static const char *read_pack(const char *path, const char *copy_to, int full, text *record, long long *bytes,
        volatile int *meter) {
    FILE *in = fopen(path, "rb"), *out = NULL;
    unsigned char *cd = NULL, *tail = malloc(22 + 65535), *buf = malloc(65536), head[30];
    const char *err = "!zip";
    char line[64];
    if (!in) { free(tail); free(buf); return "io"; }
    *meter = 0;
    fseeko(in, 0, SEEK_END);
    long long size = ftello(in);
    long long tail_len = size < 22 + 65535 ? size : 22 + 65535;
    if (size < 22 || fseeko(in, size - tail_len, SEEK_SET) || fread(tail, 1, tail_len, in) != (size_t) tail_len) goto done;
    long long end = -1;
    for (long long i = tail_len - 22; i >= 0 && end < 0; i--)
        if (u32(tail + i) == 0x06054b50 && i + 22 + u16(tail + i + 20) <= tail_len) end = i;
    if (end < 0) goto done;
    unsigned count = u16(tail + end + 10);
    uint32_t cd_size = u32(tail + end + 12), cd_off = u32(tail + end + 16);
    if (count == 0 || (long long) cd_off + cd_size > size - tail_len + end) goto done;
    cd = malloc(cd_size + 1);
    if (fseeko(in, cd_off, SEEK_SET) || fread(cd, 1, cd_size, in) != cd_size) goto done;
    record->n = 0;
    put(record, "", 0);
    unsigned char *p = cd, *cd_end = cd + cd_size;
    for (unsigned i = 0; i < count; i++) {
        if (p + 46 > cd_end || u32(p) != 0x02014b50) goto done;
        unsigned name_len = u16(p + 28);
        unsigned char *next = p + 46 + name_len + u16(p + 30) + u16(p + 32);
        if (next > cd_end) goto done;
        if (fseeko(in, u32(p + 42), SEEK_SET) || fread(head, 1, 30, in) != 30 || u32(head) != 0x04034b50
                || u16(head + 26) != name_len || fread(buf, 1, name_len, in) != name_len
                || memcmp(buf, p + 46, name_len)) goto done;
        put(record, (char *) p + 46, name_len);
        put(record, line, snprintf(line, sizeof line, "\t%u\t%08x\n", (unsigned) u32(p + 24), (unsigned) u32(p + 16)));
        *meter = (i + 1) * 500 / count;
        p = next;
    }
    err = "io";
    if (copy_to && !(out = fopen(copy_to, "wb"))) goto done;
    fseeko(in, 0, SEEK_SET);
    uint32_t crc = 0;
    long long done_bytes = 0;
    size_t n;
    while (full && (n = fread(buf, 1, 65536, in)) > 0) {
        crc = crc32_update(crc, buf, n);
        if (out && fwrite(buf, 1, n, out) != n) goto done;
        done_bytes += n;
        *meter = 500 + (int) (done_bytes * 500 / size);
    }
    if ((full && done_bytes != size) || (out && fclose(out))) { out = NULL; goto done; }
    out = NULL;
    snprintf(line, sizeof line, full ? "%lld\t%08x\n" : "%lld\t\n", size, (unsigned) crc);
    text whole = {0};
    put(&whole, line, strlen(line));
    put(&whole, record->s, record->n);
    free(record->s);
    *record = whole;
    *bytes = size;
    err = NULL;
done:
    if (out) fclose(out);
    fclose(in);
    free(cd);
    free(tail);
    free(buf);
    return err;
}

static char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    text t = {0};
    char buf[4096];
    size_t n;
    put(&t, "", 0);
    while ((n = fread(buf, 1, sizeof buf, f)) > 0) put(&t, buf, n);
    fclose(f);
    return t.s;
}

/*
 * Checks dir's record against its rp/pack.zip: NULL when they match, else "missing" or "damaged".
 * Unless full, the archive's CRC is left out and only its size and entries are compared.
 */
static const char *check_installed(const char *dir, int full, long long *bytes, char *message, size_t size,
        volatile int *meter) {
    char path[4200];
    snprintf(path, sizeof path, "%s/rp/installed", dir);
    char *stored = read_file(path);
    if (!stored) return "missing";
    snprintf(path, sizeof path, "%s/rp/pack.zip", dir);
    text now = {0};
    const char *err = read_pack(path, NULL, full, &now, bytes, meter);
    const char *a = strchr(stored, '\t'), *b = err ? NULL : strchr(now.s, '\t');
    if (err) snprintf(message, size, "rp/pack.zip can no longer be read (%s)", err);
    else if (full ? strcmp(now.s, stored) != 0 : !a || a - stored != b - now.s || strncmp(stored, now.s, a - stored)
            || strcmp(strchr(a, '\n') ? strchr(a, '\n') : "", strchr(b, '\n'))) snprintf(message, size, "rp/pack.zip does not match what was installed");
    free(stored);
    free(now.s);
    return err || message[0] ? "damaged" : NULL;
}

static void get_dir(char *out) {
    pthread_mutex_lock(&lock);
    strcpy(out, files_dir);
    pthread_mutex_unlock(&lock);
}

static const char *install(const char *pack) {
    char dir[4096], part[4200], path[4200];
    text record = {0};
    long long bytes;
    get_dir(dir);
    if (!dir[0]) return "io";
    snprintf(path, sizeof path, "%s/rp", dir);
    mkdir(path, 0700);
    snprintf(part, sizeof part, "%s/rp/pack.zip.part", dir);
    const char *err = read_pack(pack, part, 1, &record, &bytes, &progress);
    snprintf(path, sizeof path, "%s/rp/installed", dir);
    if (!err) remove(path);
    snprintf(path, sizeof path, "%s/rp/pack.zip", dir);
    if (!err && rename(part, path)) err = "io";
    snprintf(part, sizeof part, "%s/rp/installed.part", dir);
    FILE *f = err ? NULL : fopen(part, "wb");
    if (!err && (!f || fwrite(record.s, 1, record.n, f) != record.n)) err = "io";
    if (f && fclose(f) && !err) err = "io";
    snprintf(path, sizeof path, "%s/rp/installed", dir);
    if (!err && rename(part, path)) err = "io";
    if (err) {
        snprintf(part, sizeof part, "%s/rp/pack.zip.part", dir);
        remove(part);
    }
    free(record.s);
    return err ? err : "";
}

/* ---- frames ---- */

static long long now_us(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000000LL + t.tv_nsec / 1000;
}

static void *frame_loop(void *unused) {
    long long last = now_us();
    while (surface_on) {
        int limit = frame_limit > 0 ? frame_limit : 60;
        if (hot && limit > 1) limit /= 2;
        struct timespec wait = {0, 1000000000L / limit};
        nanosleep(&wait, NULL);
        long long t = now_us();
        if (visible) {
            last = t;
            continue;
        }
        frame_us[frames % FRAME_RING] = (int) (t - last);
        last = t;
        frames++;
        if (warming && ++warm_frames >= WARM_FRAMES) warming = 0;
    }
    return NULL;
}

/* ---- natives ---- */

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

static jstring n0(JNIEnv *env, jobject self, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    snprintf(files_dir, sizeof files_dir, "%s", p);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    char dir[4096], message[256] = "", answer[4400];
    long long bytes = 0;
    int meter;
    get_dir(dir);
    const char *err = check_installed(dir, 0, &bytes, message, sizeof message, &meter);
    if (!err && damage[0] && !strcmp(dir, damage_dir)) err = "damaged", snprintf(message, sizeof message, "%s", damage);
    if (!err) snprintf(answer, sizeof answer, "ready\t%s/rp\t%lld", dir, bytes);
    else if (!strcmp(err, "damaged")) snprintf(answer, sizeof answer, "damaged\t%s", message);
    else snprintf(answer, sizeof answer, "none");
    return str(env, answer);
}

static jstring n23(JNIEnv *env, jobject self, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    struct stat st;
    char message[256] = "";
    long long bytes;
    progress = 0;
    busy = 1;
    int dir = stat(p, &st) == 0 && S_ISDIR(st.st_mode);
    const char *err = dir ? check_installed(p, 1, &bytes, message, sizeof message, &progress) : install(p);
    if (dir || !err[0]) snprintf(damage, sizeof damage, "%s", err && !strcmp(err, "damaged") ? message : "");
    if (dir) snprintf(damage_dir, sizeof damage_dir, "%s", p);
    progress = 1000;
    busy = 0;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return str(env, err ? err : "");
}

static jint n13(JNIEnv *env, jobject self) { return busy ? progress : 0; }

static jstring n32(JNIEnv *env, jobject self, jstring link) {
    const char *t = (*env)->GetStringUTFChars(env, link, NULL);
    char found[4096] = "";
    for (const char *line = t; *line && !found[0];) {
        const char *end = strchr(line, '\n');
        if (!end) end = line + strlen(line);
        const char *a = line, *b = end;
        while (a < b && (*a == ' ' || *a == '\t' || *a == '\r')) a++;
        while (b > a && (b[-1] == ' ' || b[-1] == '\t' || b[-1] == '\r')) b--;
        if ((b - a > 7 && !strncasecmp(a, "http://", 7)) || (b - a > 8 && !strncasecmp(a, "https://", 8)))
            snprintf(found, sizeof found, "%.*s", (int) (b - a), a);
        line = *end ? end + 1 : end;
    }
    (*env)->ReleaseStringUTFChars(env, link, t);
    return str(env, found);
}

static jstring n22(JNIEnv *env, jobject self, jint id) {
    const char *url = id == 0 ? getenv("TOPRAK_LINK_URL") : NULL;
    return str(env, url ? url : "");
}

static jstring n1(JNIEnv *env, jobject self, jstring path, jstring name) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL), *g = (*env)->GetStringUTFChars(env, name, NULL);
    char message[256] = "";
    long long bytes;
    int meter;
    const char *err = check_installed(p, 0, &bytes, message, sizeof message, &meter);
    snprintf(game, sizeof game, "%s", g);
    (*env)->ReleaseStringUTFChars(env, path, p);
    (*env)->ReleaseStringUTFChars(env, name, g);
    if (err && !strcmp(err, "missing")) return str(env, "Nothing is installed: download the game pack first.");
    if (err) return str(env, message);
    warm_frames = 0;
    warming = 1;
    return str(env, "");
}

static jint n16(JNIEnv *env, jobject self) { return warming ? warm_frames * 1000 / WARM_FRAMES : -1; }

static jboolean n9(JNIEnv *env, jobject self) { return !busy; }

static void n2(JNIEnv *env, jobject self, jobject s) {
    pthread_mutex_lock(&lock);
    if (surface) (*env)->DeleteGlobalRef(env, surface);
    surface = s ? (*env)->NewGlobalRef(env, s) : NULL;
    int start = s && !surface_on, stop = !s && surface_on;
    surface_on = s != NULL;
    pthread_mutex_unlock(&lock);
    if (start) pthread_create(&frame_thread, NULL, frame_loop, NULL);
    if (stop) pthread_join(frame_thread, NULL);
}

static jlong n15(JNIEnv *env, jobject self) { return frames; }

static jint n21(JNIEnv *env, jobject self, jint id) {
    long long f = frames;
    return id < 0 || id >= FRAME_RING || id >= f ? 0 : frame_us[(f - 1 - id) % FRAME_RING];
}

static void n18(JNIEnv *env, jobject self, jint limit, jboolean f, jint o) {
    frame_limit = limit;
    mode[0] = limit, mode[1] = f, mode[2] = o;
}

static void n17(JNIEnv *env, jobject self, jboolean a, jboolean b) { options[0] = a, options[1] = b; }
static void n19(JNIEnv *env, jobject self, jboolean on) { hot = on; }
static void n20(JNIEnv *env, jobject self, jboolean on) { visible = on; }
static void n7(JNIEnv *env, jobject self, jboolean on) { active = on; }

static jboolean n3(JNIEnv *env, jobject self, jint key, jboolean pressed) {
    if (!((key >= 19 && key <= 23) || (key >= 96 && key <= 110))) return JNI_FALSE;
    keys[key] = pressed;
    return JNI_TRUE;
}

static void n4(JNIEnv *env, jobject self, jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h) {
    float v[8] = {a, b, c, d, e, f, g, h};
    memcpy(axes, v, sizeof v);
}

static void n25(JNIEnv *env, jobject self, jfloatArray out) {
    jsize n = (*env)->GetArrayLength(env, out);
    (*env)->SetFloatArrayRegion(env, out, 0, n < 8 ? n : 8, axes);
}

static void n5(JNIEnv *env, jobject self, jlong t, jboolean h, jfloat x, jfloat y, jboolean tilt, jfloat pitch, jfloat roll) {
    float v[6] = {h, x, y, tilt, pitch, roll};
    memcpy(hover, v, sizeof v);
}

static void n6(JNIEnv *env, jobject self, jint action, jfloat x, jfloat y, jboolean on) {
    float v[4] = {action, x, y, on};
    memcpy(touch, v, sizeof v);
}

static int handle_at(float x, float y) {
    for (int i = 0; i < pad_count; i++) {
        float dx = x - pad[4 * i], dy = y - pad[4 * i + 1], r = pad[4 * i + 2];
        if (r > 0 && dx * dx + dy * dy <= r * r) return i;
    }
    return -1;
}

static jlong n27(JNIEnv *env, jobject self, jintArray ids, jfloatArray data, jint count, jlong time, jfloatArray out) {
    int n = count < 0 ? 0 : count > 16 ? 16 : count;
    if ((*env)->GetArrayLength(env, ids) < n) n = (*env)->GetArrayLength(env, ids);
    if ((*env)->GetArrayLength(env, data) / 3 < n) n = (*env)->GetArrayLength(env, data) / 3;
    (*env)->GetIntArrayRegion(env, ids, 0, n, pointer_ids);
    (*env)->GetFloatArrayRegion(env, data, 0, 3 * n, pointers);
    pointer_count = n;
    pointer_time = time;
    long long answer = 0;
    for (int i = 0; i < n; i++) {
        int flags = (int) pointers[3 * i + 2], h = handle_at(pointers[3 * i], pointers[3 * i + 1]);
        if (!(flags & 1) || h < 0) continue;
        answer |= 1LL << h;
        if (!(flags & 2)) answer |= 1LL << 41 | (pad[4 * h + 3] == 2 ? 1LL << 40 : 0);
        if (pad[4 * h + 3] == 1) {
            float knob[4] = {pad[4 * h], pad[4 * h + 1], pointers[3 * i], pointers[3 * i + 1]};
            if (out && (*env)->GetArrayLength(env, out) >= 4) (*env)->SetFloatArrayRegion(env, out, 0, 4, knob);
            answer |= 1LL << 42;
        }
    }
    return answer;
}

static jint n28(JNIEnv *env, jobject self, jfloat x, jfloat y) { return handle_at(x, y); }

static void load_matrix(JNIEnv *env, jfloatArray m) {
    if (m && (*env)->GetArrayLength(env, m) >= 9) (*env)->GetFloatArrayRegion(env, m, 0, 9, matrix);
}

static void n24(JNIEnv *env, jobject self, jfloatArray m) { load_matrix(env, m); }

static void n26(JNIEnv *env, jobject self, jboolean on, jfloatArray m) {
    tracking = on;
    pad_count = m ? (*env)->GetArrayLength(env, m) / 4 : 0;
    if (pad_count > 16) pad_count = 16;
    if (pad_count) (*env)->GetFloatArrayRegion(env, m, 0, 4 * pad_count, pad);
}

static void n29(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloatArray out) {
    float r[2] = {matrix[0] * x + matrix[1] * y + matrix[2], matrix[3] * x + matrix[4] * y + matrix[5]};
    (*env)->SetFloatArrayRegion(env, out, 0, 2, r);
}

static void n30(JNIEnv *env, jobject self, jfloatArray src, jfloatArray dst) {
    float s[9], d[9];
    if ((*env)->GetArrayLength(env, src) < 9 || (*env)->GetArrayLength(env, dst) < 9) return;
    (*env)->GetFloatArrayRegion(env, src, 0, 9, s);
    for (int i = 0; i < 3; i++)
        for (int j = 0; j < 3; j++)
            d[3 * i + j] = matrix[3 * i] * s[j] + matrix[3 * i + 1] * s[3 + j] + matrix[3 * i + 2] * s[6 + j];
    (*env)->SetFloatArrayRegion(env, dst, 0, 9, d);
}

static void n31(JNIEnv *env, jobject self) {
    memset(axes, 0, sizeof axes);
    memset(keys, 0, sizeof keys);
    memset(hover, 0, sizeof hover);
    memset(touch, 0, sizeof touch);
    pointer_count = 0;
}

static void n8(JNIEnv *env, jobject self) {
    n31(env, self);
    warming = 0;
    game[0] = 0;
}

/* The kept (tag, key) values. */
static struct { char *key, *value; } kept[64];

static jstring lookup(JNIEnv *env, jstring key, jstring tag, jstring value) {
    const char *k = (*env)->GetStringUTFChars(env, key, NULL), *t = (*env)->GetStringUTFChars(env, tag, NULL);
    char full[512];
    snprintf(full, sizeof full, "%s\t%s", t, k);
    (*env)->ReleaseStringUTFChars(env, key, k);
    (*env)->ReleaseStringUTFChars(env, tag, t);
    pthread_mutex_lock(&lock);
    int i = 0;
    while (i < 64 && kept[i].key && strcmp(kept[i].key, full)) i++;
    jstring answer = str(env, i < 64 && kept[i].key ? kept[i].value : "");
    if (value && i < 64) {
        const char *v = (*env)->GetStringUTFChars(env, value, NULL);
        if (kept[i].key) free(kept[i].value);
        else kept[i].key = strdup(full);
        kept[i].value = strdup(v);
        (*env)->ReleaseStringUTFChars(env, value, v);
    }
    pthread_mutex_unlock(&lock);
    return answer;
}

static jstring n10(JNIEnv *env, jobject self, jstring key, jstring tag) { return lookup(env, key, tag, NULL); }
static jstring n12(JNIEnv *env, jobject self, jstring key, jstring tag) { return lookup(env, key, tag, NULL); }
static jstring n14(JNIEnv *env, jobject self, jstring key, jstring tag) { return lookup(env, key, tag, NULL); }
static jstring n11(JNIEnv *env, jobject self, jstring key, jstring value, jstring tag) { return lookup(env, key, tag, value); }

#define NATIVE(name, sig) {#name, sig, (void *) name}

JNIEXPORT void JNICALL Java_com_lorvolin_toprak_S_b(JNIEnv *env, jclass s, jclass bridge) {
    static const JNINativeMethod methods[] = {
        NATIVE(n0, "(Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n1, "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n10, "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n11, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n12, "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n13, "()I"),
        NATIVE(n14, "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n15, "()J"),
        NATIVE(n16, "()I"),
        NATIVE(n17, "(ZZ)V"),
        NATIVE(n18, "(IZI)V"),
        NATIVE(n19, "(Z)V"),
        NATIVE(n2, "(Landroid/view/Surface;)V"),
        NATIVE(n20, "(Z)V"),
        NATIVE(n21, "(I)I"),
        NATIVE(n22, "(I)Ljava/lang/String;"),
        NATIVE(n23, "(Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n24, "([F)V"),
        NATIVE(n25, "([F)V"),
        NATIVE(n26, "(Z[F)V"),
        NATIVE(n27, "([I[FIJ[F)J"),
        NATIVE(n28, "(FF)I"),
        NATIVE(n29, "(FF[F)V"),
        NATIVE(n3, "(IZ)Z"),
        NATIVE(n30, "([F[F)V"),
        NATIVE(n31, "()V"),
        NATIVE(n32, "(Ljava/lang/String;)Ljava/lang/String;"),
        NATIVE(n4, "(FFFFFFFF)V"),
        NATIVE(n5, "(JZFFZFF)V"),
        NATIVE(n6, "(IFFZ)V"),
        NATIVE(n7, "(Z)V"),
        NATIVE(n8, "()V"),
        NATIVE(n9, "()Z"),
    };
    (*env)->RegisterNatives(env, bridge, methods, sizeof methods / sizeof methods[0]);
}
