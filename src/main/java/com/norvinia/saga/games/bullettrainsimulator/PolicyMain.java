/*
 * Acts as a consent gate in front of AppActivity: it shows the policy screen until btnFoo has been
 * tapped once, then skips straight to AppActivity on later launches. Constant.isFirst carries that
 * state and is mirrored to the private preferences file "XX" under "statescan". The flag is read
 * in onCreate and onResume and written in onPause.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PolicyMain extends Activity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.policy_activity);
		// Must run before the isFirst check, so that the persisted value, not the process default,
		// decides the skip.
		resume();

		if (Constant.isFirst) {
			startActivity(new Intent(PolicyMain.this, AppActivity.class));
			// finish() does not end onCreate, so the listeners below are still attached to this
			// finishing activity.
			PolicyMain.this.finish();
		}

		TextView txtLostpassword = findViewById(R.id.txtLostpassword);
		txtLostpassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(PolicyMain.this, PolicyActivity.class);
				startActivity(i);
			}
		});

		Button btnFoo = findViewById(R.id.btnFoo);
		btnFoo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Set before finishing, so that the onPause that follows writes true to the
				// preferences.
				Constant.isFirst = true;
				Intent startGame = new Intent(PolicyMain.this, AppActivity.class);
				startActivity(startGame);
				PolicyMain.this.finish();
			}
		});

	}

    @Override
  public void onPause()
  {
    pause();
    super.onPause();
  }


     void pause()
  {
    // commit writes synchronously, so the flag is stored before pausing continues.
    SharedPreferences.Editor editor = getSharedPreferences("XX", MODE_PRIVATE).edit();
    editor.putBoolean("statescan", Constant.isFirst);
    editor.commit();

  }


    @Override
  public void onResume()
  {
    resume();
    super.onResume();
  }


     void resume()
  {
    // The current in-memory value is the default, so a missing key leaves false on a fresh
    // process.
    Constant.isFirst = getSharedPreferences("XX", MODE_PRIVATE).getBoolean("statescan", Constant.isFirst);
  }
}
