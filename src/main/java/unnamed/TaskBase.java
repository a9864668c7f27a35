package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * @brief 서버 명령 하나의 실행 단위
 * @remarks
 * 1. attachListener() (execute/request/checkedAttach) 로 CommandQueueManager 의 큐에 넣는다.
 * 2. 큐의 워커 스레드가 doWork() 를 실행한다.
 * 3. 결과는 메인 스레드에서 리스너에 전달된다.
 *    onStart2 성공 / onCheck 에러 (처리했으면 true) / onProgress 진행 / onFinish2 재시도
 * 4. 알림 코드(로딩 103/104, 에러 101, 응답 처리 2xx)는 큐의 리스너(DefaultActionHandler)로 보낸다.
 */
public abstract class TaskBase {

    public static final int NOTIFY_ERROR = 101;
    public static final int NOTIFY_SHOW_LOADING = 103;
    public static final int NOTIFY_HIDE_LOADING = 104;

    public static Handler mainHandler;

    public CommandIds.COMMAND_ID commandId;
    public Context context;
    public TransferListener listener;
    public Constants result;

    /** 요청이 취소되었는지 여부 (doWork 는 이 값이 true 이면 멈춘다) */
    public volatile boolean cancelled;

    /** false 이면 로딩 표시와 기본 에러 팝업 없이 조용히 실행한다 */
    public boolean enabled = true;

    /** 성공했을 때 큐의 리스너로 보낼 알림 코드 (0 이면 보내지 않음) */
    public int statusCode;

    public CommandIds.ErrorType errorType;
    public String errorDetail;
    public String errorMessage;

    public TaskBase(CommandIds.COMMAND_ID commandId, Context context) {
        this.commandId = commandId;
        this.context = context;
    }

    /**
     * @brief 워커 스레드에서 실제 요청을 처리한다.
     */
    public abstract void doWork();

    /**
     * @brief 요청을 보내기 전에 확인할 것이 있으면 재정의한다.
     */
    public void doWorkChecked() {
    }

    /**
     * @brief 요청을 큐에 넣는다. 보내기 전에 할 일이 있으면 재정의하고 super.execute() 를 부른다.
     */
    public void execute() {
        cancelled = false;
        if (enabled) {
            postNotify(NOTIFY_SHOW_LOADING);
        }
        CommandQueueManager.getInstance().enqueue(this);
    }

    /**
     * @brief 리스너를 등록하고 요청을 보낸다.
     * @param listener 결과를 받을 리스너
     */
    public void attachListener(TransferListener listener) {
        this.listener = listener;
        execute();
    }

    public void execute(TransferListener listener) {
        attachListener(listener);
    }

    public void request(TransferListener listener) {
        attachListener(listener);
    }

    /**
     * @param listener 결과를 받을 리스너
     * @param enabled  로딩 표시 여부
     */
    public void checkedAttach(TransferListener listener, boolean enabled) {
        setEnabled(enabled);
        attachListener(listener);
    }

    public void checkedAttach2(TransferListener listener) {
        attachListener(listener);
    }

    /**
     * @brief 아직 큐에 있으면 빼고, 실행 중이면 멈춘다.
     */
    public void cancel() {
        cancelled = true;
        CommandQueueManager.getInstance().remove(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return 결과를 기다리는 리스너가 있는지 여부 (CommandQueueManager 가 큐를 고를 때 쓴다)
     */
    public boolean isAttached() {
        return listener != null;
    }

    /**
     * @brief 성공했을 때 큐의 리스너로 보낼 알림 코드를 정한다.
     */
    public void postStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @brief 연결 직전에 이전 결과를 지우고 진행 상태를 처음으로 알린다.
     */
    public void postReset() {
        result = null;
        errorType = null;
        errorDetail = null;
        errorMessage = null;
        postProgress(0, 0);
    }

    public void postProgress(final long progressed, final long total) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(TaskBase.this, progressed, total);
                }
            }
        });
    }

    /**
     * @brief 성공을 알린다 (메인 스레드): 알림 코드 처리, 리스너의 onStart2, 등록된 핸들러.
     */
    public void postUpdate() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CommandQueueManager manager = CommandQueueManager.getInstance();
                if (enabled) {
                    manager.notifyCommandResult(context, TaskBase.this, NOTIFY_HIDE_LOADING);
                }
                if (statusCode != 0) {
                    manager.notifyUpdate(context, result, statusCode);
                }
                if (listener != null) {
                    listener.onStart2(TaskBase.this);
                }
                manager.dispatch(TaskBase.this);
            }
        });
    }

    /**
     * @brief 실패를 알린다 (메인 스레드). 리스너가 처리하지 않으면 기본 에러 팝업을 띄운다.
     * @param errorType    실패 종류
     * @param errorDetail  에러 코드
     * @param errorMessage 에러 메시지
     */
    public void setError(CommandIds.ErrorType errorType, String errorDetail, String errorMessage) {
        this.errorType = errorType;
        this.errorDetail = errorDetail;
        this.errorMessage = errorMessage;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CommandQueueManager manager = CommandQueueManager.getInstance();
                if (enabled) {
                    manager.notifyCommandResult(context, TaskBase.this, NOTIFY_HIDE_LOADING);
                }
                boolean handled = listener != null && listener.onCheck(TaskBase.this);
                if (!handled && enabled) {
                    manager.notifyCommandResult(context, TaskBase.this, NOTIFY_ERROR);
                }
                manager.dispatch(TaskBase.this);
            }
        });
    }

    public CommandIds.COMMAND_ID getCommandId() {
        return commandId;
    }

    public Constants getResult() {
        return result;
    }

    public Constants getResponse() {
        return result;
    }

    public Constants response() {
        return result;
    }

    public CommandIds.ErrorType getErrorType() {
        return errorType;
    }

    /**
     * @return 에러 코드 (서버가 보낸 결과 코드)
     */
    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String resultCode() {
        return errorDetail;
    }

    public String resultMessage() {
        return errorMessage;
    }

    private void postNotify(final int code) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                CommandQueueManager.getInstance().notifyCommandResult(context, TaskBase.this, code);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
