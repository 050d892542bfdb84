/*
 * Funnels report tasks through one dispatcher thread into a thread pool. A task is dropped when an
 * equal one is still waiting in the pool's queue. addTask only enqueues into an unbounded staging
 * queue. The dispatcher, started when the singleton is built, takes each task in FIFO order, scans
 * the executor queue for a duplicate and submits the rest. The scan and the submission both hold
 * executorLock. The pool's PriorityBlockingQueue orders waiting tasks by their natural ordering
 * rather than by arrival.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.async.task

import android.os.Build
import com.ixlefen.cooperate.reader.free.netmonitor.utils.NLog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NetTaskHandler {

    //准备放到线程池的Task
    private val preparedReaderTasksQueue: BlockingQueue<ReportTask?> = LinkedBlockingQueue()

    private val keepAliveTime = 300L//多余的空闲线程存活时间

    private val executorLock = Any()

    /**
     * Blocks on take until a task arrives. The loop ends only on interruption, which surfaces as
     * InterruptedException from take.
     */
    private var readerTaskAddDispatch = Thread(Runnable {
        var task: ReportTask?
        Thread.currentThread().name = "readerTaskAddDispatch Thread"
        try {
            while (!Thread.currentThread().isInterrupted) {
                NLog.d(TAG, "in readerTaskAddDispatch")
                task = preparedReaderTasksQueue.take()//若BlockingQueue无数据,则take调用者被阻塞在此.
                NLog.d(TAG, "readerTaskAddDispatch: size=" + preparedReaderTasksQueue.size + " task:" + task + " ")
                //如果当前的等待队列中没有
                if (!isTaskInQueue(task)) {
                    addTaskToNetExecutor(task)
                }
            }
        } catch (e: InterruptedException) {
            NLog.e(TAG, "readerTaskAddDispatch is interrupted for shutting down " + e.message)
        } finally {
            NLog.e(TAG, "readerTaskAddDispatch thread is terminated")
        }
    })

    private var threadPoolExecutor: ThreadPoolExecutor? = null

    /**
     * Runs after the property initialisers above. The executor is assigned before the dispatcher
     * starts, so the thread never reads a null executor.
     */
    init {
        threadPoolExecutor = ThreadPoolExecutor(
            4, 10,
            keepAliveTime, TimeUnit.SECONDS,
            PriorityBlockingQueue()
        )
        readerTaskAddDispatch.start()
    }

    /**
     * 将任务添加到线程池中。线程池会根据任务的优先级将任务分配到相应的线程执行。
     */
    private fun addTaskToNetExecutor(task: ReportTask?) {
        if (task == null) {
            return
        }
        // Submission failures, such as a RejectedExecutionException, are printed and the task is
        // lost, keeping the dispatcher loop running.
        try {
            synchronized(executorLock) {
                threadPoolExecutor!!.execute(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断该任务是否在待执行的队列中
     */
    private fun isTaskInQueue(task: ReportTask?): Boolean {
        var isTaskInQueue = false
        if (threadPoolExecutor != null) {
            isTaskInQueue = isTaskInQueue(task, threadPoolExecutor!!)
        }
        return isTaskInQueue
    }

    private fun isTaskInQueue(task: ReportTask?, executor: ThreadPoolExecutor): Boolean {
        if (task == null) {
            return false
        }
        synchronized(executorLock) {
            val taskList: BlockingQueue<Runnable> = executor.queue!!
            // The comparison uses equals, so a task equal to one still waiting counts as a
            // duplicate. Tasks already running have left the queue and do not block a
            // resubmission.
            for (tmpTask in taskList) {
                if (tmpTask as ReportTask == task) {
                    return true
                }
            }
        }
        return false
    }

    fun addTask(task: ReportTask?) {
        preparedReaderTasksQueue.add(task)
        NLog.d(TAG, "after task,size= ${preparedReaderTasksQueue.size}")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            preparedReaderTasksQueue.add(ReportEmptyTask())
        }
    }

    private object SingletonHolder {

        val mInstance = NetTaskHandler()
    }

    companion object {
        private const val TAG = "NetTaskHandler"

        fun getInstance(): NetTaskHandler {
            return SingletonHolder.mInstance
        }
    }
}
