/*
 * Stand-in for the native anti-cheat library ano_wrapper (not served). It keeps the state that it is
 * told (initialised, resumed or paused, the logged-in openid), work() checks that state, and every
 * call is reported through android.util.Log under the tag ano_wrapper.
 */
#include <jni.h>
#include <stdio.h>

static int initialised;
static int resumed;
static char openid[128];

static void report(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "ano_wrapper"),
                                (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_tencent_overseas_core_anti_ano_AnoWrapper_init(JNIEnv *env, jobject self) {
    initialised = 1;
    report(env, "init");
}

JNIEXPORT void JNICALL Java_com_tencent_overseas_core_anti_ano_AnoWrapper_onResume(JNIEnv *env, jobject self) {
    resumed = 1;
    report(env, "resume");
}

JNIEXPORT void JNICALL Java_com_tencent_overseas_core_anti_ano_AnoWrapper_onPause(JNIEnv *env, jobject self) {
    resumed = 0;
    report(env, "pause");
}

JNIEXPORT void JNICALL Java_com_tencent_overseas_core_anti_ano_AnoWrapper_onUserLogin(JNIEnv *env, jobject self,
                                                                                    jstring id) {
    const char *chars = (*env)->GetStringUTFChars(env, id, NULL);
    snprintf(openid, sizeof openid, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, id, chars);
    char message[160];
    snprintf(message, sizeof message, "login %s", openid);
    report(env, message);
}

JNIEXPORT void JNICALL Java_com_tencent_overseas_core_anti_ano_AnoWrapper_work(JNIEnv *env, jobject self) {
    char message[200];
    if (!initialised) {
        snprintf(message, sizeof message, "work: not initialised");
    } else {
        snprintf(message, sizeof message, "work: %s, %s", resumed ? "resumed" : "paused",
                 openid[0] ? openid : "no user");
    }
    report(env, message);
}
