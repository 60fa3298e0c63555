/*
 * Keeps one background HandlerThread, started in the constructor, and a Handler bound to its
 * Looper, so work posted to the handler runs on that thread. A shared instance is created when the
 * class loads.
 */
package ui.state;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkerThread {

	// Properties
	public static WorkerThread instance = new WorkerThread();
	public HandlerThread thread;
	public Handler handler;

	// Instances
	public WorkerThread(){
		// Init ----------------------------------------------------------------------------------------------------------------------------
		thread = new HandlerThread(WorkerThread.class.getSimpleName());
		thread.start();
		// start must come first: HandlerThread.getLooper returns null for a thread that has not
		// started, and otherwise waits until the looper exists.
		handler = new Handler(thread.getLooper());
	}

	// Regular Methods
	public void quit(){
		try {
			thread.quitSafely();
			// quitSafely lets messages already due finish first. Clearing instance means later
			// reads of WorkerThread.instance return null.
			instance = null;
		} catch (Throwable ignore){}
	}
}
