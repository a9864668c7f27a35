/*
 * Runs commands asynchronously through two FIFO queues, each drained by its own lazily started
 * worker thread that takes one task at a time and calls its doWork. enqueue routes a task by
 * isAttached() to priorityQueue or normalQueue, and remove uses the same test, so a task's
 * attachment state must not change between the two calls. Handlers registered by command id live
 * in a CommandDispatcher that dispatch forwards to, while notifyCommandResult and notifyUpdate
 * hand results to one ActionHandler listener. shutdown stops both workers, empties both queues and
 * the dispatcher, and drops the shared instance.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @brief Command를 큐에 넣고 워커 스레드에서 순서대로 실행한다.
 */
public class CommandQueueManager {
    // <editor-fold defaultstate="collapsed" desc="생성자 함수">
    /**
     * 매니저 객체
     */
    public static CommandQueueManager __include = null;

    public LinkedBlockingQueue<TaskBase> normalQueue;
    public LinkedBlockingQueue<TaskBase> priorityQueue;
    public QueueWorker normalWorker;
    public QueueWorker priorityWorker;
    public CommandDispatcher dispatcher;
    public boolean enabled;
    public ActionHandler listener;   

    /**
     * Singleton 패턴으로 다른 객체에서 접근
     *
     * @return 매니저 객체
     */
    public static CommandQueueManager getInstance() {
        // Creates the shared instance on first call; after shutdown nulls it, the next call builds
        // a fresh manager with empty queues, while callers still holding the old reference keep
        // the stopped one.
        if (__include == null) {
            __include = new CommandQueueManager();
        }
        return __include;
    }

   
    /**
     * @brief 생성자 함수
     */
    private CommandQueueManager() {
         normalQueue = new LinkedBlockingQueue<>();
         priorityQueue = new LinkedBlockingQueue<>();
         dispatcher = new CommandDispatcher();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="public 메소드">    
    /**
     * @brief Singleton 객체 해제
     */
    public void shutdown() {
        // Each worker is stopped and its field nulled so a later enqueue starts a new thread;
        // clearing the queue afterwards drops tasks the stopped worker had not yet taken.
        if (normalWorker != null) {
            normalWorker.requestStop();
            normalWorker = null;
        }

        if (normalQueue != null) {
            normalQueue.clear();
        }

        if (priorityWorker != null) {
            priorityWorker.requestStop();
            priorityWorker = null;
        }

        if (priorityQueue != null) {
            priorityQueue.clear();
        }

        if (dispatcher != null) {
            dispatcher.clear();
        }

        enabled = false;
        __include = null;
    }

    public void setListener(ActionHandler listener){
        this.listener = listener;
    }
    
    public void registerHandler(CommandIds.COMMAND_ID id, CommandHandler handler) {
        dispatcher.addListener(id, handler);
    }

    public void unregisterHandler(CommandHandler handler) {
        dispatcher.removeListener(handler);
    }

    public void setEnabled(boolean onOff) {
        enabled = onOff;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @brief 커맨드를 큐에 넣고 필요하면 워커 스레드를 시작한다.
     * @param command	보낼 커맨드
     * @return			큐에 입력 성공여부
     */
    public boolean enqueue(TaskBase command) {
        if (command == null) {
            return false;
        }

        LinkedBlockingQueue<TaskBase> queue;

        if (command.isAttached()) {
            queue = this.priorityQueue;
        } else {
            queue = this.normalQueue;
        }

        try {
            // The queues are unbounded, so put does not wait for space; it fails only if the
            // calling thread is interrupted, and then nothing is queued and false is returned.
            queue.put(command);
        } catch (InterruptedException ex) {
            CallerLogger.logException(ex);
            return false;
        }

        // A worker is started for the chosen queue only when none exists yet, so later enqueues
        // reuse the running thread; the priority worker gets Thread.MIN_PRIORITY and the normal
        // one Thread.MAX_PRIORITY.
        if (command.isAttached()) {
            if (this.priorityWorker == null) {
                this.priorityWorker = new QueueWorker(queue);
                this.priorityWorker.setPriority(Thread.MIN_PRIORITY);
                this.priorityWorker.start();
            }
        } else {
            if (this.normalWorker == null) {
                this.normalWorker = new QueueWorker(queue);
                this.normalWorker.setPriority(Thread.MAX_PRIORITY);
                this.normalWorker.start();
            }
        }

        return true;
    }

    public boolean remove(TaskBase command) {
        if (command == null) {
            return false;
        }

        LinkedBlockingQueue<TaskBase> queue;

        if (command.isAttached()) {
            queue = priorityQueue;
        } else {
            queue = normalQueue;
        }

        // Matches by reference identity, so an equal but distinct task is not removed; returns
        // false when the worker has already taken the task or it was never queued.
        Iterator<TaskBase> itr = queue.iterator();

        while (itr.hasNext()) {
            TaskBase c = itr.next();
            if (c == command) {
                queue.remove(c);
                return true;
            }
        }

        return false;
    }

    public void dispatch(TaskBase command) {
        dispatcher.dispatch(command);
    }

    /**
     *
     * @param context		Context 객체
     * @param command		결과를 알릴 커맨드
     * @param resultCode	결과 코드
     */
    public void notifyCommandResult(Context context, TaskBase command, int resultCode) {
        // Both notify methods do nothing until setListener has supplied a handler.
        if (listener != null) {
            listener.showDialog(context, command, resultCode);
        }
    }

    /**
     *
     * @param context		Context 객체
     * @param data			응답 데이터
     * @param resultCode	결과 코드
     */
    public void notifyUpdate(Context context, Constants data, int resultCode) {
        if (listener != null) {
            listener.handleResult(context, data, resultCode);
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="inner 메소드">
    public class QueueWorker extends Thread {
        /**
         * volatile so a value written by requestStop on another thread is seen by the run loop.
         */
        public volatile boolean stopped = false;
        public LinkedBlockingQueue<TaskBase> queue;

        public QueueWorker(LinkedBlockingQueue<TaskBase> queue) {
            setName(StringDecoder.decodeName(20537803,
                    new byte[]{},
                    278193987, 972808730, 1061521737, false));
            this.queue = queue;
        }

        public void requestStop() {
            // stopped is set from a decoded value compared with zero; the interrupt wakes a worker
            // blocked in take(), whose InterruptedException is caught and logged before the loop
            // tests stopped again.
            stopped = Integer.parseInt(StringDecoder.decodeEntry(new byte[]{-127}, -634719042, -793999326, false)) > 0;
            this.interrupt();
        }

        @Override
        public void run() {
            TaskBase c;
            while (stopped == false) {
                if (stopped == false) {
                    try {
                        // take blocks until a task is available; an exception from doWork is
                        // logged and the worker goes on to the next task instead of ending.
                        c = queue.take();
                        if (c != null) {
                            c.doWork();
                        }
                    } catch (Exception ex) {
                        CallerLogger.logException(ex);
                    }
                }
            }
        }
    }
    // </editor-fold>
}
