/*
 * Runs a queue of Trigger nodes one at a time. Each node's strike is called as it becomes the
 * current node. The queue then moves on at once for a normal node, while a choke-mode node holds
 * it until it is cancelled, its timeout fires or next is called from outside. Registering into an
 * idle queue starts it, and reaching the end clears it. The current node and its timer job are
 * shared state that next resets on each step.
 */
package com.pelvitec.kernel.trigger

import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExeQueueTrigger(
    private val tag: String = "default",
    private val triggerList: ConcurrentLinkedQueue<Trigger> = ConcurrentLinkedQueue(),
) {

    /**
     * The node now being run; null means the queue is idle, so the next register starts it.
     */
    private var blockNode: Trigger? = null
    /**
     * Timer of the current choke-mode node; next, tryWakeUp and clear cancel it so a stale timer
     * cannot advance the queue.
     */
    private var currentJob: Job? = null
    private var enableLog: Boolean = true


    @TriggerDSL
    fun register(trigger: Trigger): ExeQueueTrigger {
        if (enableLog) {
            log("register ${triggerList.size}: ${trigger.id}")
        }
        //将节点加入到列队
        triggerList.offer(trigger)
        //如果 blockNode 为空则启动列队
        if (blockNode == null) {
            if (enableLog) {
                log("autoStart")
            }
            // This runs the first queued node within this call if the queue was idle.
            next()
        }
        return this
    }

    @JvmOverloads
    @Synchronized
    fun attach(id: String, strike: Trigger.Strike, adjustAttach: Boolean = false) {
        if (enableLog) {
            log("attach $id")
        }
        // Attaching the current node's id runs the given strike instead of the node's own and
        // stops its timer.
        if (tryWakeUp(id, strike)) {
            if (enableLog) {
                log("attach blockNode wakeup")
            }
            return
        }
        if (!triggerList.isNullOrEmpty()) {
            // A queued node with the same id only gets its strike replaced; the first match wins
            // and nothing runs now.
            for (node in triggerList) {
                if (node.id == id) {
                    node.strike = strike
                    return
                }
            }
            //队列中没有该节点时主动绑定
            if (adjustAttach) {
                // With no match, a new non-choke node without timeout is queued, which runs at
                // once if the queue is idle.
                adjustAttach(id, strike)
            }
        } else if (adjustAttach) {
            adjustAttach(id, strike)
        }
    }

    /**
     * 主动绑定
     */
    @Synchronized
    fun adjustAttach(
        id: String,
        strike: Trigger.Strike,
        chokeMode: Boolean = false,
        timeoutMS: Long = -1L
    ) {
        val node = Trigger().apply {
            this.id = id
            this.chokeMode = chokeMode
            this.timeout = timeoutMS
            this.strike = strike
        }
        register(node)
    }


    /**
     * 尝试唤醒
     */
    private fun tryWakeUp(id: String, strike: Trigger.Strike): Boolean {
        if (isCurrentNode(id)) {
            //取消定时器
            currentJob?.cancel()
            strike.strike()
            //视情况走下一个
            if (blockNode?.chokeMode == false) {
                //继续该线程 执行下一个阻塞
                next()
            }
            return true
        }
        return false
    }

    /**
     * 判断是否为当前节点
     */
    private fun isCurrentNode(id: String): Boolean {
        blockNode?.let {
            if (it.id == id) {
                return true
            }
        }
        return false
    }


    /**
     * 走下个节点
     */
    @Synchronized
    fun next() {
        // Cancelling first stops the previous node's timer from calling next a second time.
        currentJob?.cancel()
        blockNode = triggerList.poll()
        if (enableLog) {
            log("next 任务ID[${blockNode?.id}],队列长度${triggerList.size}")
        }
        //忽略掉无效的 executor 直达下个节点
        blockNode?.takeIf { it.invalid }?.apply {
            if (enableLog) {
                log("invalid $id")
            }
            next()
            return
        }
        //执行回调 && 设置定时器
        blockNode?.run {
            //调用任务
            strike?.run {
                if (enableLog) {
                    log("do strike")
                }
                strike()
                // A non-choke node advances right after its strike, so a chain of them all runs
                // within this one call through recursion.
                if (!chokeMode) {
                    //非硬模式 走下个节点
                    next()
                } else if (timeout > 0) {
                    //硬模式 则 设置定时器，如果超时，执行超时回调，走下个节点
                    currentJob = GlobalScope.launch {
                        delay(timeout)
                        blockNode?.isTimeout = true
                        if (enableLog) {
                            log("timeout $id")
                        }
                        //回到主线程
                        withContext(Dispatchers.Main) {
                            //执行超时回调
                            timeout()
                            //走下个队列
                            next()
                        }
                    }
                }
            }
        } ?: run {
            //到底了，清空列队
            clear()
        }
    }

    /**
     * 取消一个子列队
     */
    fun cancel(id: String) {
        if (enableLog) {
            log("cancel $id")
        }
        //设置任务失效
        if (!triggerList.isNullOrEmpty()) {
            for (node in triggerList) {
                if (node.id == id) {
                    node.invalid = true
                    break
                }
            }
        }
        //如果在取消的任务正在执行，则执行下个
        if (isCurrentNode(id)) {
            if (enableLog) {
                log("cancel next $id")
            }
            next()
        }
    }

    /**
     * 清空所有列队
     */
    fun clear() {
        if (enableLog) {
            log("clear")
        }
        // Nulling blockNode lets the next register restart the queue.
        blockNode = null
        currentJob?.cancel()
        triggerList.clear()
    }

    fun log(content: String?) {
        content?.let { Log.w("ExeQueueTrigger", "[${tag}]$content") }
    }
}
