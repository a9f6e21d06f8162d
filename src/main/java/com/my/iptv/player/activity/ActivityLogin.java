/*
 * Shows a login form, fills it from saved credentials, adapts it to a remote-config app mode, and
 * sends an authentication request. onCreate fills the fields, picks which inputs are visible and
 * wires the listeners. The DNS popup and setupDnsList write the server address into the URL field.
 * The login button validates the input, builds a request URL and hands it to login(), whose async
 * callback stores user and server info in the database and opens ActivityFetch. The methods share
 * the binding, dnsList, publicMode and url fields, and setupDnsList must run before the popup so
 * that it has entries to list.
 */
package com.my.iptv.player.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.iptv.app.common.adapter.DnsAdapter;
import core.iptv.app.common.base.BaseActivity;
import core.iptv.app.common.callback.DialogCallback;
import core.iptv.app.common.databinding.ActivityLoginBinding;
import core.iptv.app.common.network.ApiClient;
import core.iptv.app.common.network.LoginService;
import core.iptv.app.common.utils.AppUtils;
import core.iptv.app.common.utils.MessageUtils;

import com.my.iptv.player.MyApplication;
import com.my.iptv.player.pojo.DnsModel;
import com.my.iptv.player.pojo.LoginDataModel;
import com.my.iptv.player.pojo.LoginModel;
import com.my.iptv.player.pojo.RemoteConfigModel;
import com.my.iptv.player.pojo.Server_info;
import com.my.iptv.player.pojo.User_info;
import com.dorvobex.vod.player.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ActivityLogin extends BaseActivity {

    /**
     * Assigned by setContentView in onCreate; every other method reaches views through it, so none
     * of them may run before that call.
     */
    public ActivityLoginBinding binding;
    /**
     * Self reference used as the Context inside anonymous listeners and callbacks, where "this"
     * would mean the listener.
     */
    public ActivityLogin activity;
    /**
     * The single DNS popup; showDnsPopup dismisses any previous instance before it creates a
     * replacement.
     */
    public PopupWindow popupWindow;
    /**
     * Filled from remote config by setupDnsList; popup positions index straight into this list, so
     * the popup titles must keep its order.
     */
    public ArrayList<DnsModel> dnsList;
    /**
     * Becomes true only in the Full/public branch of onCreate; setupDnsList skips its multi-entry
     * title setup while it is true.
     */
    public boolean publicMode = false;
    /**
     * Read once when the activity object is built; onCreate calls getApp_mode on it without a null
     * check, so the config must exist by then.
     */
    public final RemoteConfigModel config = MyApplication.getRemoteConfig();
    public String url;
    /**
     * Main DNS of the entry most recently picked in the popup.
     */
    public String selectedDns;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize activity references
        activity = this;

        // Hide status bar and keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Set up data binding and layout
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);

        // Initialize input fields with default values
        binding.urlEditText.setText(AppUtils.DEFAULT_URL);
        // These defaults are provisional: the saved-login block below overwrites or clears them,
        // and the basic and universal branches later put the default credentials back.
        binding.usernameEditText.setText(AppUtils.DEFAULT_USERNAME);
        binding.passwordEditText.setText(AppUtils.DEFAULT_PASSWORD);

        // Load saved credentials if available
        ArrayList<LoginDataModel> logins = MyApplication.getInstance().getPrefs().getLogins();

        // With no saved logins, all three fields and the checkbox are cleared, replacing the
        // defaults set just above.
        if (logins == null || MyApplication.getInstance().getPrefs().getLogins().isEmpty()) {
            // No saved logins -> clear fields
            binding.rememberCheckBox.setChecked(false);
            binding.usernameEditText.setText("");
            binding.passwordEditText.setText("");
            binding.urlEditText.setText("");
        } else {

            // This check runs before the app-mode branch further down sets dnsTitleView
            // visibility, so it sees the visibility from the layout.
            if (binding.dnsTitleView.getVisibility() == View.VISIBLE) {
                // Search for matching saved DNS
                for (LoginDataModel item : MyApplication.getInstance().getPrefs().getLogins()) {
                    // Runs once for each saved login, and each pass either fills the fields or
                    // clears them, so the form ends up showing the outcome of the last entry.
                    boolean found = fillFromSaved(item);
                    if (!found) {
                        // Not found -> clear fields
                        binding.rememberCheckBox.setChecked(false);
                        binding.usernameEditText.setText("");
                        binding.passwordEditText.setText("");
                        binding.urlEditText.setText("");
                    }
                }
            } else {
                // Use the first saved login
                LoginDataModel item = MyApplication.getInstance().getPrefs().getLogins().get(0);
                // Setting the checkbox here happens before any listener is attached, so it does
                // not save the login again.
                binding.rememberCheckBox.setChecked(true);
                binding.usernameEditText.setText(item.getUsername());
                binding.passwordEditText.setText(item.getPassword());
                binding.urlEditText.setText(item.getUrl());
            }
        }

        // Custom checkbox button drawable
        binding.rememberCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.latest_radio));

        // Handle "Remember Me" checkbox
        binding.rememberCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported after the box toggles, so an unchecked state means the
                // user just unchecked it; the login built from the current field values is then
                // removed.
                if (!binding.rememberCheckBox.isChecked()) {
                    // If not checked -> remove saved login
                    LoginDataModel loginDataModel = new LoginDataModel(
                            binding.dnsTitleView.getText().toString(),
                            binding.usernameEditText.getText().toString().trim(),
                            binding.passwordEditText.getText().toString().trim(),
                            binding.urlEditText.getText().toString().trim()
                    );
                    MyApplication.getInstance().getPrefs().removeLogin(activity, loginDataModel);
                }
            }
        });

        // Handle checkbox state changes for login persistence
        binding.rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.rememberCheckBox.setChecked(compoundButton.isChecked());

                // The listener fires on every real state change, including setChecked calls made
                // later in the DNS popup, so selecting a server with a matching saved login saves
                // it again with the current field values.
                if (binding.rememberCheckBox.isChecked()) {
                    // When checked -> save credentials
                    LoginDataModel loginDataModel = new LoginDataModel(
                            binding.dnsTitleView.getText().toString(),
                            binding.usernameEditText.getText().toString().trim(),
                            binding.passwordEditText.getText().toString().trim(),
                            binding.urlEditText.getText().toString().trim()
                    );
                    MyApplication.getInstance().getPrefs().saveLogin(activity, loginDataModel);
                }

                // Update radio drawable
                binding.rememberCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.latest_radio));
            }
        });

        // Configure UI based on app_mode from remote config
        if (config.getApp_mode() != null  &&  config.getApp_mode().equalsIgnoreCase("basic")) {
            // Only show URL field
            binding.codeEditText.setVisibility(View.GONE);
            binding.usernameEditText.setVisibility(View.GONE);
            binding.passwordEditText.setVisibility(View.GONE);
            binding.dnsTitleView.setVisibility(View.GONE);
            // Basic mode hides the credential fields but fills them with defaults, because the
            // login click rejects an empty username or password whether or not those fields are
            // visible.
            binding.usernameEditText.setText(AppUtils.DEFAULT_USERNAME);
            binding.passwordEditText.setText(AppUtils.DEFAULT_PASSWORD);
        } else if (config.getApp_mode() != null  &&  (config.getApp_mode().equalsIgnoreCase("Xstream") || config.getApp_mode().equalsIgnoreCase("Xtream") || config.getApp_mode().equalsIgnoreCase("CodeLogin"))) {
            // Only show username & password fields
            binding.codeEditText.setVisibility(View.GONE);
            // With the URL field hidden, the server address comes only from setupDnsList, and the
            // URL checks on login are skipped because they need the field to be visible.
            binding.urlEditText.setVisibility(View.GONE);
            binding.usernameEditText.setVisibility(View.VISIBLE);
            binding.passwordEditText.setVisibility(View.VISIBLE);
            binding.dnsTitleView.setVisibility(View.VISIBLE);
            // setupDnsList runs while publicMode is still false, so with two or more DNS entries
            // it shows the title view and selects the first entry.
            setupDnsList();
        } else if (config.getApp_mode() != null  &&  (config.getApp_mode().equalsIgnoreCase("Full") || config.getApp_mode().equalsIgnoreCase("public"))) {
            // publicMode is set only in this branch, which does not call setupDnsList, so the flag
            // has no effect on the two branches that do call it.
            publicMode = (config.getApp_mode() != null && (config.getApp_mode().equalsIgnoreCase("Full") || config.getApp_mode().equalsIgnoreCase("public")));

            // Show URL, username and password fields
            binding.codeEditText.setVisibility(View.GONE);
            binding.urlEditText.setVisibility(View.VISIBLE);
            binding.usernameEditText.setVisibility(View.VISIBLE);
            binding.passwordEditText.setVisibility(View.VISIBLE);
            binding.dnsTitleView.setVisibility(View.GONE);
        } else if (config.getApp_mode() != null  &&  config.getApp_mode().equalsIgnoreCase("universal")) {
            binding.urlEditText.setVisibility(View.GONE);
            binding.usernameEditText.setVisibility(View.GONE);
            binding.passwordEditText.setVisibility(View.GONE);
            binding.codeEditText.setVisibility(View.VISIBLE);
            binding.dnsTitleView.setVisibility(View.GONE);
            // With more than one DNS entry, setupDnsList makes dnsTitleView visible again, even
            // though the line above hid it.
            setupDnsList();
            binding.usernameEditText.setText(AppUtils.DEFAULT_USERNAME);
            binding.passwordEditText.setText(AppUtils.DEFAULT_PASSWORD);
        }

        // DNS dropdown button does nothing on click
        binding.dnsArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Handle DNS title click
        binding.dnsTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored under the clicked title view, with no offset.
                showDnsPopup(v);
            }
        });

        if (publicMode) {
            binding.urlEditText.getText().toString();
        }

        // Login button click handler
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = binding.usernameEditText.getText().toString();
                String password = binding.passwordEditText.getText().toString();
                String urlValue = binding.urlEditText.getText().toString();
                String codeValue = binding.codeEditText.getText().toString();

                // Normalize URL with http if missing
                String normalizedUrl = urlValue;
                if (!urlValue.contains("http://") && !urlValue.contains("https://")) {
                    normalizedUrl = "http://" + urlValue;
                }

                url = normalizedUrl;

                // Validation checks
                if (TextUtils.isEmpty(username)) {
                    // The checks run in order (username, password, URL, code), and each failure
                    // shows one warning and stops without sending a request.
                    AppUtils.showWarning(activity, getResources().getString(R.string.str_enter_username));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    AppUtils.showWarning(activity, getResources().getString(R.string.str_enter_password));
                    return;
                }
                // The URL checks apply only when the URL field is visible; in modes that hide it,
                // the value written by setupDnsList or the popup is used unchecked.
                if (binding.urlEditText.getVisibility() == View.VISIBLE && TextUtils.isEmpty(urlValue)) {
                    AppUtils.showWarning(activity, getResources().getString(R.string.str_enter_url));
                    return;
                }
                if (binding.urlEditText.getVisibility() == View.VISIBLE && !url.contains("http")) {
                    AppUtils.showWarning(activity, getResources().getString(R.string.str_valid_url));
                    return;
                }
                // An empty code passes this check; a non-empty code must match one of the two
                // AppUtils constants exactly.
                if (binding.codeEditText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(codeValue) &&
                        !codeValue.equals(AppUtils.VALID_CODE_1) && !codeValue.equals(AppUtils.VALID_CODE_2)) {
                    AppUtils.showWarning(activity, getResources().getString(R.string.str_enter_valid_code));
                    return;
                }

                // Remove trailing slash if exists
                if (url != null) {
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }

                // Build API login URL
                String lastUrl = url + AppUtils.API_PATH + AppUtils.USERNAME_PARAM + Uri.encode(username) + AppUtils.PASSWORD_PARAM + Uri.encode(password);

                // Execute login
                login(url, lastUrl);

                // These log lines run as soon as login() returns, which is before the async
                // response arrives.
                AppUtils.log("ActivityLogin", username);
                AppUtils.log("ActivityLogin", urlValue);
            }
        });
    }
    // Handle back button with confirmation dialog
    @Override
    public void onBackPressed() {
        // Back is always intercepted: confirming closes every activity in the task through
        // finishAffinity, and cancelling leaves the screen as it is.
        AppUtils.showConfirm(activity, activity.getResources().getString(R.string.str_are_you_sure_you_exit), new DialogCallback() {
            @Override
            public void onConfirm() {
                activity.finishAffinity();
            }

            @Override
            public void onCancel() {
            }
        });
    }
    // Fill login fields with saved data matching a URL
    public boolean fillFromSaved(LoginDataModel loginDataModel){
        // Reads the saved list fresh on each call and compares URLs case-insensitively; the first
        // match fills all four views and returns true.
        ArrayList<LoginDataModel> logins = MyApplication.getInstance().getPrefs().getLogins();

        if (logins == null || logins.isEmpty()) {
            // A missing or empty list returns false without touching the form, so the caller
            // decides whether to clear it.
            return false;
        }

        for (int p = 0; p < logins.size(); p++) {
            LoginDataModel item = logins.get(p);

            if (item.getUrl().equalsIgnoreCase(loginDataModel.getUrl())) {
                binding.dnsTitleView.setText(item.getDnsTitle());
                binding.usernameEditText.setText(item.getUsername());
                binding.passwordEditText.setText(item.getPassword());
                binding.urlEditText.setText(item.getUrl());
                return true;
            }
        }

        // No saved URL matched, and the fields are left unchanged.
        return false;
    }

    // Setup DNS list options
    public final void setupDnsList() {
        if (config != null) {
            dnsList = new ArrayList<>();
            dnsList = config.getDnsArray();
            // With no DNS entries configured, the URL field keeps whatever value onCreate gave it.
            if (dnsList == null || dnsList.isEmpty()) {
                return;
            }

            // With several entries, the first one is preselected and the title view opens the
            // popup for choosing another. The arrow button is hidden in both cases.
            if (dnsList.size() > 1) {
                if (!publicMode) {
                    binding.dnsTitleView.setVisibility(View.VISIBLE);
                    binding.dnsTitleView.setText(dnsList.get(0).getDnsTitle());
                    binding.urlEditText.setText(dnsList.get(0).getMainDns());
                    binding.dnsArrowButton.setVisibility(View.GONE);
                }
            } else {
                // A single entry is applied silently and its title view is hidden, so the popup
                // cannot be opened.
                binding.dnsTitleView.setVisibility(View.GONE);
                binding.dnsArrowButton.setVisibility(View.GONE);
                binding.urlEditText.setText(dnsList.get(0).getMainDns());
            }
        }
    }
    // Show DNS options in a popup
    public final void showDnsPopup(View v) {
        // Dismissing the old popup first keeps two popups from stacking when the title is tapped
        // again.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView dialogList = dialogView.findViewById(R.id.recycler_popup);
        dialogList.setLayoutManager(new LinearLayoutManager(activity));

        // The width comes from a dimension resource, the height wraps the list, and the last
        // argument makes the popup focusable.
        popupWindow = new PopupWindow(
                dialogView,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        );

        // Titles are copied in dnsList order, so an adapter position indexes both titles and
        // dnsList.
        final ArrayList<String> titles = new ArrayList<>();

        if (dnsList != null && dnsList.size() > 0) {
            for (DnsModel item : dnsList) {
                titles.add(item.getDnsTitle());
            }
        }

        DnsAdapter adapter = new DnsAdapter(activity, titles, new DnsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(DnsAdapter.ItemHolder item, int position) {
                String title = titles.get(position);

                binding.dnsTitleView.setText(title);
                binding.urlEditText.setText(dnsList.get(position).getMainDns());

                selectedDns = dnsList.get(position).getMainDns();

                // With no saved logins, choosing a server clears the credentials and unchecks the
                // box.
                if (MyApplication.getInstance().getPrefs().getLogins() == null || MyApplication.getInstance().getPrefs().getLogins().isEmpty()) {
                    binding.usernameEditText.setText("");
                    binding.passwordEditText.setText("");
                    binding.rememberCheckBox.setChecked(false);
                } else {
                    for (int p = 0; p < MyApplication.getInstance().getPrefs().getLogins().size(); p++) {
                        LoginDataModel loginDataModel = MyApplication.getInstance().getPrefs().getLogins().get(p);

                        if (loginDataModel.getUrl().contains(dnsList.get(position).getMainDns())) {
                            binding.usernameEditText.setText(loginDataModel.getUsername());
                            binding.passwordEditText.setText(loginDataModel.getPassword());
                            binding.rememberCheckBox.setChecked(true);
                            break;
                        } else {
                            binding.usernameEditText.setText("");
                            binding.passwordEditText.setText("");
                            binding.rememberCheckBox.setChecked(false);
                        }
                    }

                }
                // Selecting an entry always closes the popup.
                popupWindow.dismiss();
            }
        });

        dialogList.setAdapter(adapter);

        // With a null anchor the popup is built but never shown.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }
    // Perform login request
    public final void login(String baseUrl, String fullUrl) {
        // The form is hidden and the button disabled so that the request cannot be sent twice
        // while it is pending; every failure path below restores all three views.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.GONE);
        binding.loginButton.setClickable(false);

        // Create API call to authenticate user
        Call<LoginModel> call = ApiClient.getInstance().create(LoginService.class).authenticate(fullUrl);

        // enqueue returns at once, and Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Check if response was successful
                if (response.isSuccessful()) {
                    // A successful HTTP status with no body counts as invalid credentials.
                    if (response.body() == null) {
                        binding.loginButton.setClickable(true);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.formLayout.setVisibility(View.VISIBLE);
                        MessageUtils.showError(activity, activity.getResources().getString(R.string.str_invalid_credential));
                        return; // Empty response
                    }

                    LoginModel loginModel = response.body();
                    AppUtils.log("ActivityLogin", response.body().toString());

                    // Extract server info from loginModel
                    LoginModel.ServerInfo serverInfo = loginModel.serverInfo;

                    // Build UserInfo object from loginModel
                    User_info userInfoEntity = new User_info();

                    // userInfo fields are copied one by one into the database entity; auth is
                    // converted to a String.
                    if(loginModel.userInfo != null){
                        userInfoEntity.setPassword(loginModel.userInfo.password);
                        userInfoEntity.setMax_connections(loginModel.userInfo.maxConnections);
                        userInfoEntity.setActive_cons(loginModel.userInfo.activeCons);
                        userInfoEntity.setAuth(String.valueOf(loginModel.userInfo.auth));
                        userInfoEntity.setCreated_at(loginModel.userInfo.createdAt);
                        userInfoEntity.setExp_date(loginModel.userInfo.expDate);
                        userInfoEntity.setMessage(loginModel.userInfo.message);
                        userInfoEntity.setIs_trial(loginModel.userInfo.isTrial);
                        userInfoEntity.setUsername(loginModel.userInfo.username);
                        userInfoEntity.setStatus(loginModel.userInfo.status);
                    }

                    // Build ServerInfo object from loginModel
                    Server_info serverInfoEntity = new Server_info();

                    if(loginModel.serverInfo != null){
                        serverInfoEntity.setHttps_port(loginModel.serverInfo.httpsPort);
                        // The server timestamp is stored as a String; the other server fields are
                        // copied unchanged.
                        serverInfoEntity.setTimestamp_now(String.valueOf(loginModel.serverInfo.timestampNow));
                        serverInfoEntity.setPort(loginModel.serverInfo.port);
                        serverInfoEntity.setTimezone(loginModel.serverInfo.timezone);
                        serverInfoEntity.setTime_now(loginModel.serverInfo.timeNow);
                        serverInfoEntity.setRtmp_port(loginModel.serverInfo.rtmpPort);
                        serverInfoEntity.setUrl(loginModel.serverInfo.url);
                        serverInfoEntity.setServer_protocol(loginModel.serverInfo.serverProtocol);
                    }

                    // Both entities have already been built, but a missing userInfo discards them
                    // and shows the invalid-credentials error.
                    if (loginModel.userInfo == null) {
                        binding.loginButton.setClickable(true);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.formLayout.setVisibility(View.VISIBLE);
                        MessageUtils.showError(activity, activity.getResources().getString(R.string.str_invalid_credential));
                        return; // User info missing
                    }

                    // Set base URL in user info
                    userInfoEntity.setBaseUrl(baseUrl);

                    // Only accept users with a known, non-expired status
                    if (userInfoEntity.getStatus() != null && !userInfoEntity.getStatus().isEmpty()
                            && !userInfoEntity.getStatus().equals("Expired")) {
                        // Save values in DB
                        MyApplication.getDatabase().serverInfoDao().insert(serverInfoEntity);
                        // Reached only when the status is non-empty and not exactly "Expired"; the
                        // comparison is case-sensitive, so only that spelling is rejected. Server
                        // info is stored before user info, and the user info carries the base URL.
                        MyApplication.getDatabase().userInfoDao().insert(userInfoEntity);

                        // Redirect user to next screen
                        onLoginSuccess();
                        // Returning here skips the shared error handling below.
                        return;
                    }
                }

                // Otherwise show error message
                binding.loginButton.setClickable(true);
                // Reached for non-2xx responses and for rejected statuses, and it restores the
                // form just as the failure callback does.
                binding.progressBar.setVisibility(View.GONE);
                binding.formLayout.setVisibility(View.VISIBLE);

                MessageUtils.showError(activity, activity.getResources().getString(R.string.str_invalid_credential));
            }



            @Override
            public void onFailure(Call<LoginModel> call, Throwable throwable) {
                // Network and parsing failures show the same invalid-credentials message as a
                // rejected login, and the stack trace is only printed.
                binding.loginButton.setClickable(true);
                binding.formLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                MessageUtils.showError(activity, activity.getResources().getString(R.string.str_invalid_credential));
                throwable.printStackTrace();
            }
        });
    }


    // Handle login success
    public void onLoginSuccess() {
        // After the success message, ActivityFetch opens and finish() removes the login screen
        // from the back stack.
        MessageUtils.showSuccess(activity, activity.getResources().getString(R.string.str_login_successfully));

        Intent login = new Intent(activity, ActivityFetch.class);
        startActivity(login);
        finish();
    }
}
