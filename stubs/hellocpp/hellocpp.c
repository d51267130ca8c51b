/* Stand-in for libhellocpp, the game's C++ library, which can't be had here: each native that
 * the Java side calls reports the call through android.util.Log under the tag "libhellocpp". */
#include <jni.h>

static void report(JNIEnv *env, const char *call) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "libhellocpp"), (*env)->NewStringUTF(env, call));
}

JNIEXPORT void JNICALL Java_PayService_PayService_12_sendSuccess(JNIEnv *env, jclass cls) {
	report(env, "sendSuccess");
}

JNIEXPORT void JNICALL Java_PayService_PayService_12_sendFail(JNIEnv *env, jclass cls) {
	report(env, "sendFail");
}

JNIEXPORT void JNICALL Java_PayService_PayService_12_resumeSound(JNIEnv *env, jclass cls) {
	report(env, "resumeSound");
}
