/*
 * Shows a screen with a text input prefilled from Constants.DEFAULT_TEXT and a next button that
 * opens ActivityLogin and closes this screen.
 */
package com.my.iptv.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.my.iptv.player.base.BaseActivity;
import com.my.iptv.player.databinding.ActivityBasicCodeBinding;
import com.my.iptv.player.utils.Constants;

import com.dorvobex.vod.player.R;

public class ActivityBasicCode extends BaseActivity {
    public ActivityBasicCodeBinding binding;
    public ActivityBasicCode activity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.getWindow().addFlags(1024);
        this.getWindow().addFlags(128);
        // setupViews reads binding, so it must run after this assignment.
        this.binding = (ActivityBasicCodeBinding) DataBindingUtil.setContentView(this.activity, R.layout.activity_basic_code);
        this.setupViews();
    }

    public final void setupViews() {
        binding.input.setText(Constants.DEFAULT_TEXT);

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String dd = ActivityBasicCode.this.binding.input.getText().toString();
                Intent intent = new Intent(activity, ActivityLogin.class);
                ActivityBasicCode.this.startActivity(intent);
                // Finishing after starting the login screen takes this activity off the back
                // stack, so going back from the login screen does not return here.
                ActivityBasicCode.this.activity.finish();
            }
        });
    }
}
