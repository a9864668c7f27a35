package com.telsarix.a3030;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 루팅 체크를 수행하는 주요 기능이 제공 됩니다.
 */
public class a3030 implements A3030Integrity {
    public static final int SUCCESS = 0;
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    public static final int FAIL = -1;
    public static final int ERROR = -1;
    public static final int ERR_INTEGRITY = -2;
    public static final int ERR_PARAM = -3;
    public static final int ERR_LICENSE = -4;

    public static final int INTERVAL_MIN = 5000;
    public static final int INTERVAL_DEFAULT = 60000;
    public static final int INTERVAL_MAX = 600000;

    private static final String TAG = a3030.class.getSimpleName();
    private static final String libraryPath = "/lib/";
    private static final String libraryName = "liba3030.so";
    private static final int TIRRIGER_TIME = 1000;
    private static final int MILLISECOND = 1000;
    private static final String ARM_64_ARCHITECTURE = "arm64-v8a";

    private static final int OPTION_NONE = 0;
    private static final int OPTION_1 = 1 << 0;
    private static final int OPTION_2 = 1 << 1;
    private static final int OPTION_3 = 1 << 2;
    private static final int OPTION_4 = 1 << 3;

    private static boolean isLoadedLibrary = true;
    private static RootCheckCallback sCallback;
    private static Timer sTimer;
    private static TimerTask sRepeatTimer;
    private static TimerTask sDelayTimer;

