/*
 * Splash screen that checks the device, fetches a remote configuration, stores it, optionally
 * plays an intro video, offers an app update when needed, and then opens the next screen. onCreate
 * calls checkDeviceAndProceed, which either closes the activity or starts fetchRemoteConfig. The
 * configCallback strips four Base64 layers from the response, parses the JSON into the shared
 * remoteConfig field and writes player choices to preferences. onPostRequest saves the model and
 * leads to checkVersionUpdate, which ends in either promptAppUpdate or scheduleNavigation. Each
 * path reads the same remoteConfig instance, so the order is fetch, then parse, then version
 * check, then navigation.
 */
package com.my.iptv.player.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.common.lib.util.ServiceUtils;
import app.iptv.player.core.activity.BaseActivity;
import app.iptv.player.core.databinding.ActivityBasicSplashBinding;
import app.iptv.player.core.helper.ApkDownloader;
import app.iptv.player.core.helper.DialogHelper;
import app.iptv.player.core.helper.DownloadListener;
import app.iptv.player.core.helper.RemoteRequestTask;
import app.iptv.player.core.helper.UpdateDialogListener;
import app.iptv.player.core.utils.CommonUtils;
import app.iptv.player.core.utils.DeviceUtils;

import com.example.player.services.VastService;
import com.google.gson.Gson;
import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.DnsModel;
import com.my.iptv.player.pojo.RemoteConfigModel;
import com.my.iptv.player.pojo.User_info;
import com.dorvobex.vod.player.R;

