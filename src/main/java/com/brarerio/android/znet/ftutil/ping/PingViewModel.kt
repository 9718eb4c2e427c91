/*
 * Runs the system ping or ping6 command on a background coroutine and turns its output into two
 * flows: each raw output line goes to pingLines, and the run state goes to pingStatus. startPing
 * replaces any earlier run by destroying its process and cancelling its scope. A new coroutine
 * then cleans the address, builds the command and reads the merged output line by line. The reader
 * ends the run as an error on unreachable or unknown-host lines, and as done on the rtt summary
 * line. stop, cancel and reset share the process and scope fields with that coroutine, and they
 * need startPing to have created the scope first.
 */
package com.brarerio.android.znet.ftutil.ping

import androidx.lifecycle.ViewModel
import com.common.android.applib.components.util.Debug
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class PingViewModel : ViewModel() {

    companion object {
        const val TAG = "PingViewModel"
    }

    /**
     * The running ping process, written by the coroutine and destroyed by stop, cancel, reset,
     * onCleared and the next startPing.
     */
    private var pr: Process? = null
    private lateinit var scope: CoroutineScope
    /**
     * Has no replay or buffer, so each emit waits until the current collectors take the line, and
     * lines emitted while nothing collects are lost.
     */
    private val _pingLineFlow = MutableSharedFlow<String>()
    private val _pingStatusStateFlow = MutableStateFlow<PingStatus>(PingStatus.IDLE)

    val pingLines: SharedFlow<String> get() = _pingLineFlow

    val pingStatus: StateFlow<PingStatus> get() = _pingStatusStateFlow

    fun isIpV6(ipAddress: String): Boolean {
        var result = false
        try {
            // Only the first resolved address counts, and a host name is looked up rather than
            // parsed, so a name whose first record is IPv6 also selects ping6.
            val inetAddr : InetAddress = InetAddress.getAllByName(ipAddress)[0]
            if (inetAddr is Inet6Address) {
                result = true
            }
        } catch (ex: UnknownHostException) {
            result = false
        }
        return result
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the external ping process when the ViewModel is discarded, since the process would
        // otherwise outlive it.
        pr?.destroy()
    }

    /**
     * Returns every resolved address as text, for example two strings for a name with one IPv4 and
     * one IPv6 record, or null when the name cannot be resolved.
     */
    fun parseHostGetIPAddress(host: String?): Array<String>? {
        return try {
            val addressArray = InetAddress.getAllByName(host)
            if (addressArray == null || addressArray.isEmpty()) null else Array(addressArray.size) { index: Int -> addressArray[index].hostAddress}
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }
    }

    @Throws(IOException::class)
    private fun createPingProcess(host: String, options: PingOptions): Process {
        val processBuilder = ProcessBuilder()

        val command = mutableListOf<String>()

        command.add(
            if (isIpV6(host)) {
                "ping6"
            } else {
                "ping"
            }
        )

        // Interval between packets
        command.add("-i")
        command.add(options.interval.toString())

        // Packet size
        command.add("-s")
        command.add(options.packageSize.toString())

        // Send Count
        options.count?.let {
            command.add("-c $it")
        }

        // Number of seconds to run before we exit. Irrelevant of number of packets received or sent
        if (options.timeExit != "0") {
            command.add("-w ${options.timeExit}")
        }

        // finally, add on the host
        command.add(host)
        processBuilder.command(command)
        Debug.log(TAG, "Command: ${processBuilder.command()}")
        // redirectErrorStream(true) merges the error and default streams,
        // so all output can be obtained from getInputStream
        processBuilder.redirectErrorStream(true)
        return processBuilder.start()
    }

    private fun formatPingTime(time: Double?): String? {
        return time?.toString()
            ?.replace(Regex("\\.0+$"), "")
            ?.replace(Regex("\\.(\\d*[1-9])0+$"), ".$1")
    }

    /**
     * Pulls the round-trip time in milliseconds from a reply line, so "time=12.3 ms" gives 12.3
     * and "time=5 ms" gives 5.0; lines without that text give null.
     */
    private fun parsePingResponse(response: String): Double? {
        val regex = Regex("time=([0-9]+\\.[0-9]+|[0-9]+) ms")
        val matchResult = regex.find(response)
        val time = matchResult?.groups?.get(1)?.value?.toDoubleOrNull()
        return time
    }

    private fun ping(options: PingOptions) {

        val coroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Debug.log(TAG, exception.message.toString())
                    // Only a run still Pinging fails; the stream error that stop, cancel or reset
                    // cause by destroying the process is only logged.
                    if (_pingStatusStateFlow.compareAndSet(PingStatus.Pinging, PingStatus.Error(exception.message.toString()))) {
                        pr?.destroy()
                    }
                }

            }
        // Ending the previous process and scope first keeps an older run from writing into the
        // same flows.
        pr?.destroy()
        if (::scope.isInitialized) scope.cancel()
        scope = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)
        scope.launch(Dispatchers.IO) {
            _pingStatusStateFlow.emit(PingStatus.Pinging)
            val host: String = options.address
            val cleanHost = if (host.startsWith("http")) URL(host).host else host
            val finalHost = removePortFromHost(cleanHost)
            val processBuilder = ProcessBuilder()
            // -c 1 表示只Ping一次
            // -w 1 表示超时时间为1秒
            processBuilder.command().add(
                if (isIpV6(finalHost)) "ping6" else "ping"
            )
            options.count?.let {
                processBuilder.command().add("-c $it")
            }
            // 设置 Ping 包之间的发送间隔（秒）
            processBuilder.command().add("-i ${options.interval}")
            // A timeExit of "0" leaves out -w, so the run is bounded only by the count or by stop.
            if (options.timeExit != "0") {
                processBuilder.command().add("-w ${options.timeExit}")
            }
            // 设置字节数
            processBuilder.command().add("-s ${options.packageSize}")
            processBuilder.command().add(finalHost)
            Debug.log(TAG, "${processBuilder.command()}")
            // Merging stderr means error messages such as unknown host arrive through the same
            // reader and can be matched below.
            processBuilder.redirectErrorStream(true)
            pr = processBuilder.start()
            pr?.let { process ->
                val inputReader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String?
                while (inputReader.readLine().also { line = it } != null) {
                    // 检查协程是否被取消
                    if (!isActive) {
                        _pingStatusStateFlow.emit(PingStatus.IDLE)
                        return@launch
                    }
                    line?.let {
                        Debug.log(TAG, it)
                        _pingLineFlow.emit(it)
                        if (it.contains("Unreachable") || it.contains("Unknown") || it.contains("unknown")) {
                            // 发送一条错误结果
                            _pingStatusStateFlow.emit(PingStatus.Error(it))
                            _pingStatusStateFlow.emit(PingStatus.IDLE)
                            inputReader.close()
                            process.destroy()
                            return@launch
                        }
                        val time = parsePingResponse(it)
                        // timeout is in milliseconds, and "0" turns the check off. With "100", a
                        // 123.4 ms reply adds a warning line. A value that is not a number throws,
                        // and the handler turns that into Error if the run is still Pinging.
                        if (time != null && options.timeout != null && options.timeout != "0") {
                            val timeout: String = options.timeout!!
                            if (time > timeout.toDouble()) {
                                _pingLineFlow.emit("Ping response time is $time over the limit")
                            }
                        }
                        // The summary line starting with rtt is the last useful output, so the run
                        // is marked DONE and the process is waited for before the reader closes.
                        if (it.startsWith("rtt")) {
                            _pingStatusStateFlow.emit(PingStatus.DONE)
                            process.waitFor()
                            inputReader.close()
                            process.destroy()
                            return@launch
                        }
                    }
                }
                process.waitFor()
                inputReader.close()
                process.destroy()
            }
        }
    }

    private fun removePortFromHost(host: String): String {
        if (host.count { it == ':' } > 1) return host
        val regex = "(.*?)(:\\d+)?$"  // 这个正则表达式匹配主机地址并忽略端口号
        val pattern = Regex(regex)
        val matchResult = pattern.find(host)
        val hostWithoutPort = matchResult?.groups?.get(1)?.value ?: ""
        return hostWithoutPort
    }

    /**
     * stop, cancel and reset do the same teardown and differ only in the final status: DONE,
     * Cancel with its message, or IDLE.
     */
    fun cancel() {
        pr?.destroy()
        scope.cancel()
        _pingStatusStateFlow.value = PingStatus.Cancel("取消测试")
    }

    fun reset() {
        pr?.destroy()
        scope.cancel()
        _pingStatusStateFlow.value = PingStatus.IDLE
    }

    fun startPing(options: PingOptions) {
        ping(options)
    }

    fun stop() {
        pr?.destroy()
        // 取消所有协程
        scope.cancel()
        _pingStatusStateFlow.value = PingStatus.DONE
    }
}
