/*
 * Runs a network speed test from a settings screen and shows ping, download and upload results as
 * text, line charts and a rotating dial icon. A click on the start button launches a worker thread
 * that waits for SpeedTest to finish fetching its server list, picks the nearest server not in
 * seenHosts, then runs PingTest, DownloadTest and UploadTest one after another. The worker polls
 * each test, posts every UI change through the host activity's runOnUiThread, and hands copies of
 * its growing result lists to the chart helpers. currentAngle and previousAngle are shared between
 * the worker, which sets the target angle, and the UI thread, which animates from the previous
 * angle to it.
 */
package com.alletec.player.presentation.setting

import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.example.purpleiptv.R
import com.alletec.player.presentation.base.BaseFragment
import app.ui.binding.RelativeRowBinding
import extensions.ViewUtils
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import org.achartengine.ChartFactory
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYMultipleSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer
import speedtest.DownloadTest
import speedtest.PingTest
import speedtest.SpeedTest
import speedtest.UploadTest

class SettingSpeedTestFragment : BaseFragment() {
    private lateinit var binding: RelativeRowBinding

    // Instance variables for speed test state
    private var speedTest: SpeedTest? = null
    /**
     * Rebuilt for every speed update, so only the latest dial rotation is held here.
     */
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Target dial angle in degrees from speedToAngle, written on the worker thread and read on the
     * UI thread.
     */
    var currentAngle = 0
    /**
     * Angle the last animation ended at; it is copied from currentAngle on the UI thread after
     * each animation starts, so the next rotation begins where this one stopped.
     */
    var previousAngle = 0
    /**
     * Pattern "#.##" keeps at most two decimals, e.g. 12.3456 becomes "12.35" and 5.0 becomes "5".
     */
    private var decimalFormat: DecimalFormat? = null
    /**
     * The worker posts UI changes only while this is a SettingActivity; with any other host the
     * test still runs but shows nothing.
     */
    var hostActivity: Activity? = null
    // Hosts to skip when picking the nearest server
    private var seenHosts: HashSet<Any?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RelativeRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored so that the worker thread can reach runOnUiThread and resources later.
        this.hostActivity = requireActivity()
        // Only SettingActivity offers keepScreenOn, which keeps the display awake during the test.
        if (this.hostActivity is SettingActivity) {
            val lockActivity = this.hostActivity as SettingActivity?
            lockActivity?.keepScreenOn()
        }

        // Apply responsive layout adjustments
        if (deviceInfo().isCompactScreen()) {
            applyResponsiveLayout()
        }

        // The button is disabled in startSpeedTest, so a second worker cannot start until the
        // first one re-enables it.
        binding.startButton.setOnClickListener { startSpeedTest() }

        decimalFormat = DecimalFormat("#.##")

        binding.startButton.setText(getString(R.string.speed_test_start))