import f.b0;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBasicSplash extends BaseActivity {

    /**
     * Reference to this activity, set in onCreate. The anonymous callbacks and listeners use it as
     * their Context and as the activity to finish.
     */
    public ActivityBasicSplash activity;
    public boolean configFetched;
    public ApkDownloader apkDownloader;
    public static int requestCode = 1102;
    public String pendingApkUrl;
    public ActivityBasicSplashBinding binding;
    /**
     * Model filled by configCallback.onSuccess and read by onPostRequest, checkVersionUpdate,
     * promptAppUpdate and the delayed runnable in scheduleNavigation. onPreRequest replaces it
     * with a new instance on each fetch.
     */
    public RemoteConfigModel remoteConfig;

    public final void checkDeviceAndProceed() {
        // On API 24 (N) and later, a non-zero device status or a restricted device closes the
        // splash with no config fetch and no navigation. Below API 24 the check is skipped and the
        // fetch always starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (DeviceUtils.getDeviceStatus(activity) != 0
                || Boolean.valueOf(DeviceUtils.isDeviceRestricted(activity)))) {
            activity.finish();
        } else {
            fetchRemoteConfig();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before checkDeviceAndProceed runs, because that method and every later
        // callback use this field as their Context.
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The binding must exist before the fetch starts, since onPostRequest switches the video
        // and splash views through it.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_basic_splash);
        checkDeviceAndProceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // apkDownloader is only created by startApkDownload, so permission results are passed to
        // it only after a download has started. Before that they are dropped.
        if (apkDownloader != null) {
            apkDownloader.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback from the remote config fetch request.
     */
    public RemoteRequestTask.Callback configCallback = new RemoteRequestTask.Callback() {

        // Working state for the decoding loop. decodedBytes holds the output of the current Base64
        // pass. payload holds its UTF-8 text, which becomes the input of the next pass.
        public byte[] decodedBytes = null;
        public String payload = "";

        @Override
        public void onError(String url) {
        }

        @Override
        public void onSuccess(String response) {
            // The response is Base64 encoded four times over
            for (int i = 0; i < 4; i++) {
                // Each pass decodes the previous text. Only the fourth pass (i == 3) is parsed as
                // JSON, so an exception from parsing or from any section below stops the loop with
                // remoteConfig only partly filled.
                try {
                    // The first pass decodes the raw HTTP response. Passes 1 to 3 decode the
                    // string left by the previous pass.
                    if (i == 0) {
                        decodedBytes = Base64.decode(response.getBytes(), Base64.DEFAULT);
                    } else {
                        decodedBytes = Base64.decode(payload.getBytes(), Base64.DEFAULT);
                    }
                    payload = new String(decodedBytes, "UTF-8");
                    if (i == 3) {
                        JSONObject jsonObjectResult = new JSONObject(payload);
                        // Gson maps the whole app_conf object onto a new model, replacing the
                        // instance made in onPreRequest. Every section after this one adjusts that
                        // model through setters. If app_conf is absent, they adjust the empty
                        // model from onPreRequest instead.
                        if (jsonObjectResult.has("app_conf")) {
                            JSONObject remote = jsonObjectResult.getJSONObject("app_conf");
                            Gson gson = new Gson();
                            remoteConfig = gson.fromJson(remote.toString(), RemoteConfigModel.class);

                            // An intro_video value of "#" leaves the Gson-mapped value untouched.
                            // Any other value is written through the setter.
                            if (remote.has("intro_video")) {
                                String introVideo = remote.getString("intro_video");
                                if (!introVideo.equals("#")) {
                                    remoteConfig.setIntro_video(introVideo);
                                }
                            }

                        }


                        // app_mode sits at the top level of the JSON, not inside app_conf, so it
                        // is copied separately. scheduleNavigation later reads it to choose the
                        // next screen.
                        if (jsonObjectResult.has("app_mode")) {
                            remoteConfig.setApp_mode(jsonObjectResult.getString("app_mode"));
                        }
                        // Only the exact string "true" enables app_img. For example, "True", "1",
                        // an empty value or a missing key all give false. A missing logo, splash
                        // image or TV banner is stored as an empty string, so later readers see ""
                        // and not a stale value.
                        if (jsonObjectResult.has("app_image")) {
                            JSONObject remote;

                            String value = "";
                            remote = jsonObjectResult.getJSONObject("app_image");

                            if (remote.has("app_img")) {
                                value = remote.getString("app_img");
                            }

                            if (!value.equals("")) {

                                if (value.equals("true")) {
                                    remoteConfig.setApp_img(true);
                                } else {
                                    remoteConfig.setApp_img(false);
                                }
                            } else {
                                remoteConfig.setApp_img(false);

                            }

                            if (remote.has("app_logo")) {
                                remoteConfig.setApp_logo(remote.getString("app_logo"));
                            } else {
                                remoteConfig.setApp_logo("");
                            }

                            if (remote.has("splash_image")) {
                                remoteConfig.setSplash_image(remote.getString("splash_image"));
                            } else {
                                remoteConfig.setSplash_image("");
                            }
                            if (remote.has("app_tv_banner")) {
                                remoteConfig.setApp_tv_banner(remote.getString("app_tv_banner"));
                            } else {
                                remoteConfig.setApp_tv_banner("");
                            }

                        }
                        if (jsonObjectResult.has("player")) {
                            JSONObject object = jsonObjectResult.getJSONObject("player");
                            if (object.has("vod")) {
                                String vod = object.getString("vod");
                                // The server's vod choice is applied only when the stored
                                // preference is non-null and empty, so a player already saved in
                                // preferences is kept. An empty server value, or one containing
                                // "Exo Player" or "exo player", is stored as "Built-in ExoPlayer".
                                // For example, "Exo Player 2" becomes "Built-in ExoPlayer", while
                                // any other non-empty name is stored as given.
                                if (MyApplication.getInstance().getPrefs().getVodPlayer() != null
                                        && MyApplication.getInstance().getPrefs().getVodPlayer().isEmpty()) {
                                    if (!vod.isEmpty() && !vod.contains("Exo Player")
                                            && !vod.contains("exo player")) {
                                        MyApplication.getInstance().getPrefs().setVodPlayer(vod);
                                    } else {
                                        MyApplication.getInstance().getPrefs().setVodPlayer("Built-in ExoPlayer");
                                    }
                                }
                            } else {
                                // When the player object has no vod key, the VOD preference is
                                // overwritten with the built-in player even if a choice was
                                // already stored.
                                MyApplication.getInstance().getPrefs().setVodPlayer("Built-in ExoPlayer");
                            }
                            // Same rules as vod, applied to the series player preference. The
                            // local variable reuses the name vod but holds the series value.
                            if (object.has("series")) {
                                String vod = object.getString("series");
                                if (MyApplication.getInstance().getPrefs().getSeriesPlayer() != null
                                        && MyApplication.getInstance().getPrefs().getSeriesPlayer().isEmpty()) {
                                    if (!vod.isEmpty() && !vod.contains("Exo Player")
                                            && !vod.contains("exo player")) {
                                        MyApplication.getInstance().getPrefs().setSeriesPlayer(vod);
                                    } else {
                                        MyApplication.getInstance().getPrefs().setSeriesPlayer("Built-in ExoPlayer");
                                    }
                                }
                            } else {
                                MyApplication.getInstance().getPrefs().setSeriesPlayer("Built-in ExoPlayer");
                            }
                        }
                        // Throughout the version block, a value of "#" is skipped so the model
                        // keeps its earlier value. version_check and version_force_update are read
                        // with getBoolean, which throws JSONException for a value that is not a
                        // boolean or "true"/"false". That exception ends decoding at this point.
                        if (jsonObjectResult.has("version")) {

                            CommonUtils.log("version123_" +
                                    "version_code", "version");
                            JSONObject jsonObject = jsonObjectResult.getJSONObject("version");
                            if (jsonObject.has("version_check")) {
                                remoteConfig.setVersion_check(jsonObject.getBoolean("version_check"));
                            }
                            if (jsonObject.has("version_code")) {
                                String version_code = jsonObject.getString("version_code");
                                CommonUtils.log("version123_" +
                                        "version_code", String.valueOf(version_code));
                                // version_code arrives as a string and is parsed into a long. For
                                // example, "7" sets 7, "#" or "" sets nothing, and "7a" is logged
                                // by the NumberFormatException handler and leaves the code
                                // unchanged.
                                if (!version_code.equals("#")) {
                                    if (version_code != null && !version_code.equalsIgnoreCase("")) {
                                        try {
                                            remoteConfig.setVersion_code(Long.parseLong(version_code));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                            if (jsonObject.has("version_name")) {
                                String version_name = jsonObject.getString("version_name");
                                if (!version_name.equals("#")) {
                                    remoteConfig.setVersion_name(version_name);
                                }
                            }
                            if (jsonObject.has("version_download_url")) {
                                String version_url = jsonObject.getString("version_download_url");
                                if (!version_url.equals("#")) {
                                    remoteConfig.setVersion_url(version_url);
                                }
                            }
                            if (jsonObject.has("version_download_url_apk")) {
                                String version_url_apk = jsonObject.getString("version_download_url_apk");
                                if (!version_url_apk.equals("#")) {
                                    remoteConfig.setVersion_url_apk(version_url_apk);
                                }
                            }
                            if (jsonObject.has("version_update_msg")) {
                                String version_message = jsonObject.getString("version_update_msg");
                                if (!version_message.equals("#")) {
                                    remoteConfig.setVersion_message(version_message);
                                }
                            }
                            if (jsonObject.has("version_force_update")) {
                                boolean version_force_update = jsonObject.getBoolean("version_force_update");
                                remoteConfig.setVersion_force_update(version_force_update);
                            }
                        }
                        // The ads block holds a VAST on/off flag and four URL and delay pairs:
                        // live, movie, shows and others. Every key is optional.
                        if (jsonObjectResult.has("ads")) {
                            JSONObject jsonObjectAds = jsonObjectResult.getJSONObject("ads");

                            if (jsonObjectAds.has("ads_vast_status")) {
                                remoteConfig.setAds_vast_status(jsonObjectAds.getBoolean("ads_vast_status"));
                            }
                            if (jsonObjectAds.has("ads_vast")) {
                                JSONObject jsonObjectVast = jsonObjectAds.getJSONObject("ads_vast");

                                if (jsonObjectVast.has("vast_live_url")) {
                                    // The URL values are read with get and passed through
                                    // CommonUtils.toStringValue, so a value that is not a string
                                    // is converted rather than rejected. Delays use getInt, which
                                    // throws JSONException for a value that is not numeric.
                                    remoteConfig.setVast_live_url(CommonUtils.toStringValue(jsonObjectVast.get("vast_live_url")));
                                }
                                if (jsonObjectVast.has("vast_live_delay")) {
                                    remoteConfig.setVast_live_delay(jsonObjectVast.getInt("vast_live_delay"));
                                }

                                if (jsonObjectVast.has("vast_movie_url")) {
                                    remoteConfig.setVast_movie_url(CommonUtils.toStringValue(jsonObjectVast.get("vast_movie_url")));
                                }
                                if (jsonObjectVast.has("vast_movie_delay")) {
                                    remoteConfig.setVast_movie_delay(jsonObjectVast.getInt("vast_movie_delay"));
                                }

                                if (jsonObjectVast.has("vast_shows_url")) {
                                    remoteConfig.setVast_shows_url(CommonUtils.toStringValue(jsonObjectVast.get("vast_shows_url")));
                                }
                                if (jsonObjectVast.has("vast_shows_delay")) {
                                    remoteConfig.setVast_shows_delay(jsonObjectVast.getInt("vast_shows_delay"));
                                }

                                if (jsonObjectVast.has("vast_others_url")) {
                                    remoteConfig.setVast_others_url(CommonUtils.toStringValue(jsonObjectVast.get("vast_others_url")));
                                }
                                if (jsonObjectVast.has("vast_others_delay")) {
                                    remoteConfig.setVast_others_delay(jsonObjectVast.getInt("vast_others_delay"));
                                }
                            }
                        }

                        // The DNS list is rebuilt only when app_dns really is a JSON array. Any
                        // other type leaves the model's DNS list as Gson or onPreRequest left it.
                        if (jsonObjectResult.has("app_dns") && jsonObjectResult.get("app_dns") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObjectResult.getJSONArray("app_dns");
                            ArrayList<DnsModel> dnsList = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                // Entries without a url key are skipped. An entry with a url but
                                // no dns_title makes getString throw, which ends decoding before
                                // setDnsArray. In that case none of the entries are stored,
                                // including the ones that were valid.
                                if (object.has("url")) {
                                    DnsModel dnsModel = new DnsModel.Builder()
                                            .withDnsTitle(object.getString("dns_title"))
                                            .withMainDns(object.getString("url"))
                                            .build();
                                    dnsList.add(dnsModel);
                                }
                            }
                            // The array replaces the list as a whole, in server order. An empty
                            // JSON array stores an empty list.
                            remoteConfig.setDnsArray(dnsList);
                        }

                    }
                } catch (JSONException e) {
                    // Decoding errors are only logged. onPostRequest still runs with whatever the
                    // model holds at this point.
                    e.printStackTrace();
                    break;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        @Override
        public void onPostRequest() {
            CommonUtils.log("config_model", String.valueOf(remoteConfig));
            // A non-null model is saved to preferences as Gson JSON, so other screens can read the
            // last fetched configuration.
            if (remoteConfig != null) {
                CommonUtils.log("config_getApp_mode", String.valueOf(remoteConfig.getApp_mode()));
                Gson gson = new Gson();
                String configModelString = gson.toJson(remoteConfig);
                MyApplication.getInstance().getPrefs().setRemoteConfig(configModelString);

                // isIntro_video returns a string, and only the exact value "true" plays the video.
                // In that case the version check waits until playback completes. Otherwise the
                // splash image shows and the check runs at once.
                if (remoteConfig.isIntro_video().equals("true")) {
                    binding.videoView.setVisibility(View.VISIBLE);
                    binding.splashView.setVisibility(View.GONE);

                    // get Height and width
                    DisplayMetrics metrics = new DisplayMetrics();
                    // The video view is sized to the full display in pixels, for example 1920 by
                    // 1080 on a 1080p screen, with no left margin.
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
                    layoutParams.width = metrics.widthPixels;
                    layoutParams.height = metrics.heightPixels;
                    layoutParams.leftMargin = 0;
                    binding.videoView.setLayoutParams(layoutParams);

                    // Playback uses the intro video bundled in the app's raw resources, not a URL
                    // from the config.
                    binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video));


                    binding.videoView.start();
                    // Puts the video surface above the window so the splash content does not cover
                    // it.
                    binding.videoView.setZOrderOnTop(true);

                    binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            checkVersionUpdate();
                        }
                    });
                } else {
                    binding.videoView.setVisibility(View.GONE);
                    binding.splashView.setVisibility(View.VISIBLE);
                    checkVersionUpdate();

                }
                // The VAST service is started once per process. If it is already running, it is
                // not started again. This happens on both the video path and the splash path.
                if (!ServiceUtils.isServiceRunning(activity, VastService.class)) {
                    startService(new Intent(activity, VastService.class));

                }

            }


        }

        @Override
        public b0 getRequestBody() {
            // No request body or query parameters are supplied for the config request.
            return null;
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onPreRequest() {
            // Resets the state for a new fetch. The new model makes sure the setters in onSuccess
            // have an object to write to, even when the response has no app_conf section.
            configFetched = false;
            pendingApkUrl = "";
            remoteConfig = new RemoteConfigModel();
        }
    };

    public final void fetchRemoteConfig() {
        // Builds the config request with request id 11011 and the fixed config URL. configCallback
        // receives the pre-request, success, error and post-request events.
        RemoteRequestTask configRequest = new RemoteRequestTask(activity, 11011, "https://config.example/app/main.txt", null, configCallback);
        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of queuing
        // it on the default serial executor.
        configRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final void openHomeOrLoginScreen() {

        // Reads the stored user from the local database to decide whether a login already exists.
        User_info userInfo = MyApplication.getDatabase().userInfoDao().getUserInfo();
        Intent intent;
        // Screen order: a stored device type that is non-null but empty goes to
        // DeviceOptionActivity first. Otherwise a stored user with a non-empty username goes to
        // ActivityStart, and everyone else goes to ActivityLogin.
        if (MyApplication.getInstance().getPrefs().getDeviceType() != null
                && MyApplication.getInstance().getPrefs().getDeviceType().isEmpty()) {
            intent = new Intent(activity, DeviceOptionActivity.class);
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsername())) {
            intent = new Intent(activity, ActivityStart.class);
        } else {
            intent = new Intent(activity, ActivityLogin.class);
        }
        startActivity(intent);
        // The splash finishes after starting the next screen, so Back does not return to it.
        activity.finish();

    }

    public final void openBasicCodeScreen() {
        // Used for the "universal" app mode. The splash finishes after starting ActivityBasicCode.
        startActivity(new Intent(activity, ActivityBasicCode.class));
        activity.finish();
    }


    /**
     * Compares the fetched version against the built-in local version. A forced update goes
     * straight to promptAppUpdate. Otherwise it either prompts for an update or schedules
     * navigation.
     */
    public final void checkVersionUpdate() {

        Log.e("ActivityBasicSplash", "checkVersionUpdate: " + remoteConfig.toString());

        if (remoteConfig == null || !remoteConfig.isVersion_force_update()) {
            boolean stopNavigation = false;
            // The local version is fixed here as name "6.0" and code 6, and it is compared against
            // the remote values.
            String version = "6.0";
            int versionCode = 6;
            CommonUtils.log("version1234_default", version + "__-__" + versionCode);
            // A null model stops here. No update prompt is shown and no navigation is scheduled.
            if (remoteConfig == null) {
                return;
            }
            if (remoteConfig.getVersion_name() != null
                    && !remoteConfig.getVersion_name().equalsIgnoreCase("null")
                    && !remoteConfig.getVersion_name().isEmpty()) {
                // With a usable version name, an update needs version_check to be true and either
                // a higher code or a newer dotted name. For example, a remote "6.2" with code 6
                // prompts because 6.2 is newer than 6.0. A remote "5.9" with code 6 navigates,
                // because the names differ but neither test passes.
                if ((remoteConfig.getVersion_code() > versionCode || !remoteConfig.getVersion_name().equalsIgnoreCase(version))
                        && remoteConfig.isVersion_check()
                        && (remoteConfig.getVersion_code() > versionCode
                        || isNewerVersionName(remoteConfig.getVersion_name(), version))) {
                    stopNavigation = true;
                }
            } else if (remoteConfig.isVersion_check()) {
                // Without a usable name, only the numeric code counts. For example, a remote code
                // of 7 with version_check true prompts for an update.
                if (remoteConfig.getVersion_code() > versionCode) {
                    stopNavigation = true;
                }
            }
            // When no update is needed, the next screen opens after the fixed delay and the method
            // returns without prompting.
            if (!stopNavigation) {
                scheduleNavigation();
                return;
            }
        }
        // Reached when the update is forced or when stopNavigation was set. In these cases
        // navigation depends on how the update prompt ends.
        promptAppUpdate();
    }

    /**
     * Compares dotted version names part by part as integers, treating missing parts as 0.
     */
    private static boolean isNewerVersionName(String remote, String local) {
        try {
            String[] r = remote.trim().split("\\.");
            String[] l = local.trim().split("\\.");
            // The loop runs to the longer of the two arrays, so "6.0" against "6" compares 6 with
            // 6 and then 0 with 0, giving false. "6.0.1" against "6.0" finds 1 against 0 at the
            // third part and returns true.
            for (int k = 0; k < Math.max(r.length, l.length); k++) {
                int a = k < r.length ? Integer.parseInt(r[k].trim()) : 0;
                int b = k < l.length ? Integer.parseInt(l[k].trim()) : 0;
                if (a != b) {
                    return a > b;
                }
            }
        } catch (NumberFormatException e) {
            // A part that is not numeric, such as "6.0b", makes the whole comparison return false,
            // so no update is offered on the basis of the name.
            return false;
        }
        return false;
    }

    /**
     * Offers the new version through a dialog, or opens its download link directly.
     */
    public final void promptAppUpdate() {
        // The dialog is used only when both the web link and the APK link are non-null. Button
        // type 1 opens the web link, and type 2 downloads the APK in the app.
        if (remoteConfig.getVersion_url_apk() != null && remoteConfig.getVersion_url() != null) {
            DialogHelper.showUpdateDialog(activity, new UpdateDialogListener() {
                @Override
                public void onButtonClick(Dialog alertDialog, int buttonType) {
                    if (buttonType == 1) {
                        try {
                            activity.startActivity(
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(remoteConfig.getVersion_url())));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            // If no app can open the version URL, the store details page for the
                            // fixed package id is opened instead.
                            activity.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                        }
                    } else if (buttonType == 2) {
                        // After the download finishes, its listener schedules navigation.
                        startApkDownload(remoteConfig.getVersion_url_apk());
                    }
                }

                // Closing the dialog in any way moves on to the next screen after the usual delay.
                @Override
                public void onDismiss(Dialog alertDialog) {
                    //schedule next page
                    scheduleNavigation();
                }
            });
        } else {
            // Without the dialog, a non-empty APK link is used when there is no usable web link.
            // Otherwise the web link is opened, with the same store fallback.
            if (remoteConfig.getVersion_url_apk() != null && !remoteConfig.getVersion_url_apk().equalsIgnoreCase("")) {
                if (remoteConfig.getVersion_url() != null && !remoteConfig.getVersion_url().equalsIgnoreCase("")) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                    }
                } else {
                    startApkDownload(remoteConfig.getVersion_url_apk());
                }

            } else {
                // Reached when the APK link is null or empty. The web link is opened directly, and
                // no navigation is scheduled from this branch.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfig.getVersion_url())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                }
            }
        }

    }

    /**
     * Redirects to next page after a delay.
     */
    public final void scheduleNavigation() {
        // The delay is 1000 milliseconds, so the next screen opens one second after this call.
        final int DELAY_SEC = 1000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // An app_mode that is null, the text "null" (in any case) or empty falls through
                // to the home or login choice.
                if (remoteConfig.getApp_mode() != null && !remoteConfig.getApp_mode().equalsIgnoreCase("null")
                        && !remoteConfig.getApp_mode().isEmpty()) {
                    // Only the exact, case-sensitive value "universal" opens the code screen. Any
                    // other mode goes to openHomeOrLoginScreen.
                    if (remoteConfig.getApp_mode().equals("universal")) {
                        openBasicCodeScreen();
                        return;
                    }
                }
                openHomeOrLoginScreen();
            }
        }, DELAY_SEC);
    }

    /**
     * Starts a download for new APK version.
     * @param apkUrl APK url
     */
    public final void startApkDownload(String apkUrl) {
        // The downloader is kept in a field so that onRequestPermissionsResult can pass storage
        // permission results to it. Its onFinish callback continues to the next screen.
        apkDownloader = new ApkDownloader(activity, apkUrl, false, null, 0, new DownloadListener() {
            @Override
            public void onFinish() {
                //schedule next page
                scheduleNavigation();
            }
        }, false);
    }
}