    static {
        try {
            System.loadLibrary("a3030");
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            isLoadedLibrary = false;
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
            isLoadedLibrary = false;
        }
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param option        루팅항목 체크를 위한 옵션항목
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 Option option, RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(option),
                INTERVAL_DEFAULT, callback);
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param option        루팅항목 체크를 위한 옵션항목
     * @param interval      루팅 체크 주기 설정 (동작시간, 단위: 초)
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 Option option, int interval, RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(option),
                getIntervalMilliseconds(interval), callback);
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(false),
                INTERVAL_DEFAULT, callback);
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param runtime       전체 루팅 항목 체크 여부
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 boolean runtime, RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(runtime),
                INTERVAL_DEFAULT, callback);
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param interval      루팅 체크 주기 설정 (동작시간, 단위: 초)
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 int interval, RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(false),
                getIntervalMilliseconds(interval), callback);
    }

    /**
     * 해당 메소드는 check를 주기적으로 호출하는 메소드로서 check 함수와 달리 별도의 Thread로 동작하여 Exception 발생 시 App이 종료되지 않도록 합니다.
     * 주기적으로 루팅 확인을 수행하기 때문에 결과 값은 콜백으로 수신합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param runtime       전체 루팅 항목 체크 여부
     * @param interval      루팅 체크 주기 설정 (동작시간, 단위: 초)
     * @param callback      루팅 체크 결과
     * @return 시작 결과
     * <ul>
     * <li>{@code 0}: 정상 처리</li>
     * <li>{@code -1}: 실패 (쓰레드 생성 실패)</li>
     * <li>{@code -2}: 실패 (Package 검증 실패)</li>
     * <li>{@code -3}: 실패 (파라미터 오류)</li>
     * </ul>
     */
    public static int startCheck(Context context, String licenseNumber,
                                 boolean runtime, int interval, RootCheckCallback callback) {
        return startCheck(context, licenseNumber, getOption(runtime),
                getIntervalMilliseconds(interval), callback);
    }

    private static int startCheck(Context context, String licenseNumber,
                                  int option, int interval, RootCheckCallback callback) {
        if (context == null || licenseNumber == null || callback == null) {
            return ERR_PARAM;
        }
        if (!isIntegrated(context)) {
            return ERR_INTEGRITY;
        }
        cancelTimer();
        int res = setDelayTimer(context, interval, licenseNumber, option);
        if (res != 0) {
            return FAIL;
        }
        sCallback = callback;
        return SUCCESS;
    }

    /**
     * startCheck 함수를 통해 실행된 주기적 루팅 체크를 중지합니다.
     */
    public static void stopCheck() {
        cancelTimer();
    }

    /**
     * liba3030.so의 버전 정보를 반환합니다.
     *
     * @param context App Context
     * @param licenseNumber 라이선스 시리얼
     * @return 버전 문자열
     * <ul>
     * <li>{@code null}: 검증 실패 또는 Exception 발생</li>
     * </ul>
     */
    public static String getVersion(Context context, String licenseNumber) {
        if (context == null) return null;
        if (!isIntegrated(context)) return null;
        try {
            return getLibVersion(licenseNumber);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
            return null;
        }
    }

    /**
     * 루팅 체크를 수행합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param option        루팅항목 체크를 위한 옵션항목
     * @return 루팅 체크 결과
     * <ul>
     * <li>{@code 1} or {@code > 1}: 루팅기기에서 실행 됨.</li>
     * <li>{@code 0} or {@code < 0}: 루팅기기가 아님.</li>
     * </ul>
     */
    public static int check(Context context, String licenseNumber,
                            Option option) {
        return check(context, licenseNumber, getOption(option));
    }

    /**
     * 루팅 체크를 수행합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @return 루팅 체크 결과
     * <ul>
     * <li>{@code 1} or {@code > 1}: 루팅기기에서 실행 됨.</li>
     * <li>{@code 0} or {@code < 0}: 루팅기기가 아님.</li>
     * </ul>
     */
    public static int check(Context context, String licenseNumber) {
        return check(context, licenseNumber, getOption(false));
    }

    /**
     * 루팅 체크를 수행합니다.
     *
     * @param context       App Context
     * @param licenseNumber 라이선스 시리얼
     * @param runtime       전체 루팅 항목 체크 여부
     * @return 루팅 체크 결과
     * <ul>
     * <li>{@code 1} or {@code > 1}: 루팅기기에서 실행 됨.</li>
     * <li>{@code 0} or {@code < 0}: 루팅기기가 아님.</li>
     * </ul>
     */
    public static int check(Context context, String licenseNumber,
                            boolean runtime) {
        return check(context, licenseNumber, getOption(runtime));
    }

    /**
     * 루팅 체크를 수행합니다.
     *
     * @param licenseNumber 라이선스 시리얼
     * @return 루팅 체크 결과
     * <ul>
     * <li>{@code 1} or {@code > 1}: 루팅기기에서 실행 됨.</li>
     * <li>{@code 0} or {@code < 0}: 루팅기기가 아님.</li>
     * <li>{@code -1}: Exception 발생</li>
     * </ul>
     */
    public static int check(String licenseNumber) {
        try {
            int res = a3031(licenseNumber);
            if (res > 0) return res;
            else return 0;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return ERROR;
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
            return ERROR;
        }
    }

    private static int check(Context context, String licenseNumber, int option) {
        if (context == null || licenseNumber == null || option < 0) {
            return ERR_PARAM;
        }
        if (!isIntegrated(context)) {
            return ERR_INTEGRITY;
        }
        return checkNative(context, licenseNumber, option);
    }

    private synchronized static int checkNative(Context context,
                                                String licenseNumber, int option) {
        int ret = a3030.FAIL;
        try {
            ret = a3032(context, licenseNumber, option);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
        }
        return ret;
    }

    private static boolean isIntegrated(Context context) {
        String hashVal;

        if (!isLoadedLibrary) {
            a3030.printLibraryInfo(context);
        }

        String libPath = context.getApplicationInfo().nativeLibraryDir;
        Log.d(TAG, "libPath : "+libPath);

        if (libPath == null) {
            return false;
        }

        hashVal = AhnMessageDigest.getSHA256FromFile(libPath.concat("/" + libraryName));
        if (hashVal != null) {
            if (Build.CPU_ABI.equals(ARM_64_ARCHITECTURE)) {
                Log.i(TAG, "This machine is " + ARM_64_ARCHITECTURE);
                if (hashVal.equalsIgnoreCase(INTEGRITY_64)) {
                    return true;
                }

            } else {
                Log.i(TAG, "This machine is armeabi");
                if (hashVal.equalsIgnoreCase(INTEGRITY_32)) {
                    return true;
                }

            }
        }
        return false;
    }

    private static int setDelayTimer(final Context context, final int interval,
                                     final String licenseNumber, final int option) {
        if (interval < INTERVAL_MIN || interval > INTERVAL_MAX) {
            return -3;
        }
        cancelTimer();
        sDelayTimer = new TimerTask() {
            @Override
            public void run() {
                rootCheckCB(check(context, licenseNumber, option));
                setRepeatTimer(context, licenseNumber, interval, option);
            }
        };
        try {
            sTimer = new Timer(true);
            sTimer.schedule(sDelayTimer, TIRRIGER_TIME);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return -1;
        } catch (Error er) {
            Log.e(TAG, er.toString());
            return -1;
        }
        return 0;
    }

    private static void setRepeatTimer(final Context context, final String licenseNumber,
                                       final int interval, final int option) {
        cancelTimer();
        sRepeatTimer = new TimerTask() {
            @Override
            public void run() {
                rootCheckCB(check(context, licenseNumber, option));
                setRepeatTimer(context, licenseNumber, interval, option);
            }
        };
        try {
            sTimer = new Timer(true);
            sTimer.schedule(sRepeatTimer, interval);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            rootCheckCB(-1);
        } catch (Error er) {
            Log.e(TAG, er.toString());
            rootCheckCB(-1);
        }
    }

    private static void cancelTimer() {
        if (sTimer != null) {
            sTimer.cancel();
            sTimer = null;
        }
    }

    private static int getIntervalMilliseconds(int second) {
        int millisecond = MILLISECOND * second;
        if (millisecond < INTERVAL_MIN) return INTERVAL_MIN;
        else if (millisecond > INTERVAL_MAX) return INTERVAL_MAX;
        else return millisecond;
    }

    private static void printLibraryInfo(Context context) {
        if (context == null) {
            Log.w(TAG, "printLibraryInfo: context is null.");
            return;
        }
        String libraryAbsPath = context.getApplicationInfo().dataDir;
        if (libraryAbsPath == null) {
            Log.w(TAG, "printLibraryInfo: library path is null.");
            return;
        }
        libraryAbsPath = libraryAbsPath.concat(libraryPath + libraryName);
        File library = new File(libraryAbsPath);
        if (true == library.exists()) {
            if (!library.isFile()) {
                Log.e(TAG, "root checker library must be a file.");
            }
            if (!library.canRead()) {
                Log.e(TAG, "cannot read root checker library.");
            }
        } else {
            Log.e(TAG, "cannot find root checker library.");
        }
    }

    private static void rootCheckCB(int res) {
        if (sCallback != null) {
            try {
                sCallback.rootCheckCB(res);
            } catch (Throwable t) {
                Log.e(TAG, t.toString());
            }
        }
    }

    private static int getOption(boolean runtime) {
        if (runtime)
            return (OPTION_1 | OPTION_2 | OPTION_3 | OPTION_4);
        else
            return OPTION_NONE;
    }

    private static int getOption(Option option) {
        if (option == null) return OPTION_NONE;
        int retOption = OPTION_NONE;
        if (option.isNeededFile()) retOption |= OPTION_1;
        if (option.isNeededProcess()) retOption |= OPTION_3;
        if (option.isNeededSystem()) retOption |= OPTION_2;
        if (option.isNeededApplication()) retOption |= OPTION_4;
        return retOption;
    }

    private static native int a3031(String licenseNumber);

    private static native int a3032(Context ctx, String licenseNumber,
                                    int option);

    private static native String getLibVersion(String licenseNumber);

    /**
     * 루팅 체크 항목 설정 정보 Class 입니다.
     */
    public static class Option {
        private boolean needFile = false;
        private boolean needSystem = false;
        private boolean needProcess = false;
        private boolean needApplication = false;

        protected boolean isNeededFile() {
            return needFile;
        }

        protected boolean isNeededSystem() {
            return needSystem;
        }

        protected boolean isNeededProcess() {
            return needProcess;
        }

        protected boolean isNeededApplication() {
            return needApplication;
        }

        protected Option(Builder builder) {
            this.needFile = builder.needFile;
            this.needSystem = builder.needSystem;
            this.needProcess = builder.needProcess;
            this.needApplication = builder.needApplication;
        }

        /**
         * 루팅 항목이 포함된 설정 정보 객체를 생성하는 Builder Class 입니다.
         */
        public static class Builder {
            private boolean needFile = false;
            private boolean needSystem = false;
            private boolean needProcess = false;
            private boolean needApplication = false;

            /**
             * 특정 경로의 파일 존재유무 확인 항목의 루팅 체크 설정 여부를 설정합니다.
             *
             * @param needFile
             * <ul>
             * <li>{@code True}: 항목 체크</li>
             * <li>{@code False}: 항목 미체크</li>
             * </ul>
             * @return 설정 정보 Builder
             */
            public Builder setOptionFile(boolean needFile) {
                this.needFile = needFile;
                return this;
            }

            /**
             * 시스템 속성값 변조 유무 확인 항목의 루팅 체크 설정 여부를 설정합니다.
             *
             * @param needSystem
             * <ul>
             * <li>{@code True}: 항목 체크</li>
             * <li>{@code False}: 항목 미체크</li>
             * </ul>
             * @return 설정 정보 Builder
             */
            public Builder setOptionSystem(boolean needSystem) {
                this.needSystem = needSystem;
                return this;
            }

            /**
             * 특정 경로의 프로세스 실행 유무 확인 항목의 루팅 체크 설정 여부를 설정합니다.
             *
             * @param needProcess
             * <ul>
             * <li>{@code True}: 항목 체크</li>
             * <li>{@code False}: 항목 미체크</li>
             * </ul>
             * @return 설정 정보 Builder
             */
            public Builder setOptionProcess(boolean needProcess) {
                this.needProcess = needProcess;
                return this;
            }

            /**
             * 안드로이드 패키지 인식 유무 확인 항목의 루팅 체크 설정 여부를 설정합니다.
             *
             * @param needApplication
             * <ul>
             * <li>{@code True}: 항목 체크</li>
             * <li>{@code False}: 항목 미체크</li>
             * </ul>
             * @return 설정 정보 Builder
             */
            public Builder setOptionApplication(boolean needApplication) {
                this.needApplication = needApplication;
                return this;
            }

            /**
             * 루팅 체크 항목 중 체크하고 싶은 항목을 설정하여 {@code Option} 클래스를 생성합니다.
             *
             * @return 루팅 항목 설정 정보 {@code Option} class
             */
            public Option build() {
                Option option = new Option(this);
                return option;
            }
        }
    }
}
