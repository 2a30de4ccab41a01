/*
 * Stand-in for the app's "native-lib" (not in the tree), which zumba.com.syncplay.constants.AppConstants
 * loads for its client id, secrets and keys. This build holds no real keys: each function returns the
 * value named in a local settings file (stubs/native-lib/settings.properties, or the file named by
 * SYNCPLAY_NATIVE_SETTINGS), or in the environment (SYNCPLAY_<KEY> overrides the file), encoded as
 * Base64, the form AppConstants reads. An unset key yields an empty string.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

static void read_setting(const char *key, char *out, size_t size) {
    char env[128] = "SYNCPLAY_";
    size_t n = strlen(env);
    for (const char *k = key; *k && n < sizeof(env) - 1; k++) env[n++] = (char) toupper((unsigned char) *k);
    env[n] = '\0';
    out[0] = '\0';
    const char *value = getenv(env);
    if (value) {
        snprintf(out, size, "%s", value);
        return;
    }
    const char *path = getenv("SYNCPLAY_NATIVE_SETTINGS");
    FILE *f = fopen(path ? path : "stubs/native-lib/settings.properties", "r");
    if (!f) return;
    char line[1024];
    size_t keylen = strlen(key);
    while (fgets(line, sizeof(line), f)) {
        if (strncmp(line, key, keylen) == 0 && line[keylen] == '=') {
            char *v = line + keylen + 1;
            v[strcspn(v, "\r\n")] = '\0';
            snprintf(out, size, "%s", v);
            break;
        }
    }
    fclose(f);
}

static jstring encoded(JNIEnv *env, const char *key) {
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    char value[1024], out[1400];
    read_setting(key, value, sizeof(value));
    size_t len = strlen(value), o = 0;
    for (size_t i = 0; i < len; i += 3) {
        unsigned v = (unsigned char) value[i] << 16;
        if (i + 1 < len) v |= (unsigned char) value[i + 1] << 8;
        if (i + 2 < len) v |= (unsigned char) value[i + 2];
        out[o++] = table[(v >> 18) & 63];
        out[o++] = table[(v >> 12) & 63];
        out[o++] = i + 1 < len ? table[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? table[v & 63] : '=';
    }
    out[o] = '\0';
    return (*env)->NewStringUTF(env, out);
}

#define KEY(fn, key) \
    JNIEXPORT jstring JNICALL Java_zumba_com_syncplay_constants_AppConstants_##fn(JNIEnv *env, jobject self) { \
        return encoded(env, key); \
    }

KEY(clientIdEncoded, "client_id")
KEY(clientSecretEncoded, "client_secret")
KEY(appleClientIdEncoded, "apple_client_id")
KEY(appleRedirectUrlEncoded, "apple_redirect_url")
KEY(iterableProdEncoded, "iterable_prod")
KEY(appsFlyerApiKeyEncoded, "appsflyer_api_key")
KEY(imgixToken, "imgix_token")
KEY(googleOAuthKey, "google_oauth_key")
