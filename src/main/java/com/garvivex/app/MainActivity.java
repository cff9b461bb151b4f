/*
 * Hosts one screen at a time in the container view: it opens on ScrollPagerFragment, and each tap
 * on a button swaps in a new ScrollPagerFragment or VotingFragment. The signed-in id is copied
 * into the static s_user_id on every create, so other code can read it without a reference to the
 * activity.
 */
package com.garvivex.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvivex.app.fragments.ScrollPagerFragment;
import com.garvivex.app.fragments.VotingFragment;

/**
 * The start: opens on the home screen, with buttons to switch between it and the voting screen.
 * The sign-in screen starts this activity with the signed-in user's id in the extra "user_id".
 */
public class MainActivity extends FragmentActivity {

    /** The signed-in user, who casts the votes. */
    public static String s_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Null when the starting intent has no such extra.
        s_user_id = getIntent().getStringExtra("user_id");

        findViewById(R.id.buttonHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new ScrollPagerFragment());
            }
        });
        findViewById(R.id.buttonVoting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new VotingFragment());
            }
        });

        // After a recreation the fragment manager restores the fragment that was already shown, so
        // adding one here would replace it and lose its state.
        if (savedInstanceState == null) {
            show(new ScrollPagerFragment());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