        // Hosts in this set are skipped by the nearest-server search; it begins empty for each
        // view.
        seenHosts = HashSet<Any?>()
    }

    /**
     * On compact screens, shrinks the ping area, the start button's height and margins, and all
     * label text through ViewUtils scaling.
     */
    private fun applyResponsiveLayout() {
        ViewUtils.setHeight(binding.pingLayout, 280)

        val detailsParams = binding.startButton.layoutParams as ViewGroup.MarginLayoutParams
        detailsParams.height = ViewUtils.dpVertical(80)
        detailsParams.marginStart = ViewUtils.dpHorizontal(15)
        detailsParams.marginEnd = ViewUtils.dpHorizontal(15)
        detailsParams.bottomMargin = ViewUtils.dpVertical(15)
        detailsParams.topMargin = ViewUtils.dpVertical(15)
        binding.startButton.textSize = 12f

        ViewUtils.setTextSize(binding.textView, 9)
        ViewUtils.setTextSize(binding.textView2, 9)
        ViewUtils.setTextSize(binding.textView3, 9)

        ViewUtils.setTextSize(binding.pingTextView, 12)
        ViewUtils.setTextSize(binding.downloadTextView, 12)
        ViewUtils.setTextSize(binding.uploadTextView, 12)
    }

    /**
     * Runs the full test on a new thread and returns at once; every view change is posted back to
     * the UI thread.
     */
    fun startSpeedTest() {
        binding.startButton.isEnabled = false
        // A SpeedTest is created only when none is kept, so after a finished run its server data
        // is reused; the timeout path clears it so that the next click fetches again.
        if (speedTest == null) {
            speedTest = SpeedTest()
            speedTest!!.start()
        }

        Thread(object : Runnable {
            override fun run() {
                if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                    val activity = this@SettingSpeedTestFragment.hostActivity
                    activity?.runOnUiThread(Runnable {
                        binding.startButton.text = getString(R.string.speed_test_searching)
                    })
                }

                // 60000 / 100 gives 600 polls of 100 ms each, about one minute before giving up.
                var wait: Int = 60000 / 100 // 1 minute

                // Observe speedTest object
                while (!speedTest!!.isFinished()) {
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                    }

                    // Counts down once per poll; at zero the timeout message is shown, the button
                    // is re-enabled and the thread ends.
                    wait--
                    if (wait <= 0) {
                        // waited for a minute and no result found then shutdown with message
                        if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                            val activity = this@SettingSpeedTestFragment.hostActivity
                            activity?.runOnUiThread(Runnable {
                                Toast.makeText(
                                    this@SettingSpeedTestFragment.hostActivity,
                                    this@SettingSpeedTestFragment.hostActivity?.resources?.getString(R.string.speed_test_timeout),
                                    Toast.LENGTH_SHORT
                                ).show()

                                binding.startButton.isEnabled = true
                                ViewUtils.setTextSize(binding.startButton, if (deviceInfo().isCompactScreen()) 13 else 16)
                                binding.startButton.text = "Restart Test"
                            })
                        }

                        // Dropping the SpeedTest makes the next click build and start a fresh one.
                        speedTest = null
                        return
                    }
                }

                // serverNames and serverDetails are read with the same integer key; details index
                // 0 and 1 hold latitude and longitude, 2 the name shown to the user, 5 the host
                // and 6 the ping address.
                val server = speedTest!!.serverNames()
                val serverInfo = speedTest!!.serverDetails()

                val userLatitude = speedTest!!.userLatitude()
                val userLongitude = speedTest!!.userLongitude()

                // get server nearest to user location
                var leastDistanceMatch = 1.9349458E7
                var finalSpeedUrlIndex = 0
                var leastDistance = 0.0
                // leastDistanceMatch starts as an upper bound, so a server farther away than it is
                // never chosen, and if none qualifies the index stays 0.
                for (i in server.keys) {
                    // requireNonNull throws if a key has no details entry, and a null host becomes
                    // an empty string before the seenHosts check.
                    val host: String = Objects.requireNonNull<List<String>>(serverInfo.get(i))[5] ?: ""
                    if (!seenHosts!!.contains(host)) {
                        // Calculate the distance between user and the server [i]
                        val userLocation = Location("Source")
                        userLocation.setLatitude(userLatitude)
                        userLocation.setLongitude(userLongitude)

                        val info = serverInfo.get(i)!!
                        val serverLocation = Location("Dest")
                        serverLocation.setLatitude(info[0].toDouble()) // lat
                        serverLocation.setLongitude(info[1].toDouble()) // long
                        // distanceTo returns meters as a Float, widened here to Double.
                        val distance = userLocation.distanceTo(serverLocation).toDouble()

                        // The strict comparison keeps the first server found when two are equally
                        // close.
                        if (leastDistanceMatch > distance) {
                            leastDistance = distance
                            leastDistanceMatch = leastDistance
                            finalSpeedUrlIndex = i
                        }
                    }
                }

                // If no server matched, index 0 is looked up; a missing details entry there leads
                // to the no-server message below.
                val baseUrl = server.get(finalSpeedUrlIndex)
                val finalServerInfo: List<String>? = serverInfo.get(finalSpeedUrlIndex)

                // Returning here leaves the start button disabled and shows the no-server text on
                // it.
                if (finalServerInfo == null) {
                    if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                        val activity = this@SettingSpeedTestFragment.hostActivity
                        activity?.runOnUiThread(Runnable {
                            ViewUtils.setTextSize(binding.startButton, if (deviceInfo().isCompactScreen()) 9 else 12)
                            binding.startButton.text = this@SettingSpeedTestFragment.hostActivity?.resources?.getString(R.string.speed_test_no_server)
                        })
                    }

                    return
                }

                if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                    val activity = this@SettingSpeedTestFragment.hostActivity
                    activity?.runOnUiThread(Runnable {
                        val sDistance = this@SettingSpeedTestFragment.hostActivity?.resources?.getString(R.string.speed_test_server_found)
                        // "##" becomes the server name and "%%" the distance in kilometers, e.g.
                        // 12345.6 m gives "12.35".
                        val resultMessage: String? = sDistance?.replace("##", finalServerInfo[2])?.replace("%%", DecimalFormat("#.##").format(leastDistance / 1000))

                        ViewUtils.setTextSize(binding.startButton, if (deviceInfo().isCompactScreen()) 10 else 13)
                        binding.startButton.text = resultMessage
                    })
                }

                // Builds three chart styles with the same settings, one each for download, upload
                // and ping; only the ping one calls p2 with true, true.
                val axisDownloadUpload = XYSeriesRenderer()
                val fillDownload = XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL)
                fillDownload.d(Color.parseColor("#4d5a6a"))
                axisDownloadUpload.u(fillDownload)
                axisDownloadUpload.P(false)
                axisDownloadUpload.m(Color.parseColor("#4d5a6a"))
                axisDownloadUpload.s(false)
                axisDownloadUpload.U(5f)

                val seriesDownload = XYMultipleSeriesRenderer()
                seriesDownload.z2(0)
                seriesDownload.M2(0)
                seriesDownload.G0(false)
                seriesDownload.D0(Color.parseColor("#647488"))
                seriesDownload.E0(Color.parseColor("#2F3C4C"))
                seriesDownload.p2(false, false)
                seriesDownload.F0(false)
                seriesDownload.n2(Color.argb(0, 255, 0, 0))
                seriesDownload.b(axisDownloadUpload)

                val axisUpload = XYSeriesRenderer()
                val fillUpload = XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL)
                fillUpload.d(Color.parseColor("#4d5a6a"))
                axisUpload.u(fillUpload)
                axisUpload.P(false)
                axisUpload.m(Color.parseColor("#4d5a6a"))
                axisUpload.s(false)
                axisUpload.U(5f)

                val seriesUpload = XYMultipleSeriesRenderer()
                seriesUpload.z2(0)
                seriesUpload.M2(0)
                seriesUpload.G0(false)
                seriesUpload.D0(Color.parseColor("#647488"))
                seriesUpload.E0(Color.parseColor("#2F3C4C"))
                seriesUpload.p2(false, false)
                seriesUpload.F0(false)
                seriesUpload.n2(Color.argb(0, 255, 0, 0))
                seriesUpload.b(axisUpload)

                val axisPing = XYSeriesRenderer()
                val fillPing = XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL)
                fillPing.d(Color.parseColor("#4d5a6a"))
                axisPing.u(fillPing)
                axisPing.P(false)
                axisPing.s(false)
                axisPing.m(Color.parseColor("#4d5a6a"))
                axisPing.U(5f)

                val seriesPing = XYMultipleSeriesRenderer()
                seriesPing.z2(0)
                seriesPing.M2(0)
                seriesPing.G0(false)
                seriesPing.D0(Color.parseColor("#647488"))
                seriesPing.E0(Color.parseColor("#2F3C4C"))
                seriesPing.p2(true, true)
                seriesPing.F0(false)
                seriesPing.n2(Color.argb(0, 255, 0, 0))
                seriesPing.b(axisPing)

                // Resets the readouts and clears the three chart containers before new charts are
                // added to them.
                if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                    val activity = this@SettingSpeedTestFragment.hostActivity
                    activity?.runOnUiThread(Runnable {
                        binding.pingTextView.text = "0 ms"
                        binding.progress.removeAllViews()
                        binding.downloadTextView.text = "0 Mbps"
                        binding.detailsPanel.removeAllViews()
                        binding.uploadTextView.text = "0 Mbps"
                        binding.graph.removeAllViews()
                    })
                }

                // Each list grows by one sample per loop pass of its phase and becomes the points
                // of that phase's chart.
                val pingList = ArrayList<Double?>()
                val downloadList = ArrayList<Double?>()
                val uploadList = ArrayList<Double?>()
                var pingStarted = false
                var downloadStarted = false
                var uploadStarted = false
                var pingFinished = false
                var downloadFinished = false
                var uploadFinished = false
                // The ping target is detail index 6 with ":8080" removed; the second argument is
                // passed to PingTest as given.
                val pingTest = PingTest(finalServerInfo[6].replace(":8080", ""), 6)
                val downloadTest = DownloadTest(baseUrl!!.replace(baseUrl.split("/").toTypedArray().last(), ""))
                val uploadTest = UploadTest(baseUrl)

                // Each pass starts the next phase once the previous one is finished, samples the
                // running phase, shows the final value of finished phases, then updates the
                // finished flags and sleeps.
                while (true) {
                    // start the ping task when necessary
                    if (!pingStarted) {
                        pingTest.start()
                        pingStarted = true
                    }

                    //if ping is finished and download is not started then start download
                    if (pingFinished && !downloadStarted) {
                        downloadTest.start()
                        downloadStarted = true
                    }

                    //if download is finished and upload is not started then start upload
                    if (downloadFinished && !uploadStarted) {
                        uploadTest.start()
                        uploadStarted = true
                    }

                    // Copies are posted instead of pingList itself because the worker keeps adding
                    // to the list while the UI thread reads it.
                    if (!pingFinished) {
                        pingList.add(pingTest.averageMs())

                        if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                            val activity = this@SettingSpeedTestFragment.hostActivity
                            activity?.runOnUiThread(Runnable {
                                updatePingText(pingTest)
                            })

                            val activity1 = this@SettingSpeedTestFragment.hostActivity
                            val pingSnapshot = ArrayList<Double?>(pingList)
                            activity1?.runOnUiThread(Runnable {
                                addPingChart(pingSnapshot, seriesPing)
                            })
                        }
                    } else {
                        // ping finished
                        if (pingTest.pingValue.toInt() != 0 && this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity ) {
                            // A ping value of zero after the toInt cut skips the final update, so
                            // the last average stays on screen.
                            val activity = this@SettingSpeedTestFragment.hostActivity
                            activity?.runOnUiThread(Runnable {
                                updatePingResult(pingTest)
                            })
                        }
                    }


                    // Download is sampled only after ping is finished; each sample also sets the
                    // dial target through speedToAngle.
                    if (pingFinished) {

                        if (!downloadFinished) {
                            // add current download speed at the list of speeds
                            val k = downloadTest.finalSpeed()
                            downloadList.add(k)

                            // Set the angle of rotation based in the current downloaded speed, unit: mbps
                            currentAngle = speedToAngle(k)

                            // set the speed
                            if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                activity?.runOnUiThread(Runnable {
                                    updateDownloadSpeed(downloadTest)
                                    previousAngle = currentAngle
                                })
                            }

                            if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                val downloadSnapshot = ArrayList<Double?>(downloadList)
                                activity?.runOnUiThread(Runnable {
                                    addDownloadChart(downloadSnapshot, seriesDownload)
                                })
                            }
                        } else {
                            // Finished
                            if (downloadTest.currentSpeed().toInt() != 0 && this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                activity?.runOnUiThread(Runnable {

                                    // Once the download is finished, the label switches from
                                    // finalSpeed to currentSpeed, unless currentSpeed truncates to
                                    // zero.
                                    updateDownloadProgress(downloadTest)
                                })
                            }
                        }
                    }

                    // Performing Upload
                    if (downloadFinished) {
                        if (!uploadFinished) {
                            // Get the current speed
                            val k = uploadTest.finalSpeed()
                            uploadList.add(k)
                            // Set the angle of rotation based in the current upload speed, unit: mbps
                            currentAngle = speedToAngle(k)

                            // Set the current speed

                            if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                activity?.runOnUiThread(Runnable {
                                    updateUploadSpeed(uploadTest)
                                    previousAngle = currentAngle
                                })
                            }

                            if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                val uploadSnapshot = ArrayList<Double?>(uploadList)
                                activity?.runOnUiThread(Runnable {
                                    addUploadChart(uploadSnapshot, seriesUpload)
                                })
                            }
                        } else {
                            // Finished
                            if (uploadTest.currentSpeed().toInt() != 0 && this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                                val activity = this@SettingSpeedTestFragment.hostActivity
                                activity?.runOnUiThread(Runnable {
                                    updateUploadProgress(uploadTest)
                                })
                            }
                        }
                    }

                    // Finally when all are completed quit looping
                    if (pingFinished && downloadFinished && uploadTest.isFinished()) {
                        // The loop ends only when all three tests are done; the break check reads
                        // uploadTest.isFinished() directly, so it can end before the upload flag
                        // below is set.
                        break
                    }

                    // Flags are set after the sampling steps, so the pass after a phase ends takes
                    // the finished branch and shows that phase's final value.
                    if (pingTest.isComplete()) {
                        pingFinished = true
                    }

                    if (downloadTest.isFinished()) {
                        downloadFinished = true
                    }

                    if (uploadTest.isFinished()) {
                        uploadFinished = true
                    }

                    // Polls every 300 ms while ping runs and every 100 ms in the other phases.
                    try {
                        if (pingStarted && !pingFinished) {
                            Thread.sleep(300)
                        } else {
                            Thread.sleep(100)
                        }
                    } catch (e: InterruptedException) {
                    }
                }

                // Re-enables the button so that a new run can start, reusing the kept SpeedTest
                // and its server data.
                if (this@SettingSpeedTestFragment.hostActivity != null && this@SettingSpeedTestFragment.hostActivity is SettingActivity) {
                    val activity = this@SettingSpeedTestFragment.hostActivity
                    activity?.runOnUiThread(Runnable {
                        binding.startButton.isEnabled = true
                        ViewUtils.setTextSize(binding.startButton, if (deviceInfo().isCompactScreen()) 14 else 17)
                        binding.startButton.text = "Restart Test"
                    })
                }
            }
        }).start()
    }

    /**
     * Maps a speed in Mbps to a dial angle piecewise linearly, with the segments joined at 1, 10,
     * 30, 50 and 100 Mbps (30, 90, 150, 180 and 240 degrees).
     */
    fun speedToAngle(k: Double): Int {
        /* map values from 0 - 100 mbps equivalent to rotate angle
          * 0 - 1 maps to 0 - 30
          * 1 - 10 maps to 30 - 90
          * 10 - 30 maps to 90 - 150
          * 30 - 50 maps to 150 - 180
          * 50 - 100 maps to 180 - 240
          */

        if (k <= 1) {
            // For example, 0.5 Mbps gives 15 degrees.
            return (k * 30).toInt()
        } else if (k <= 10) {
            // For example, 5 Mbps gives 30 + 30 = 60 degrees, and 10 Mbps gives 90.
            return (30 + k * 6).toInt()
        } else if (k <= 30) {
            // For example, 20 Mbps gives 90 + 30 = 120 degrees.
            return (90 + (k - 10) * 3).toInt()
        } else if (k <= 50) {
            // For example, 40 Mbps gives 150 + 15 = 165 degrees.
            return (150 + (k - 30) * 1.5).toInt()
        } else if (k <= 100) {
            // For example, 75 Mbps gives 180 + 30 = 210 degrees, and 100 Mbps gives 240.
            return (180 + (k - 50) * 1.2).toInt()
        } else {
            // above 100 mbps the angle stays at the maximum
            return 240
        }
    }

    /**
     * Shows the running average while ping is still in progress.
     */
    private fun updatePingText(pingTest: PingTest) {
        val ping = decimalFormat?.format(pingTest.averageMs())
        binding.pingTextView.text = "$ping ms"
    }

    /**
     * Shows lastMs once ping is complete, replacing the running average.
     */
    private fun updatePingResult(pingTest: PingTest) {
        val ping = decimalFormat?.format(pingTest.lastMs())
        binding.pingTextView.text = "$ping ms"
    }

    /**
     * Builds a new line chart from the ping samples, using sample index as x and milliseconds as
     * y, and puts it first in the progress container.
     */
    private fun addPingChart(results: ArrayList<Double?>, config: XYMultipleSeriesRenderer) {
        var results = results
        val dataPing = XYSeries("")
        dataPing.A("")

        // The caller passes a snapshot taken on the worker thread, so this list no longer
        // changes while it is read here.
        results = ArrayList<Double?>(results)
        // Each entry is unwrapped with !!, so a null sample would throw here on the UI thread.
        for (i in results.indices) {
            var k: Double = results.get(i)!!

            // The first point is drawn at zero whatever was measured, so the curve starts from the
            // baseline.
            if (i == 0) {
                k = 0.0
            }

            dataPing.a(i.toDouble(), k)
        }

        val chartData = XYMultipleSeriesDataset()
        chartData.c(dataPing)

        val line = ChartFactory.getLineChartView(this.hostActivity, chartData, config)
        // Index 0 puts the newest chart first; earlier charts stay in the container until the next
        // run clears it.
        binding.progress.addView(line, 0)
    }

    private fun updateDownloadProgress(downloadTest: DownloadTest) {
        binding.downloadTextView.text = decimalFormat?.format(downloadTest.currentSpeed()) + " Mbps"
    }

    /**
     * Same drawing as addPingChart, fed with download speeds and placed in detailsPanel.
     */
    private fun addDownloadChart(results: ArrayList<Double?>, config: XYMultipleSeriesRenderer) {
        var results = results
        val dataDownload = XYSeries("")
        dataDownload.A("")

        // Copies the incoming list again before reading it.
        results = ArrayList<Double?>(results)
        for (i in results.indices) {
            var k: Double = results.get(i)!!

            if (i == 0) {
                k = 0.0
            }

            dataDownload.a(i.toDouble(), k)
        }

        val chartData = XYMultipleSeriesDataset()
        chartData.c(dataDownload)

        val line = ChartFactory.getLineChartView(this.hostActivity, chartData, config)
        binding.detailsPanel.addView(line, 0)
    }

    /**
     * Rotates the dial icon around its center from previousAngle to currentAngle in 100 ms and
     * shows the download speed from finalSpeed.
     */
    private fun updateDownloadSpeed(downloadTest: DownloadTest) {
        // Update the download speed indicator
        rotateAnimation = RotateAnimation(previousAngle.toFloat(), currentAngle.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // A linear interpolator keeps the short rotation at a steady speed between samples.
        rotateAnimation!!.setInterpolator(LinearInterpolator())
        rotateAnimation!!.setDuration(100)

        binding.icon.startAnimation(rotateAnimation!!)

        binding.downloadTextView.text = this.decimalFormat?.format(downloadTest.finalSpeed()) + " Mbps"
    }

    /**
     * Shows the final upload label from currentSpeed once the upload test is finished.
     */
    private fun updateUploadProgress(uploadTest: UploadTest) {
        binding.uploadTextView.text = decimalFormat?.format(uploadTest.currentSpeed()) + " Mbps"
    }

    /**
     * Same dial animation as updateDownloadSpeed, but writes the upload label.
     */
    private fun updateUploadSpeed(uploadTest: UploadTest) {
        // Update the upload speed indicator
        rotateAnimation = RotateAnimation(previousAngle.toFloat(), currentAngle.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation!!.setInterpolator(LinearInterpolator())
        rotateAnimation!!.setDuration(100)

        binding.icon.startAnimation(rotateAnimation!!)

        binding.uploadTextView.text = this.decimalFormat?.format(uploadTest.finalSpeed()) + " Mbps"
    }

    /**
     * Same drawing as addPingChart, fed with upload speeds and placed in the graph container.
     */
    private fun addUploadChart(results: ArrayList<Double?>, config: XYMultipleSeriesRenderer) {
        var results = results
        val dataUpload = XYSeries("")
        dataUpload.A("")

        results = ArrayList<Double?>(results)

        for (i in results.indices) {
            var k: Double = results.get(i)!!

            if (i == 0) {
                k = 0.0
            }

            dataUpload.a(i.toDouble(), k)
        }

        val chartData = XYMultipleSeriesDataset()
        chartData.c(dataUpload)

        val line = ChartFactory.getLineChartView(this.hostActivity, chartData, config)
        binding.graph.addView(line, 0)
    }

    companion object {
        @JvmStatic
        val instance: SettingSpeedTestFragment
            get() {
                // Each read of instance creates a new fragment; nothing is cached.
                val f = SettingSpeedTestFragment()
                return f
            }
    }
}
