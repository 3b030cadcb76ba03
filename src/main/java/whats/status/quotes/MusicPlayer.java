package whats.status.quotes;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The background music: one looping player of the raw tone, shared by all screens.
 */
public final class MusicPlayer {

	static MediaPlayer player;

	public static void playMusic(Context context) {
		if (player == null) {
			// create returns null when the tone cannot be played.
			player = MediaPlayer.create(context, R.raw.music);
			if (player == null) {
				return;
			}
			player.setLooping(true);
		}
		if (!player.isPlaying()) {
			player.start();
		}
	}

	/** Starts the paused player again, or a new one after stopMusic. */
	public static void resumeMusic(Context context) {
		playMusic(context);
	}

	public static void pauseMusic() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static void stopMusic() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
