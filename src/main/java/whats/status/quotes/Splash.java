/*
 * Shows the splash layout without a title bar, rotates the image, and after 3000 ms opens
 * MainActivity and finishes itself with a custom transition.
 */
package whats.status.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {
	Handler h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		ImageView iv = (ImageView)findViewById(R.id.imageView1);
		Animation myRotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		iv.startAnimation(myRotation);
		h = new Handler();
		h.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					Intent i = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(i);
					// Finishing removes the splash from the back stack, so back from MainActivity
					// does not return here; a failed start is caught and ignored.
					finish();
					overridePendingTransition(R.anim.down_from_top_lodo,
							R.anim.up_from_bottom_lodo);
				} catch (Exception e) {
				}

			}

		}, 3000);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}
}
