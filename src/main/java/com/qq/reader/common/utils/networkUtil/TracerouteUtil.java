/*
 * Runs a traceroute by calling the system ping with one packet and a growing TTL, using one
 * AsyncTask per hop. Each task pings, parses the replying hop's IP and time into a
 * TracerouteObject, reverse-resolves its host name and appends it to a list that all tasks share.
 * The outer fields ttl, elapsedTime and ipToPing are shared across the chain of tasks. The first
 * hop also records the target IP and reports it through onStart. The chain ends through onResult
 * when a hop's IP equals the target, when ttl reaches the maximum, or when ping output is empty.
 */
package com.qq.reader.common.utils.networkUtil;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class TracerouteUtil {

    /**
     * Upper bound handed to each task as maxTtl, so hop 30 is the last one tried.
     */
    public final int MAX_TTL = 30;

    public static final String PING = "PING";
    public static final String PARENTHESE_OPEN_PING = "(";
    public static final String PARENTHESE_CLOSE_PING = ")";

    public static final String FROM_PING = "From";
    public static final String SMALL_FROM_PING = "from";
    public static final String TIME_PING = "time=";
    public static final String UNREACHABLE_PING = "100%";
    public static final String EXCEED_PING = "exceed";

    /** TTL passed to ping; raised by one for every hop. */
    public int ttl = 1;
    /**
     * Milliseconds measured by launchPing, kept on the outer object so doInBackground can read it
     * after the call returns.
     */
    public float elapsedTime;
    /**
     * Target address, parsed only on the first hop and compared with each later hop's IP to detect
     * arrival.
     */
    public String ipToPing;

    public String url;

    public IPCallback callBack;

    public TracerouteUtil(String url, IPCallback clickLisenter) {

        this.url = url;
        this.callBack = clickLisenter;
    }

    public void execute() {
        // Starts only the first hop; onPostExecute schedules each later hop.
        new QDTracerouteAsync(MAX_TTL, url).execute();
    }

    public class QDTracerouteAsync extends AsyncTask<Void, Void, String> {

        public int maxTtl = 30;
        public String url;
        /**
         * Passed by reference to the next task, so every hop appends to one list.
         */
        public List<TracerouteObject> traces = new ArrayList<TracerouteObject>();

        public QDTracerouteAsync(int maxTtl, String url) {
            this.maxTtl = maxTtl;
            this.url = url;
        }

        /**
         * Performs a ping operation with a TTL to produce a quick output within a specified time (otherwise a
         * complete ping is done and consumes a lot of time).
         */
        private String launchPing(String url) throws IOException {
            // Sends one echo request with the current TTL, e.g. ttl 3 gives "ping -c 1 -t 3 "
            // followed by the url. A router at that distance answers with a "From" line instead of
            // a reply.
            String ping = String.format("ping -c %d -t %d ", 1, ttl);
            long startTime = System.nanoTime();

            Process process = Runtime.getRuntime().exec(ping + url);
            BufferedReader bufReader =
                    new BufferedReader(new InputStreamReader(process.getInputStream()));
            String outputLine = "";
            String tmp = "";
            // Blocks on the background thread until ping closes its output, gathering every line
            // into one string.
            while ((tmp = bufReader.readLine()) != null) {
                outputLine += tmp + "\n";
                if (tmp.contains(FROM_PING) || tmp.contains(SMALL_FROM_PING)) { //line containing the response
                    // Converts nanoseconds to milliseconds, e.g. 12,500,000 ns gives 12.5; a later
                    // matching line overwrites an earlier value.
                    elapsedTime = ((float) (System.nanoTime() - startTime)) / 1000000;
                }
            }
            process.destroy();
            // Only the first hop reads the header line "PING host (ip)" to learn the target IP.
            if (ttl == 1) {
                ipToPing = parseIpToPingFromPing(outputLine);
            }
            return outputLine;
        }

        private String parseIpFromPing(String pingResponse) {
            String ip = "";

            if (pingResponse.contains(FROM_PING)) { //pingResponse contains "From"
                String fromStr = pingResponse.substring(pingResponse.indexOf(FROM_PING) + 5);
                if (fromStr.contains(PARENTHESE_OPEN_PING)) { //fromStr contains parentheses (ip)
                    ip = fromStr.substring(fromStr.indexOf(PARENTHESE_OPEN_PING) + 1,
                            fromStr.indexOf(PARENTHESE_CLOSE_PING));
                } else {
                    fromStr = fromStr.substring(0, fromStr.indexOf("\n"));
                    ip = fromStr.substring(0,
                            fromStr.contains(":") ? fromStr.indexOf(":") : fromStr.indexOf(" "));
                }
            } else { //pingResponse contains "(ip)"
                ip = pingResponse.substring(pingResponse.indexOf(PARENTHESE_OPEN_PING) + 1,
                        pingResponse.indexOf(PARENTHESE_CLOSE_PING));
            }
            return ip;
        }

        /**
         * Returns the text inside the first parentheses, or "" when the output has no "PING".
         */
        private String parseIpToPingFromPing(String firstPingResponse) {
            String ip = "";

            if (firstPingResponse.contains(PING)) { //pingResponse contains "PING"
                ip = firstPingResponse.substring(firstPingResponse.indexOf(PARENTHESE_OPEN_PING) + 1,
                        firstPingResponse.indexOf(PARENTHESE_CLOSE_PING));
            }
            return ip;
        }

        private String parseTimeFromPing(String pingResponse) {
            String time = "";

            if (pingResponse.contains(TIME_PING)) { //line containing the time
                // The 5 skips "time=", so "time=23.4 ms" gives "23.4"; only the first occurrence
                // is read.
                String timeStr = pingResponse.substring(pingResponse.indexOf(TIME_PING) + 5); //time=xxx ms...
                time = timeStr.substring(0, timeStr.indexOf(" "));
            }
            return time;
        }

        private String toShowString(List<TracerouteObject> traces) {

            StringBuilder tmp = new StringBuilder();
            if (traces != null && traces.size() > 0) {
                for (int i = 0; i < traces.size(); i++) {
                    tmp.append((i + 1) + ". " + traces.get(i).toString() + "\n");
                }
                tmp.append("Traceroute complete" + "\n\n");
            } else {
                tmp.append("Traceroute failed" + "\n\n");
            }

            return tmp.toString();
        }

        @Override
        public String doInBackground(Void... params) {

            String response = "";
            // Any exception leaves response empty, and onPostExecute then ends the trace with the
            // hops gathered so far.
            try {
                response = launchPing(url);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }

            if (TextUtils.isEmpty(response)) {
                return response;
            }

            String pingIp;
            TracerouteObject traceroute;

            // The output shows 100% loss without a time-exceeded notice, so the hop was silent or
            // unreachable. It is recorded as "*" unless a "From" line names it.
            if (response.contains(UNREACHABLE_PING) && !response.contains(EXCEED_PING)) {
                //response with no packets received: no response or not reachable
                pingIp = response.contains(FROM_PING) ? parseIpFromPing(response) : "*";
                traceroute = new TracerouteObject("", pingIp, elapsedTime);

            } else {
                float elapsedTime = 0;
                // On the last allowed hop the time comes from ping's own "time=" field. If that
                // cannot be parsed, the task returns without recording this hop.
                if (ttl == maxTtl) {
                    try {
                        elapsedTime = Float.parseFloat(parseTimeFromPing(response));
                    } catch (Exception e) {
                        Log.printErrStackTrace(e, null, null);
                        return response;
                    }
                } else {
                    elapsedTime = TracerouteUtil.this.elapsedTime;
                }
                pingIp = parseIpFromPing(response);
                traceroute = new TracerouteObject("", pingIp, elapsedTime);
            }
            try {
                // Resolves the hop's address and looks up its host name; when this fails, hostName
                // keeps the empty value set at construction.
                InetAddress inetAddress = InetAddress.getByName(traceroute.getIp());
                String hostName = inetAddress.getHostName();
                traceroute.setHostName(hostName);
            } catch (UnknownHostException e) {
                Log.printErrStackTrace(e, null, null);
            }

            traces.add(traceroute);
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            // An empty result ends the chain and reports whatever list has been built.
            if (TextUtils.isEmpty(result)) {
                callBack.onResult(toShowString(traces));
                return;
            }
            if (ttl == 1) {
                callBack.onStart(ipToPing);
            }
            // Arrival check: the newest hop's IP matches the target found on the first hop.
            if (traces.size() > 0 && traces.get(traces.size() - 1).getIp().equals(ipToPing)) {
                callBack.onResult(toShowString(traces));
            } else if (ttl < maxTtl) {
                // Raises the shared TTL before the next task reads it in launchPing. A new task is
                // created because an AsyncTask instance can only be executed once.
                ttl++;
                QDTracerouteAsync next = new QDTracerouteAsync(maxTtl, url);
                next.traces = traces;
                next.execute();
            } else {
                callBack.onResult(toShowString(traces));
            }
        }
    }




    /*
     * Internal classes
     * =========================================================================
     */

    public class TracerouteObject {
        public float time;
        public String ip; //address
        public String hostName;

        public TracerouteObject(String hostName, String ip, float time) {
            this.ip = ip;
            this.time = time;
            this.hostName = hostName;
        }

        public String getHostName() {
            return hostName;
        }

        public String getIp() {
            return ip;
        }

        public float getTime() {
            return time;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setTime(float time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Formats the time to three decimals, e.g. 12.5 gives "12.500ms"; the host name is
            // left out.
            return ip + " time=" + String.format("%.3fms", time);
        }
    }
}
